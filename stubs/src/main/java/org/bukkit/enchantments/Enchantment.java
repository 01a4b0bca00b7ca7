// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.enchantments;

public final class Enchantment {
    public static final Enchantment SILK_TOUCH = new Enchantment("silk_touch");

    private final String key;

    private Enchantment(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
