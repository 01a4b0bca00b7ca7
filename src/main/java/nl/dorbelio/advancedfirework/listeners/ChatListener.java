/*
 * Captures the next chat line of players on a waiting list and treats it as the name of another
 * player whose saves menu should open. The async chat handler cancels the message and handles
 * "end" directly. For any other text it schedules a main-thread task that looks the name up,
 * records the requester-to-target pair in pp and opens the menu through MenuSaves.SavesOther.
 * cleanup and the quit listener clear both structures.
 */
package nl.dorbelio.advancedfirework.listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.inventories.MenuSaves;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	// Read by the chat event off the main thread and changed on it, so every access is synchronized.
	public static List<String> chat = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Maps a requester's name to the target Player picked by name; written by the scheduled
	 * main-thread task and cleared by the quit listener.
	 */
	public static HashMap<String, Player> pp = new HashMap<String, Player>();
	
	public static void cleanup() {
		chat.clear();
		pp.clear();
	}
	
	@EventHandler
	public void onchat(AsyncPlayerChatEvent event) {
		// Players not on the list chat normally, and the event is left untouched.
		if(!chat.contains(event.getPlayer().getName())) return;
		String msg = event.getMessage();
		// Cancelled before any branch, so neither the typed name nor "end" reaches public chat.
		event.setCancelled(true);
		if(msg.equalsIgnoreCase("end")) {
			chat.remove(event.getPlayer().getName());
			event.getPlayer().sendMessage(Messages.F + "You can now chat");
			return;
		}
		// The lookup and menu opening run on the main thread. Typing "Steve" while Steve is online
		// opens Steve's saves; otherwise the requester is told the player was not found. Either
		// way the requester leaves the list.
		Bukkit.getScheduler().runTask(AdvancedFirework.getPlugin(), () -> {
			Player targetPlayer = Bukkit.getPlayerExact(msg);
			if(targetPlayer != null) {
				pp.put(event.getPlayer().getName(), targetPlayer);
				MenuSaves.SavesOther(event.getPlayer(), targetPlayer.getName());
				chat.remove(event.getPlayer().getName());
			} else {
				chat.remove(event.getPlayer().getName());
				event.getPlayer().sendMessage(Messages.F + ChatColor.RED + "Player not found");
			}
		});
	}
}
