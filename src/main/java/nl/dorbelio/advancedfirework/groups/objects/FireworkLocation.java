/*
 * A named point where fireworks launch. The world name is kept apart from the Location, so the
 * world can be resolved later if it was not loaded when the point was created. Launching and
 * teleporting first resolve that world; save and remove write under "locations.<name>" and flush
 * the storage.
 */
package nl.dorbelio.advancedfirework.groups.objects;

import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FireworkLocation {

    private String name;
    private Location location;
    private String world;

    public FireworkLocation(String name, Location location, String world) {
        this.name = name;
        this.location = location;
        this.world = world;
    }

    public void launchFirework(FireworkPreset preset) {
        if (!isValidLocation()) {
            return;
        }

        preset.launchFirework(location);
    }

    /**
     * Fills in the world by name when it is missing, and returns false while that world is still
     * not loaded.
     */
    public boolean isValidLocation() {
        if (location.getWorld() == null) {
            location.setWorld(Bukkit.getWorld(world));
        }

        return location.getWorld() != null;
    }

    public String getName() {
        return name;
    }

    public void teleport(Player sender) {
        if (!isValidLocation()) {
            sender.sendMessage(ChatColor.RED + "Could not teleport to location, is the world loaded?");
            return;
        }

        sender.teleport(location);
    }

    public void setLocation(Player sender) {
        this.location = sender.getLocation();
        // The world name is taken from the new location so the two stay in step.
        this.world = this.location.getWorld().getName();
        save();

        sender.sendMessage(ChatColor.GREEN + "Location moved.");
    }

    public void save() {
        FileConfiguration config = FireworkGroupStorage.config;
        // The world name is read from the Location, so the world must be resolved. Pitch and yaw
        // are not stored.
        config.set("locations." + this.name + ".world", this.location.getWorld().getName());
        config.set("locations." + this.name + ".x", this.location.getX());
        config.set("locations." + this.name + ".y", this.location.getY());
        config.set("locations." + this.name + ".z", this.location.getZ());

        FireworkGroupStorage.save();
    }

    public void remove() {
        FileConfiguration config = FireworkGroupStorage.config;
        config.set("locations." + this.name, null);

        FireworkGroupStorage.save();
    }
}
