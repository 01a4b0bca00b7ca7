// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
