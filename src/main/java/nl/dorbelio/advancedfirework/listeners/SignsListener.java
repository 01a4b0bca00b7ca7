/*
 * Handles [af] signs. Placing one with menu or random on the second line rewrites its first line
 * to Messages.F. Right-clicking a sign whose first line matches Messages.F opens the main menu or
 * fires a random firework. Random use is rate-limited per player name through the spam set.
 */
package nl.dorbelio.advancedfirework.listeners;

import java.util.HashSet;
import java.util.Set;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.inventories.MenuMain;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignsListener implements Listener {
	
	/**
	 * Holds the names of players on cooldown; each entry is removed 100 ticks after it is added,
	 * and cleanup empties the set.
	 */
	private static Set<String> spam = new HashSet<String>();
	
	public static void cleanup() {
		spam.clear();
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		if (!event.getLine(0).equalsIgnoreCase("[af]")) return;
		
		Player player = event.getPlayer();
		if (!player.hasPermission("af.sign.place")) {
			player.sendMessage(Messages.noPermission());
			player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1f, 1f);
			return;
		}
		
		// Any other second-line value leaves the sign's text as typed.
		String lineone = event.getLine(1);
		if (lineone.equalsIgnoreCase("menu")) {
			event.setLine(0, Messages.F);
			event.setLine(1, "Menu");
		} else if (lineone.equalsIgnoreCase("random")) {
			event.setLine(0, Messages.F);
			event.setLine(1, "Random");
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		if (!(event.getClickedBlock().getState() instanceof Sign)) return;
		
		Sign sign = (Sign) event.getClickedBlock().getState();
		// Matching is case-insensitive, as is the check of the second line below.
		if (!sign.getLine(0).equalsIgnoreCase(Messages.F)) return;
		
		Player player = event.getPlayer();
		String lineone = sign.getLine(1);
		if (lineone.equalsIgnoreCase("menu")) {
			if (player.hasPermission("af.sign.menu")) {
				MenuMain.Menu(player);
			} else {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1f, 1f);
			}
		} else if (lineone.equalsIgnoreCase("random")) {
			// The cooldown check comes before the permission check, so a player on cooldown gets
			// the progress message either way.
			if (spam.contains(player.getName())) {
				player.sendMessage(Messages.signprogress());
				return;
			}
			
			if (player.hasPermission("af.sign.random")) {
				AFFirework.random(player);
				spam.add(player.getName());
				// 100 ticks after use, the name is freed and the player is told the cooldown is
				// over; another right-click in between is refused.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(AdvancedFirework.getPlugin(), () -> {
					spam.remove(player.getName());
					player.sendMessage(Messages.signCooldown());
				}, 100L);
			} else {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1f, 1f);
			}
		}
	}
	
}
