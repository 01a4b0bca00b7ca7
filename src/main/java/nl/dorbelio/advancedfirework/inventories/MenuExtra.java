/*
 * Builds and handles a 27-slot "extra" menu whose buttons lead to the plugin's other features:
 * random firework, shows, fountains, join fireworks, own firework, saves, editing and throwable
 * fireworks. ExtraMenu fills each slot from MenuItemsE entries and sets translated names and
 * per-permission lore. ExtraInvHandler then maps a click's raw slot back to the same layout. The
 * handler checks permissions again before acting, so the lore only informs. The slot numbers in
 * ExtraMenu and in the handler's switch must be kept in step by hand.
 */
package nl.dorbelio.advancedfirework.inventories;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.configs.MenuItemsE;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.configs.PlayerData;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.listeners.ChatListener;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.Messages;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuExtra implements Listener {

    /**
     * Builds the throwable-firework item: a snowball stack sized by the
     * "throwable-fireworks-amount" option and named by the ITEM_THROWABLE_FIREWORK translation. A
     * new stack is made on every call, so the slot 18 handler can compare against it and also hand
     * one out.
     */
    public static ItemStack getThrowable() {
        ItemStack is = new ItemStack(Material.SNOWBALL, Options.o.getInt("throwable-fireworks-amount"));
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(TranslationKeys.ITEM_THROWABLE_FIREWORK.getTranslation());
        is.setItemMeta(im);
        return is;
    }

    /**
     * Opens a fresh menu for the player on every call; nothing is cached between openings. Each
     * button starts from a MenuItemsE entry fetched by index (1 to 10), gets a translated display
     * name and usually lore from ItemUtil.getPermissionLore for the node that the click handler
     * checks.
     */
    public static void ExtraMenu(Player player) {
        Inventory inv = Bukkit.createInventory(null, 27, MenuTitles.MT.getString("Extra-Menu"));

        ItemStack random = ItemUtil.getItem(MenuItemsE.MIE, 1);
        ItemMeta randomMeta = random.getItemMeta();

        ItemStack show = ItemUtil.getItem(MenuItemsE.MIE, 2);
        ItemMeta showMeta = show.getItemMeta();

        ItemStack join = ItemUtil.getItem(MenuItemsE.MIE, 4);
        // These two casts need the MenuItemsE entries 4 and 3 to carry book meta, or a
        // ClassCastException is thrown before the menu opens.
        BookMeta joinMeta = (BookMeta) join.getItemMeta();

        ItemStack sjoin = ItemUtil.getItem(MenuItemsE.MIE, 3);
        BookMeta sjoinMeta = (BookMeta) sjoin.getItemMeta();

        ItemStack of = ItemUtil.getItem(MenuItemsE.MIE, 5);
        ItemMeta ofm = of.getItemMeta();
        ItemStack ff = ItemUtil.getItem(MenuItemsE.MIE, 6);
        ItemMeta ffm = ff.getItemMeta();

        ItemStack saves = ItemUtil.getItem(MenuItemsE.MIE, 7);
        ItemMeta savesm = saves.getItemMeta();

        ItemStack savesO = ItemUtil.getItem(MenuItemsE.MIE, 8);
        ItemMeta savesom = savesO.getItemMeta();

        // The meta is changed and then written back with setItemMeta, because changes to the meta
        // object do not reach the stack until then.
        savesom.setDisplayName(TranslationKeys.BUTTON_SAVES_OF_ANOTHER.getTranslation());
        savesom.setLore(ItemUtil.getPermissionLore(player, "af.othersave"));
        savesO.setItemMeta(savesom);

        ItemStack edit = ItemUtil.getItem(MenuItemsE.MIE, 9);
        ItemMeta editm = edit.getItemMeta();

        editm.setDisplayName(TranslationKeys.BUTTON_EDIT.getTranslation());
        editm.setLore(ItemUtil.getPermissionLore(player, "af.edit"));
        edit.setItemMeta(editm);

        randomMeta.setDisplayName(TranslationKeys.BUTTON_RANDOM.getTranslation());
        randomMeta.setLore(ItemUtil.getPermissionLore(player, "af.random"));
        random.setItemMeta(randomMeta);

        showMeta.setDisplayName(TranslationKeys.BUTTON_FIREWORK_SHOW.getTranslation());
        // Permission lore is added only when exactly one show exists. With zero or several, the
        // lore stays as ItemUtil.getItem built it.
        if(AdvancedFirework.getPlugin().getFireworkGroupModule().getShows().size() == 1) {
            showMeta.setLore(ItemUtil.getPermissionLore(player, "af.show"));
        }
        show.setItemMeta(showMeta);

        joinMeta.setDisplayName(TranslationKeys.BUTTON_TEST_FIREWORK_ON_JOIN.getTranslation());
        joinMeta.setLore(ItemUtil.getPermissionLore(player, "af.join"));
        join.setItemMeta(joinMeta);

        sjoinMeta.setDisplayName(TranslationKeys.BUTTON_SELECT_FIREWORK_ON_JOIN.getTranslation());
        sjoinMeta.setLore(ItemUtil.getPermissionLore(player, "af.join"));
        sjoin.setItemMeta(sjoinMeta);

        ofm.setDisplayName(TranslationKeys.BUTTON_OWN_FIREWORK.getTranslation());
        ofm.setLore(ItemUtil.getPermissionLore(player, "af.own"));
        of.setItemMeta(ofm);

        ffm.setDisplayName(TranslationKeys.BUTTON_FIREWORK_FOUNTAIN.getTranslation());
        // As with shows, the "af.ff" lore is set only when exactly one fountain exists.
        if(AdvancedFirework.getPlugin().getFireworkGroupModule().getFountains().size() == 1) {
            ffm.setLore(ItemUtil.getPermissionLore(player, "af.ff"));
        }
        ff.setItemMeta(ffm);

        // Only the name is set here. Slot 16 has no permission check in the handler, so no
        // permission lore goes with it.
        savesm.setDisplayName(TranslationKeys.BUTTON_YOUR_SAVES.getTranslation());
        saves.setItemMeta(savesm);

        // Slot layout read by ExtraInvHandler: 0 random, 2 show, 4 select join firework, 6 test
        // join firework, 8 own, 10 fountain, 12 edit, 14 others' saves, 16 own saves, and 18
        // throwable below. Slot 4 holds entry 3 and slot 6 holds entry 4.
        inv.setItem(0, random);
        inv.setItem(2, show);
        inv.setItem(4, sjoin);
        inv.setItem(6, join);
        inv.setItem(8, of);
        inv.setItem(10, ff);
        inv.setItem(16, saves);
        inv.setItem(14, savesO);
        inv.setItem(12, edit);

        ItemStack ThrowableFireworks = ItemUtil.getItem(MenuItemsE.MIE, 10);
        ItemMeta ThrowableFireworksm = ThrowableFireworks.getItemMeta();
        ThrowableFireworksm.setDisplayName(TranslationKeys.BUTTON_THROWABLE_FIREWORKS.getTranslation());
        ThrowableFireworksm.setLore(ItemUtil.getPermissionLore(player, "af.throwable"));
        ThrowableFireworks.setItemMeta(ThrowableFireworksm);
        // Slot 18 is the first slot of the third row in the 27-slot menu.
        inv.setItem(18, ThrowableFireworks);



        player.openInventory(inv);
    }

    @EventHandler
    private void ExtraInvHandler(InventoryClickEvent event) {

        // Only clicks in a view titled with the "Extra-Menu" title are handled. Clicks in any
        // other inventory pass through untouched.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "Extra-Menu")) {
            return;
        }

        Player p = (Player) event.getWhoClicked();
        // Cancelled before any other check, so even a click on an empty slot or in the player's
        // own inventory below cannot move items while this menu is open.
        event.setCancelled(true);
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
            return;
        }
        if (!event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Raw slots 0–26 are the menu itself. Clicks in the player's inventory get raw slots of 27
        // and up and match no case.
        switch (event.getRawSlot()) {
            case 0:
                if (p.hasPermission("af.random")) {
                    AFFirework.random(p);
                    p.closeInventory();
                } else {
                    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                    p.sendMessage(Messages.noPermission());
                }
                return;
            case 2:
                AdvancedFirework.getPlugin().getFireworkGroupModule().openShowMenu(p);
                return;
            case 4:
                if (p.hasPermission("af.join")) {
                    // Only the option text "true", in any letter case, enables join fireworks. Any
                    // other value sends the disabled message and opens nothing.
                    if(!Options.o.getString("firework-on-join").equalsIgnoreCase("true")) {
                        p.sendMessage(Messages.joinFireworkDisabled());
                        return;
                    }
                    // Slot 4 leads to choosing a join firework, while slot 6 below tests one that
                    // is already stored.
                    MenuJoin.Type(p);
                } else {
                    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                    p.sendMessage(Messages.noPermission());
                }
                return;
            case 6:
                if (p.hasPermission("af.join")) {
                    if(Options.o.getString("firework-on-join").equalsIgnoreCase("true")) {
                        // The player's UUID string is used as the PlayerData key. Without a stored
                        // entry there is nothing to test, so two hint messages are sent instead.
                        if(PlayerData.PlayerData.contains(p.getUniqueId()+"")) {
                            // The inventory is closed before AFFirework.checkJoin runs.
                            p.closeInventory();
                            AFFirework.checkJoin(p);
                        } else {
                            p.sendMessage(Messages.noFireowkJoin1());
                            p.sendMessage(Messages.noFireowkJoin2());
                            return;
                        }
                    } else {
                        p.sendMessage(Messages.joinFireworkDisabled());
                        return;
                    }
                } else {
                    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                    p.sendMessage(Messages.noPermission());
                }
                return;
            case 8:
                if (p.hasPermission("af.own")) {
                    MenuOwn.OwnFirework(p);
                } else {
                    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                    p.sendMessage(Messages.noPermission());
                }
                return;
            case 10:
                AdvancedFirework.getPlugin().getFireworkGroupModule().openFountainMenu(p);
                return;
            case 12:
                if (p.hasPermission("af.edit")) {
                    MenuSaves.SavesEdit(p);
                } else {
                    p.sendMessage(Messages.noPermission());
                    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                }
                return;
            case 14:
                if (p.hasPermission("af.othersave")) {
                    p.closeInventory();
                    // The player's name is added to ChatListener.chat after the inventory closes,
                    // and the prompt message follows.
                    ChatListener.chat.add(p.getName());
                    p.sendMessage(Messages.saveAnother());
                } else {
                    p.sendMessage(Messages.noPermission());
                    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                }
                return;
            case 16:
                // This handler checks no permission for slots 2, 10 and 16. Any check is left to
                // the opened menus.
                MenuSaves.Saves(p);
                return;
            case 18:
                if (p.hasPermission("af.throwable")) {
                    // Any stack of throwable fireworks counts, whatever its amount, so a new stack
                    // is added only when none is left.
                    if (!p.getInventory().containsAtLeast(getThrowable(), 1)) {
                        p.getInventory().addItem(getThrowable());
                    }
                    // The menu closes whether or not a new stack was given.
                    p.closeInventory();

                } else {
                    p.sendMessage(Messages.noPermission());
                    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                }
        }
    }
}
