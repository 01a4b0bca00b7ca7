/*
 * Turns the block above a target into a chest that acts as a timed fountain: a repeating task
 * launches random fireworks above it, then shows flames, then blows it away with small explosions.
 * The task shares the countdown fw2 and its own id taskID2 with the instance. The chest location
 * stays in AFFirework.loc while the fountain runs.
 */
package nl.dorbelio.advancedfirework.firework;

import java.util.Random;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.inventories.MenuExtra;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkFountain {
	
	private static final Random RANDOM = new Random();
	/**
	 * Runs left; with a 5-tick period the fountain ends on the 41st run, about 200 ticks after it
	 * starts.
	 */
	private int fw2 = 40;
	private int taskID2;
	
	public FireworkFountain(Player p, Location location) {
		Block block = location.getBlock();
		// loc is the chest block; loc2 centres effects on it, and fireworks spawn one block higher
		// so they clear the chest.
		Location loc = block.getLocation().add(0, 1, 0);
		Location loc2 = block.getLocation().add(0.5, 1, 0.5);
		Location fireworks = loc2.clone().add(0, 1, 0);
		World world = p.getWorld();
		
		if (loc.getBlock().getType() == Material.AIR) {
			p.sendMessage(Messages.FountainPlaced());
			MenuExtra.Click.remove(p.getName());
			world.getBlockAt(loc).setType(Material.CHEST);
			AFFirework.loc.add(loc);
			// The first run comes on the next tick; taskID2 is kept so the task can cancel itself
			// when fw2 reaches 0.
			taskID2 = AdvancedFirework.getPlugin().getServer().getScheduler().scheduleSyncRepeatingTask(AdvancedFirework.getPlugin(), new Runnable() {
				
				@Override
				public void run() {
					if (fw2 != -1) {
						if (fw2 == 0) {
							world.createExplosion(loc, 0.1F);
							world.createExplosion(loc, 0.1F);
							world.createExplosion(loc, 0.1F);
							// Setting the block back to air means the spot passes the air check
							// again.
							loc.getBlock().setType(Material.AIR);
							p.sendMessage(Messages.FountainEnd());
							MenuExtra.Fountain.remove(p.getName());
							AFFirework.loc.remove(loc);
							Bukkit.getScheduler().cancelTask(taskID2);
							return;
						}
						
						
						// Fireworks fire while fw2 goes from 40 down to 6 (35 runs) and flames
						// show from 6 down to 1 (6 runs), so run 6 does both.
						if (fw2 >= 6) {
							spawnRandomFirework(fireworks);
						}
						
						if (fw2 <= 6) {
							loc.getWorld().playEffect(loc2, Effect.MOBSPAWNER_FLAMES, 1);
						}
						
						fw2--;
					}
				}
				
			}, 0, 5);
		} else {
			p.sendMessage(Messages.FountainBlock());
		}
	}

	/**
	 * Each nextInt bound plus one matches its chain, e.g. nextInt(16) gives 0..15, so R1 is 1..16;
	 * every branch is reachable, so color and type are never null, and power is 1 to 3.
	 */
	@SuppressWarnings("deprecation")
	private void spawnRandomFirework(Location loc) {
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
		
		Firework fw = (Firework) loc.getWorld().spawn(loc, Firework.class);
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
