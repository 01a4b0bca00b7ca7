/*
 * Reacts to each join at HIGH priority. It sends players with af.updatenotice a delayed update
 * notice listing every download URL. When join fireworks are enabled, it either warns players with
 * no stored entry that none is selected or schedules AFFirework.checkJoin for them.
 */
package nl.dorbelio.advancedfirework.listeners;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.configs.PlayerData;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if (AdvancedFirework.getPlugin().isUpdateAvailable() && player.hasPermission("af.updatenotice")) {
			// 2 * 20L is 40 ticks, two seconds at Bukkit's nominal 20 ticks per second.
			Bukkit.getScheduler().runTaskLater(AdvancedFirework.getPlugin(), () -> {
				player.sendMessage(Messages.AF + "Update available! Download now from your preferred platform: ");
				for (String downloadLink : AdvancedFirework.downloadUrls) {
					player.sendMessage(ChatColor.GOLD + downloadLink);
				}
			}, 2 * 20L);
		}
		// Needs both the af.join permission and the firework-on-join option, which counts as false
		// when absent.
		if (player.hasPermission("af.join") && Options.o.getBoolean("firework-on-join", false)) {
			// The UUID string is the key looked up in PlayerData; no entry means no join firework
			// has been chosen yet.
			if (!PlayerData.PlayerData.contains("" + player.getUniqueId())) {
				player.sendMessage(Messages.noFireowkJoin1());
				player.sendMessage(Messages.noFireowkJoin2());
			} else {
				// Runs 15 ticks after the join with the captured Player object.
				Bukkit.getScheduler().runTaskLater(AdvancedFirework.getPlugin(), () -> AFFirework.checkJoin(player), 15L);
			}
		}
	}
}
