// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND
}
