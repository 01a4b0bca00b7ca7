// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Slots of items, with the holder and the title it was created with.
 */
public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] contents;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public int getSize() {
        return contents.length;
    }

    /** The title that a view of this inventory shows. */
    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    /** True when the stacks similar to this one (type and meta) hold at least this many in all. */
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack stack : contents) {
            if (stack != null && stack.isSimilar(item)) {
                found += stack.getAmount();
            }
        }
        return found >= amount;
    }

    /**
     * Fills similar stacks up to their maximum first, then empty slots; what does not fit comes
     * back, by argument index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int slot = 0; slot < contents.length && amount > 0; slot++) {
                ItemStack stack = contents[slot];
                if (stack == null) {
                    contents[slot] = items[i].clone();
                    contents[slot].setAmount(Math.min(amount, items[i].getType().getMaxStackSize()));
                    amount -= contents[slot].getAmount();
                } else if (stack.isSimilar(items[i])) {
                    int moved = Math.min(amount, stack.getType().getMaxStackSize() - stack.getAmount());
                    stack.setAmount(stack.getAmount() + Math.max(moved, 0));
                    amount -= Math.max(moved, 0);
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }
}
