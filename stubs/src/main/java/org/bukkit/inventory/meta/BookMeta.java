// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.inventory.meta;

/**
 * The meta of written and writable books.
 */
public class BookMeta extends ItemMeta {
}
