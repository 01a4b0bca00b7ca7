// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.block;

/**
 * What a block holds besides its type.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
