// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

import standin.StandInServer;

/**
 * One block of a world; a sign block keeps its sign state.
 */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type;
    private BlockState state;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        this.state = null;
        StandInServer.show("block " + x + " " + y + " " + z + " is now " + type);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public BlockState getState() {
        if (state == null) {
            state = type == Material.OAK_SIGN ? new Sign() : new BlockState();
        }
        return state;
    }
}
