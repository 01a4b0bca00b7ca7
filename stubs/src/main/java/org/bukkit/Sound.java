// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit;

public enum Sound {
    ENTITY_ENDER_DRAGON_GROWL, ENTITY_GENERIC_EXPLODE
}
