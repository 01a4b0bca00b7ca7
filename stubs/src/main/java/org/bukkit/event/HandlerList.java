// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.event;

/**
 * The handler list an event type names; the plug-in manager finds the handlers by event type.
 */
public class HandlerList {
}
