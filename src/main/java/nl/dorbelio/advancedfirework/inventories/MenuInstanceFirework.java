/*
 * Offers a colour choice for a firework whose explosion type was stored earlier for the player in
 * the static type map. The type map must hold the player's type before menu runs, because getTitle
 * reads it to fill the "<TYPE>" slot of the "power0" title template. The click handler spots that
 * menu by matching the title's colour-stripped fixed text. It then fires
 * AFFirework.fireworkInstance with the colour matching the clicked slot, or the all-colours or
 * random variant, and closes the menu. The back button hands control to
 * MenuPowers.equalExplodeTypes. Both methods depend on the same slot layout and the same
 * per-player type entry.
 */
package nl.dorbelio.advancedfirework.inventories;

import java.util.HashMap;

import nl.dorbelio.advancedfirework.configs.MenuItemsF;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;
import nl.dorbelio.advancedfirework.utilities.TranslationUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuInstanceFirework implements Listener {

    /**
     * Explosion type picked per player, keyed by player name. Entries are written elsewhere and
     * only read here. cleanup empties the whole map at once.
     */
    public static HashMap<String, FireworkEffect.Type> type = new HashMap<>();

    /**
     * Drops every player's stored type. A player with no entry afterwards gets no firework from
     * the click handler.
     */
    public static void cleanup() {
        type.clear();
    }

    /**
     * Fills "<TYPE>" in the "power0" template with a readable type name. BALL_LARGE is
     * special-cased to "large ball". Any other type is lower-cased with underscores turned into
     * spaces, for example BURST gives "burst". If the player has no entry, type.get returns null
     * and the toString call throws.
     */
    public static String getTitle(final Player p) {
        if(type.get(p.getName()).toString().equalsIgnoreCase("ball_large")) {
            return MenuTitles.MT.getString("power0").replaceAll("<TYPE>", "large ball");
        } else {
            return MenuTitles.MT.getString("power0").replaceAll("<TYPE>", type.get(p.getName()).toString().toLowerCase().replaceAll("_", " "));
        }
    }

    /**
     * Lays out seventeen colour buttons (MenuItemsF entries 1–17), an "all" button (18), a back
     * button (19) and a random button (20). The title comes from getTitle, so the player's type
     * must be stored before this call.
     */
    public static void menu(Player p) {
        final Inventory inv = Bukkit.createInventory(null, 27, getTitle(p));

        ItemStack aqua = ItemUtil.getItem(MenuItemsF.MIF, 1);
        ItemMeta aquaMeta = aqua.getItemMeta();

        ItemStack black = ItemUtil.getItem(MenuItemsF.MIF, 2);
        ItemMeta blackMeta = black.getItemMeta();

        ItemStack blue = ItemUtil.getItem(MenuItemsF.MIF, 3);
        ItemMeta blueMeta = blue.getItemMeta();

        ItemStack fuchsia = ItemUtil.getItem(MenuItemsF.MIF, 4);
        ItemMeta fuchsiaMeta = fuchsia.getItemMeta();

        ItemStack gray = ItemUtil.getItem(MenuItemsF.MIF, 5);
        ItemMeta grayMeta = gray.getItemMeta();

        ItemStack green = ItemUtil.getItem(MenuItemsF.MIF, 6);
        ItemMeta greenMeta = green.getItemMeta();

        ItemStack lime = ItemUtil.getItem(MenuItemsF.MIF, 7);
        ItemMeta limeMeta = lime.getItemMeta();

        ItemStack maroon = ItemUtil.getItem(MenuItemsF.MIF, 8);
        ItemMeta maroonMeta = maroon.getItemMeta();

        ItemStack navy = ItemUtil.getItem(MenuItemsF.MIF, 9);
        ItemMeta navyMeta = navy.getItemMeta();

        ItemStack olive = ItemUtil.getItem(MenuItemsF.MIF, 10);
        ItemMeta oliveMeta = olive.getItemMeta();

        ItemStack orange = ItemUtil.getItem(MenuItemsF.MIF, 11);
        ItemMeta orangeMeta = orange.getItemMeta();

        ItemStack purple = ItemUtil.getItem(MenuItemsF.MIF, 12);
        ItemMeta purpleMeta = purple.getItemMeta();

        ItemStack red = ItemUtil.getItem(MenuItemsF.MIF, 13);
        ItemMeta redMeta = red.getItemMeta();

        ItemStack silver = ItemUtil.getItem(MenuItemsF.MIF, 14);
        ItemMeta silverMeta = silver.getItemMeta();

        ItemStack teal = ItemUtil.getItem(MenuItemsF.MIF, 15);
        ItemMeta tealMeta = teal.getItemMeta();

        ItemStack white = ItemUtil.getItem(MenuItemsF.MIF, 16);
        ItemMeta whiteMeta = white.getItemMeta();

        ItemStack yellow = ItemUtil.getItem(MenuItemsF.MIF, 17);
        ItemMeta yellowMeta = yellow.getItemMeta();

        ItemStack all = ItemUtil.getItem(MenuItemsF.MIF, 18);
        ItemMeta allMeta = all.getItemMeta();

        ItemStack exit =  ItemUtil.getItem(MenuItemsF.MIF, 19);
        ItemMeta exitMeta = exit.getItemMeta();

        ItemStack random = ItemUtil.getItem(MenuItemsF.MIF, 20);
        ItemMeta randomMeta = random.getItemMeta();

        // Colour buttons take their names from TranslationUtil.getColorTranslation for the same
        // Color that the click handler fires for that slot. A name and its firework colour stay
        // matched only while both lists keep the same order.
        aquaMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.AQUA));
        aqua.setItemMeta(aquaMeta);

        blackMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.BLACK));
        black.setItemMeta(blackMeta);

        blueMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.BLUE));
        blue.setItemMeta(blueMeta);

        fuchsiaMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.FUCHSIA));
        fuchsia.setItemMeta(fuchsiaMeta);

        grayMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.GRAY));
        gray.setItemMeta(grayMeta);

        greenMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.GREEN));
        green.setItemMeta(greenMeta);

        limeMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.LIME));
        lime.setItemMeta(limeMeta);

        maroonMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.MAROON));
        maroon.setItemMeta(maroonMeta);

        navyMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.NAVY));
        navy.setItemMeta(navyMeta);

        oliveMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.OLIVE));
        olive.setItemMeta(oliveMeta);

        orangeMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.ORANGE));
        orange.setItemMeta(orangeMeta);

        purpleMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.PURPLE));
        purple.setItemMeta(purpleMeta);

        redMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.RED));
        red.setItemMeta(redMeta);

        silverMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.SILVER));
        silver.setItemMeta(silverMeta);

        tealMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.TEAL));
        teal.setItemMeta(tealMeta);

        whiteMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.WHITE));
        white.setItemMeta(whiteMeta);

        yellowMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.YELLOW));
        yellow.setItemMeta(yellowMeta);

        exitMeta.setDisplayName(TranslationKeys.BUTTON_BACK.getTranslation());
        exit.setItemMeta(exitMeta);

        allMeta.setDisplayName(TranslationKeys.BUTTON_ALL.getTranslation());
        all.setItemMeta(allMeta);

        randomMeta.setDisplayName(TranslationKeys.BUTTON_RANDOM.getTranslation());
        random.setItemMeta(randomMeta);


        // Slots 0–16 hold the colours in MenuItemsF order, 17 "all", 21 back and 23 random. The
        // handler's switch uses these exact numbers.
        inv.setItem(0, aqua);
        inv.setItem(1, black);
        inv.setItem(2, blue);
        inv.setItem(3, fuchsia);
        inv.setItem(4, gray);
        inv.setItem(5, green);
        inv.setItem(6, lime);
        inv.setItem(7, maroon);
        inv.setItem(8, navy);
        inv.setItem(9, olive);
        inv.setItem(10, orange);
        inv.setItem(11, purple);
        inv.setItem(12, red);
        inv.setItem(13, silver);
        inv.setItem(14, teal);
        inv.setItem(15, white);
        inv.setItem(16, yellow);
        inv.setItem(17, all);
        inv.setItem(23, random);
        inv.setItem(21, exit);
        p.openInventory(inv);

        if (!type.containsKey(p.getName())) {
            p.closeInventory();
        }
    }

    /**
     * Handles clicks in any menu opened by menu above. The firework type is read from the map at
     * click time, not from the title.
     */
    @EventHandler
    private void onInventoryClickB(InventoryClickEvent event) {

        final Player player = (Player) event.getWhoClicked();

        // Matches by prefix, with colours stripped from both sides. The "<TYPE>" placeholder is
        // removed from the template, so with the placeholder at the end, a template "X <TYPE>"
        // gives the prefix "X ", and every type's title starts with it.
        if (!ChatColor.stripColor(event.getView().getTitle()).startsWith(ChatColor.stripColor(MenuTitles.MT.getString("power0")).replaceAll("<TYPE>", ""))) {
            return;
        }

        // Cancelled before the item checks, so no item can be taken from the menu even on clicks
        // that do nothing.
        event.setCancelled(true);
        if ((event.getCurrentItem() == null) || (event.getCurrentItem().getType() == Material.AIR)) {
            return;
        }
        if (!event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Without a stored type there is nothing to launch. The click is already cancelled and
        // simply ends here.
        if (!type.containsKey(player.getName())) {
            return;
        }

        // Raw slots below 27 are the menu's own slots. Clicks in the player's inventory get higher
        // numbers and match no case.
        switch (event.getRawSlot()) {
            case 0:
                // Each colour slot launches one firework of that colour with the stored type and
                // then closes the menu.
                AFFirework.fireworkInstance(player, Color.AQUA, type.get(player.getName()));
                player.closeInventory();
                return;
            case 1:
                AFFirework.fireworkInstance(player, Color.BLACK, type.get(player.getName()));
                player.closeInventory();
                return;
            case 2:
                AFFirework.fireworkInstance(player, Color.BLUE, type.get(player.getName()));
                player.closeInventory();
                return;
            case 3:
                AFFirework.fireworkInstance(player, Color.FUCHSIA, type.get(player.getName()));
                player.closeInventory();
                return;
            case 4:
                AFFirework.fireworkInstance(player, Color.GRAY, type.get(player.getName()));
                player.closeInventory();
                return;
            case 5:
                AFFirework.fireworkInstance(player, Color.GREEN, type.get(player.getName()));
                player.closeInventory();
                return;
            case 6:
                AFFirework.fireworkInstance(player, Color.LIME, type.get(player.getName()));
                player.closeInventory();
                return;
            case 7:
                AFFirework.fireworkInstance(player, Color.MAROON, type.get(player.getName()));
                player.closeInventory();
                return;
            case 8:
                AFFirework.fireworkInstance(player, Color.NAVY, type.get(player.getName()));
                player.closeInventory();
                return;
            case 9:
                AFFirework.fireworkInstance(player, Color.OLIVE, type.get(player.getName()));
                player.closeInventory();
                return;
            case 10:
                AFFirework.fireworkInstance(player, Color.ORANGE, type.get(player.getName()));
                player.closeInventory();
                return;
            case 11:
                AFFirework.fireworkInstance(player, Color.PURPLE, type.get(player.getName()));
                player.closeInventory();
                return;
            case 12:
                AFFirework.fireworkInstance(player, Color.RED, type.get(player.getName()));
                player.closeInventory();
                return;
            case 13:
                AFFirework.fireworkInstance(player, Color.SILVER, type.get(player.getName()));
                player.closeInventory();
                return;
            case 14:
                AFFirework.fireworkInstance(player, Color.TEAL, type.get(player.getName()));
                player.closeInventory();
                return;
            case 15:
                AFFirework.fireworkInstance(player, Color.WHITE, type.get(player.getName()));
                player.closeInventory();
                return;
            case 16:
                AFFirework.fireworkInstance(player, Color.YELLOW, type.get(player.getName()));
                player.closeInventory();
                return;
            case 17:
                // The "all" button calls fireworkInstanceAll four times in a row with the same
                // type before closing.
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                player.closeInventory();
                return;
            case 23:
                // The random button passes only the stored type; AFFirework.randomInstance picks
                // the rest.
                AFFirework.randomInstance(player, type.get(player.getName()));
                player.closeInventory();
                return;
            case 21:
                // The back button leaves the menu open here and calls
                // MenuPowers.equalExplodeTypes. No firework is launched and the stored type is
                // kept.
                MenuPowers.equalExplodeTypes(player);
                return;

        }

    }
}
