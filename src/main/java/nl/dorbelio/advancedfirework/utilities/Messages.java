/*
 * Holds the chat prefixes and the player-facing message builders. Each builder reads its text from
 * MessagesConfig.m by key on every call rather than caching it, then translates '&' color codes.
 * All builders except noPermission and noFireowkJoin2 put the F prefix in front.
 */
package nl.dorbelio.advancedfirework.utilities;

import nl.dorbelio.advancedfirework.configs.MessagesConfig;

import org.bukkit.ChatColor;

public class Messages {
	/**
	 * AF heads plugin-wide notices such as the update message sent on join. F heads firework
	 * messages. Both end in gold and a space, so the text that follows shows in gold.
	 */
	public static final String AF = ChatColor.WHITE + "[" + ChatColor.GREEN + "AdvancedFirework" + ChatColor.WHITE + "]" + ChatColor.GOLD + " ";
	public static final String F = ChatColor.WHITE + "[" + ChatColor.GREEN + "Firework" + ChatColor.WHITE + "]" + ChatColor.GOLD + " ";
	
	public static final String noPermission() {
		// No prefix is added here; the configured text is sent as is.
		return ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("no-permission"));
	}
	
	public static final String noFireowkJoin1() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("fw-join-notselected-1"));
	}
	
	public static final String noFireowkJoin2() {
		// No prefix, because PlayerJoinListener sends this right after noFireowkJoin1 as its
		// second line.
		return ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("fw-join-notselected-2"));
	}
	
	public static final String FountainPlaced() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("fountain-placed"));
	}
	
	public static final String FountainPlace() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("fountain-place"));
	}
	
	public static final String FountainEnd() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("fountain-end"));
	}
	
	public static final String FountainBlock() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("fountain-block"));
	}
	
	public static final String saveFirework(int slot) {
		// Every "<SLOT>" is replaced with the slot number before colors are translated, so slot 3
		// turns "Saved to <SLOT>" into "Saved to 3".
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("save-firework").replaceAll("<SLOT>", "" + slot));
	}
	
	public static final String showStart() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("show-start"));
	}
	
	public static final String showEnd() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("show-end"));
	}
	
	public static final String showAlready() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("show-already"));
	}
	
	public static final String signCooldown() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("sign-cooldown"));
	}
	
	public static final String signprogress() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("sign-progress"));
	}
	
	public static final String saveAnother() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("save-another"));
	}
	
	public static final String joinFireworkDisabled() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("join-firework-disabled"));
	}
	
	public static final String NoFountainsEnabled() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("all-fountains-disabled"));
	}
	
	public static final String NoShowsEnabled() {
		return F + ChatColor.translateAlternateColorCodes('&', MessagesConfig.m.getString("all-shows-disabled"));
	}
}
