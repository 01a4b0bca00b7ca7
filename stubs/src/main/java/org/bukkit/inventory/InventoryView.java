// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * A player looking at an inventory above their own.
 */
public class InventoryView {
    private final Player player;
    private final Inventory top;

    public InventoryView(Player player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public String getTitle() {
        return top.getTitle();
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Player getPlayer() {
        return player;
    }

    /** Raw slots past the top inventory are the player's own inventory's. */
    public ItemStack getItem(int rawSlot) {
        if (rawSlot < top.getSize()) {
            return top.getItem(rawSlot);
        }
        return player.getInventory().getItem(rawSlot - top.getSize());
    }
}
