/*
 * Runs a timed firework show around a player. Settings come from Options, the player is added to
 * MenuExtra.Show and, when show-walk is false, to PlayerMoveListener.move, and a repeating task
 * spawns a set number of random fireworks per run. The countdown show drops by one each run; at 0
 * the player is taken out of both sets and told the show ended, and the task cancels itself by
 * taskID.
 */
package nl.dorbelio.advancedfirework.firework;

import java.util.Random;

import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.inventories.MenuExtra;
import nl.dorbelio.advancedfirework.listeners.PlayerMoveListener;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;

public class FireworkShow {
	
	private static final Random RANDOM = new Random();
	private int offset = 20;
	private int show = 29;
	private int taskID;
	
	public FireworkShow(Player p, Plugin pl) {
		// The defaults give 29 runs of 2 fireworks (58 in all), one run every 20 ticks from the
		// next tick, so the end message comes about 580 ticks in.
		show = Options.o.getInt("show-ticks", 29);
		offset = Options.o.getInt("show-offset", 20);
		int speed = Options.o.getInt("show-speed", 20);
		int fireworks = Options.o.getInt("show-fireworks", 2);
		MenuExtra.Show.add(p.getName());
		p.sendMessage(Messages.showStart());
		
		if (Options.o.getString("show-walk").equalsIgnoreCase("false")) PlayerMoveListener.move.add(p.getName());
		
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			
			@Override
			public void run() {
				if (show != -1) {
					if (show == 0) {
						if (PlayerMoveListener.move.contains(p.getName())) PlayerMoveListener.move.remove(p.getName());
						
						p.sendMessage(Messages.showEnd());
						MenuExtra.Show.remove(p.getName());
						pl.getServer().getScheduler().cancelTask(taskID);
						return;
					}
					
					// A show-fireworks value of 0 or below spawns nothing, but the countdown still
					// runs.
					for (int i = 0; i < fireworks; i++) {
						spawnRandomFirework(p);
					}
					
					show--;
				}
			}
			
		}, 0, speed);
	}

	/**
	 * Picks a colour from 16 (used for both colour and fade), a shape from 5 and a power of 1 to
	 * 3, as FireworkFountain does, and spawns the firework spread around the player on x and z at
	 * the player's height.
	 */
	@SuppressWarnings("deprecation")
	public void spawnRandomFirework(Player p) {
		Color color = null;
		FireworkEffect.Type type = null;
		int R1 = RANDOM.nextInt(16) + 1;
		int R2 = RANDOM.nextInt(5) + 1;
		int R3 = RANDOM.nextInt(3) + 1;
		
		if (R1 == 1) {
			color = Color.AQUA;
		} else if (R1 == 2) {
			color = Color.BLACK;
		} else if (R1 == 3) {
			color = Color.BLUE;
		} else if (R1 == 4) {
			color = Color.FUCHSIA;
		} else if (R1 == 5) {
			color = Color.GRAY;
		} else if (R1 == 6) {
			color = Color.GREEN;
		} else if (R1 == 7) {
			color = Color.LIME;
		} else if (R1 == 8) {
			color = Color.MAROON;
		} else if (R1 == 9) {
			color = Color.NAVY;
		} else if (R1 == 10) {
			color = Color.ORANGE;
		} else if (R1 == 11) {
			color = Color.PURPLE;
		} else if (R1 == 12) {
			color = Color.RED;
		} else if (R1 == 13) {
			color = Color.SILVER;
		} else if (R1 == 14) {
			color = Color.TEAL;
		} else if (R1 == 15) {
			color = Color.WHITE;
		} else if (R1 == 16) {
			color = Color.YELLOW;
		}
		
		if (R2 == 1) {
			type = FireworkEffect.Type.BALL;
		} else if (R2 == 2) {
			type = FireworkEffect.Type.BALL_LARGE;
		} else if (R2 == 3) {
			type = FireworkEffect.Type.BURST;
		} else if (R2 == 4) {
			type = FireworkEffect.Type.CREEPER;
		} else if (R2 == 5) {
			type = FireworkEffect.Type.STAR;
		}
		
		// nextInt(offset * 2) - offset ranges from -offset to offset - 1, e.g. -20 to 19 for the
		// default 20; show-offset must be above 0 or nextInt throws IllegalArgumentException.
		Firework fw = (Firework) p.getWorld().spawn(p.getLocation()
				.add(RANDOM.nextInt(offset * 2) - offset, 0, RANDOM.nextInt(offset * 2) - offset), Firework.class);
		FireworkMeta fwmeta = fw.getFireworkMeta();
		FireworkEffect.Builder builder = FireworkEffect.builder();
		builder.withFlicker();
		builder.withFade(color);
		builder.withColor(color);
		builder.with(type);
		fwmeta.addEffect(builder.build());
		fwmeta.setPower(R3);
		
		fw.setFireworkMeta(fwmeta);
		fw.setCustomName("AF");
	}
	
}
