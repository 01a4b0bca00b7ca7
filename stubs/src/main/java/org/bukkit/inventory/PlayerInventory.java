// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.entity.Player;

import standin.StandInServer;

/**
 * A player's own 36 slots.
 */
public class PlayerInventory extends Inventory {
    private final Player player;

    public PlayerInventory(Player player) {
        super(null, 36, "Inventory");
        this.player = player;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = super.addItem(items);
        for (int i = 0; i < items.length; i++) {
            int given = items[i].getAmount() - (left.containsKey(i) ? left.get(i).getAmount() : 0);
            StandInServer.show(player.getName() + " gets " + given + " of " + StandInServer.describe(items[i]));
        }
        return left;
    }
}
