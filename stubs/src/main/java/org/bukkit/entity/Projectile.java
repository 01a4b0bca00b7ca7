// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Projectile extends Entity {
    protected Projectile(Location location) {
        super(location);
    }
}
