/*
 * Removes a leaving player's name prompt and chosen target from ChatListener's shared state, so a
 * stale prompt never survives a rejoin.
 */
package nl.dorbelio.advancedfirework.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (ChatListener.chat.contains(p.getName())) ChatListener.chat.remove(p.getName());
		if (ChatListener.pp.containsKey(p.getName())) ChatListener.pp.remove(p.getName());
	}
}
