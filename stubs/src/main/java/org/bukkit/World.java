// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

import standin.StandInServer;

/**
 * A flat world: blocks below y 64 are stone, the rest air until set. Entities stay in it.
 */
public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z, y < 64 ? Material.STONE : Material.AIR));
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    /** Entities in the order they were spawned. */
    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getConstructor(Location.class).newInstance(location.clone());
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
        }
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(location, type.getEntityClass());
    }

    /**
     * Unlike Bukkit, which plays the sound to players near the location, this stub only prints a
     * line and ignores volume and pitch.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandInServer.show("sound " + sound + " at " + location);
    }

    public void playEffect(Location location, Effect effect, int data) {
        StandInServer.show("effect " + effect + " at " + location);
    }

    /**
     * Count and offsets are ignored; Bukkit spawns count particles spread by the offsets.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
        StandInServer.show("particle " + particle + " at " + location);
    }
}
