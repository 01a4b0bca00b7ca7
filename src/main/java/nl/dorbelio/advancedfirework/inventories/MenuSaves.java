/*
 * Builds four five-slot hopper menus over a player's saved fireworks (load, edit, load another
 * player's, save into) and handles clicks in each. Every menu marks slot i as used when the
 * firework data holds the key of a UUID followed by i, shown as a rocket, and otherwise as empty,
 * shown as a star. Each click handler recognises its menu only by the view title, cancels the
 * click, drops empty items and raw slots above 4, then passes the raw slot index to AFFirework as
 * the save number. The other-player menu relies on ChatListener.pp mapping the viewer's name to
 * the target player before it opens.
 */
package nl.dorbelio.advancedfirework.inventories;

import java.util.Arrays;

import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.PlayerFireworkData;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.listeners.ChatListener;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("deprecation")
public class MenuSaves implements Listener {

    public static void Saves(Player p) {
        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, MenuTitles.MT.getString("firework-saves"));
        // The index i is the hopper slot and the save suffix at once, so slot 2 shows and clicks
        // save 2 under key UUID + "2".
        for (int i = 0; i <= 4; i++) {
            ItemStack is = null;
            ItemMeta m = null;
            // Saves are stored under the player's UUID followed by the slot index
            if (PlayerFireworkData.PlayerFireworkData.contains("" + p.getUniqueId() + i)) {
                is = new ItemStack(Material.FIREWORK_ROCKET);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_USED.getTranslation()));
            } else {
                is = new ItemStack(Material.FIREWORK_STAR);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_EMPTY.getTranslation()));
            }
            // Labels count from one, so slot 0 gets the prefix followed by 1 and slot 4 the prefix
            // followed by 5.
            m.setDisplayName(TranslationKeys.BUTTON_SAVE_PREFIX.getTranslation() + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);
    }

    @EventHandler
    private void SInvHandler(InventoryClickEvent event) {
        // Titles are the only way to route clicks, so each of the four menus must keep a distinct
        // configured title.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "firework-saves")) return;

        Player p = (Player) event.getWhoClicked();

        // Cancelling comes before the slot filter, so clicks in the player's own inventory below
        // the hopper are blocked too while this menu is open.
        event.setCancelled(true);

        // Raw slots 0 to 4 are the hopper; higher raw slots belong to the player's inventory and
        // are ignored here.
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;

        // Only used saves load; clicking a star does nothing.
        if (event.getCurrentItem().getType() == Material.FIREWORK_ROCKET) {
            // A null third argument, unlike the other-player handler, which passes the mapped
            // target.
            AFFirework.translateFromConfig(p, event.getRawSlot(), null);
        }
    }

    /**
     * Same layout as the load menu; only the title differs, which sends its clicks to the edit
     * handler instead.
     */
    public static void SavesEdit(Player p) {
        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, MenuTitles.MT.getString("firework-saves-edit"));
        for (int i = 0; i <= 4; i++) {
            ItemStack is = null;
            ItemMeta m = null;
            if (PlayerFireworkData.PlayerFireworkData.contains("" + p.getUniqueId() + i)) {
                is = new ItemStack(Material.FIREWORK_ROCKET);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_USED.getTranslation()));
            } else {
                is = new ItemStack(Material.FIREWORK_STAR);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_EMPTY.getTranslation()));
            }
            m.setDisplayName(TranslationKeys.BUTTON_SAVE_PREFIX.getTranslation() + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);
    }

    @EventHandler
    private void SInvHandlerEdit(InventoryClickEvent event) {
        if (!MenuTitles.isTitle(event.getView().getTitle(), "firework-saves-edit")) return;

        Player p = (Player) event.getWhoClicked();

        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;

        if (event.getCurrentItem().getType() == Material.FIREWORK_ROCKET) {
            AFFirework.translateFromConfigToEdit(p, event.getRawSlot());
        }
    }

    public static void SavesOther(Player p, String name) {
        String title1 = MenuTitles.MT.getString("firework-saves-another");
        // The name goes only into the title; which saves are shown comes from ChatListener.pp, not
        // from this argument.
        String title2 = title1.replaceAll("<PLAYER>", name);
        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, title2);
        for (int i = 0; i <= 4; i++) {
            ItemStack is = null;
            ItemMeta m = null;
            // Uses the mapped target's UUID rather than the viewer's, so the slots reflect the
            // other player's saves; this needs an entry for the viewer in ChatListener.pp.
            if (PlayerFireworkData.PlayerFireworkData.contains("" + ChatListener.pp.get(p.getName()).getUniqueId() + i)) {
                is = new ItemStack(Material.FIREWORK_ROCKET);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_USED.getTranslation()));
            } else {
                is = new ItemStack(Material.FIREWORK_STAR);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_EMPTY.getTranslation()));
            }
            m.setDisplayName(TranslationKeys.BUTTON_SAVE_PREFIX.getTranslation() + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);
    }

    @EventHandler
    private void SInvHandlerOther(InventoryClickEvent event) {
        // Clicks from players with no pending target are skipped, which also keeps the lookups
        // below from reading a missing entry.
        if (!ChatListener.pp.containsKey(event.getWhoClicked().getName())) return;
        // Rebuilds the expected title from the mapped player's name and compares with colours
        // stripped and case ignored, so the menu is only recognised when the name given to
        // SavesOther matched that player's name.
        if (!ChatColor.stripColor(event.getView().getTitle()).equalsIgnoreCase(ChatColor.stripColor(MenuTitles.MT.getString("firework-saves-another")).replaceAll("<PLAYER>", ChatListener.pp.get(event.getWhoClicked().getName()).getName())))
            return;

        Player p = (Player) event.getWhoClicked();

        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;

        if (event.getCurrentItem().getType() == Material.FIREWORK_ROCKET) {
            AFFirework.translateFromConfig(p, event.getRawSlot(), ChatListener.pp.get(p.getName()));
            // The mapping is dropped only after a rocket click, so clicking an empty slot leaves
            // the menu usable; once removed, the check at the top no longer matches this view.
            ChatListener.pp.remove(p.getName());
        }
    }

    /**
     * Shows the viewer's own slots under the save-firework title so the player can pick a target
     * slot for writing.
     */
    public static void SaveFirework(Player p) {
        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, MenuTitles.MT.getString("save-firework"));
        for (int i = 0; i <= 4; i++) {
            ItemStack is = null;
            ItemMeta m = null;
            if (PlayerFireworkData.PlayerFireworkData.contains("" + p.getUniqueId() + i)) {
                is = new ItemStack(Material.FIREWORK_ROCKET);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_USED.getTranslation()));
            } else {
                is = new ItemStack(Material.FIREWORK_STAR);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(TranslationKeys.BUTTON_LORE_SAVE_EMPTY.getTranslation()));
            }
            m.setDisplayName(TranslationKeys.BUTTON_SAVE_PREFIX.getTranslation() + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);
    }

    @EventHandler
    private void SFInvHandler(InventoryClickEvent event) {
        if (!MenuTitles.isTitle(event.getView().getTitle(), "save-firework")) return;

        Player p = (Player) event.getWhoClicked();

        // Cancelled here as in the other menus, before any slot check.
        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;

        // This runs for any of the five save slots with meta, so it writes to empty and used saves
        // alike.
        AFFirework.translateToConfig(event.getRawSlot(), p);
    }
}
