// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.block;

/**
 * What a block holds besides its type.
 */
public class BlockState {
}
