// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.entity;

public enum EntityType {
    FIREWORK(Firework.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
