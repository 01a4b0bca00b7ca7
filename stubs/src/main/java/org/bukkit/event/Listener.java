// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods receive events.
 */
public interface Listener {
}
