// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

import standin.StandInServer;

/**
 * A player on the server. The permission "*" grants every permission. The UUID follows from the
 * name, so a player who comes back keeps it.
 */
public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private InventoryView openInventory;

    public Player(String name, Location location, Set<String> permissions) {
        super(location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
        this.permissions = permissions;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains("*") || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        StandInServer.show("[" + name + "] " + ChatColor.stripColor(message));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandInServer.show("sound " + sound + " for " + name);
    }

    @Override
    public boolean teleport(Location location) {
        super.teleport(location);
        StandInServer.show(name + " teleports to " + location);
        return true;
    }

    /** The stand-in server moves the player; no event is fired and nothing is printed. */
    public void move(Location location) {
        super.teleport(location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void updateInventory() {
    }

    /** The view open now, or null. */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        StandInServer.show(name + " opens \"" + ChatColor.stripColor(openInventory.getTitle()) + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                StandInServer.show("  " + slot + ": " + StandInServer.describe(inventory.getItem(slot)));
            }
        }
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            StandInServer.show(name + " closes the inventory");
        }
    }
}
