// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/**
 * A player-shaped entity; the one who clicks in an inventory.
 */
public abstract class HumanEntity extends Entity {
    protected HumanEntity(Location location, UUID uniqueId) {
        super(location, uniqueId);
    }

    public abstract String getName();
}
