// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * A thrown snowball; getItem is the item it was thrown as.
 */
public class Snowball extends Projectile {
    private ItemStack item = new ItemStack(Material.SNOWBALL, 1);

    public Snowball(Location location) {
        super(location);
    }

    public ItemStack getItem() {
        return item.clone();
    }

    public void setItem(ItemStack item) {
        this.item = item.clone();
    }
}
