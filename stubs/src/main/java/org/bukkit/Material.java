// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit;

/**
 * Block and item types.
 */
public enum Material {
    AIR, STONE, CHEST, OAK_SIGN, ANVIL, BEACON, BLACK_DYE, BLAZE_POWDER, BLUE_DYE, CLAY_BALL, CREEPER_HEAD, CYAN_DYE,
    ENDER_CHEST, END_PORTAL_FRAME, FIREWORK_ROCKET, FIREWORK_STAR, GRAY_DYE, GREEN_DYE, GUNPOWDER, IRON_DOOR,
    LAPIS_LAZULI, LIGHT_BLUE_DYE, LIME_DYE, NETHER_STAR, ORANGE_DYE, PINK_DYE, PURPLE_DYE, RED_DYE, RED_WOOL, SADDLE,
    SLIME_BALL, SNOWBALL, SPONGE, SUGAR, WHITE_DYE, WHITE_WOOL, WRITABLE_BOOK, WRITTEN_BOOK, YELLOW_DYE;

    public int getMaxStackSize() {
        return this == SNOWBALL ? 16 : 64;
    }
}
