// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Something in a world. getLocation hands out a copy.
 */
public class Entity {
    private final UUID uniqueId;
    private Location location;
    private String customName;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(Location location) {
        this(location, UUID.randomUUID());
    }

    protected Entity(Location location, UUID uniqueId) {
        this.location = location;
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds here, even with passengers; Bukkit returns false when a teleport fails, as
     * for an entity carrying passengers.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean addPassenger(Entity passenger) {
        return passengers.add(passenger);
    }

    public List<Entity> getPassengers() {
        return passengers;
    }
}
