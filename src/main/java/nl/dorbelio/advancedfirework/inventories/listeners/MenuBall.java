/*
 * Turns clicks in three chest menus into firework actions for the clicking player, with one
 * listener method per menu. Each method picks its menu by passing its own key ("ball-power1",
 * "ball-power2" or "ball-power3") and the view title to MenuTitles.isTitle. It then cancels the
 * click and ignores clicks on empty or meta-less items and on the player's own inventory. Finally
 * it maps the raw slot to an AFFirework or MenuPowers call with a fixed color, the BALL type and
 * the number 1, 2 or 3 that matches its key. The three methods share no state and differ only in
 * the title key and that number, so a change to the slot layout has to be made in all three
 * switches.
 */
package nl.dorbelio.advancedfirework.inventories.listeners;

import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.inventories.MenuPowers;
import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * The class has no fields, so each click is handled only from what its event carries, and the
 * three handlers never depend on each other's results.
 */
public class MenuBall implements Listener {

    /**
     * Handles the first menu, and passes the number 1 to every AFFirework call and to
     * openPowerMenu. Bukkit calls all three handlers on every click. Each returns early unless its
     * own title matches, so only one acts as long as the configured titles differ.
     */
    @EventHandler
    private void onInventoryClickB(InventoryClickEvent event) {

        // The title test comes before anything else, so clicks in every other inventory return
        // here without being cancelled or touched.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "ball-power1")) {
            return;
        }

        // The cast assumes the clicker is a Player. It runs only after the title matched, so
        // clicks in unrelated inventories never reach it.
        final Player player = (Player) event.getWhoClicked();

        // Cancelling before the item filter blocks every click while this menu is open. That
        // includes clicks on empty slots and clicks in the player's own inventory below the menu,
        // so a click cannot take or place items anywhere in the view.
        event.setCancelled(true);

        // Only a slot holding an item with meta can act, so a filler item without meta is
        // cancelled above but reaches no case. For a 54-slot menu, raw slot 53 passes the size
        // bound but also matches no case, so it does nothing.
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize())
            return;

        // Raw slots number the top inventory first and then the player's own inventory. These
        // cases point into the menu only while it has at least 45 slots; clicks past it end above.
        // Slots with no case, such as 18-20, 22 and 24-26, do nothing beyond the cancel.
        switch (event.getRawSlot()) {
            // Slots 0 to 16 call firework with the seventeen colors in the order AQUA to YELLOW.
            // Slots 27 to 43 repeat that order for give, so slot n and slot n + 27 use the same
            // color: slot 12 fires RED and slot 39 gives RED.
            case 0:
                AFFirework.firework(player, Color.AQUA, FireworkEffect.Type.BALL, 1);
                // Each color case ends by closing the menu, so one click triggers one action, and
                // a further action needs the menu opened again.
                player.closeInventory();
                break;
            case 1:
                AFFirework.firework(player, Color.BLACK, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 2:
                AFFirework.firework(player, Color.BLUE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 3:
                AFFirework.firework(player, Color.FUCHSIA, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 4:
                AFFirework.firework(player, Color.GRAY, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 5:
                AFFirework.firework(player, Color.GREEN, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 6:
                AFFirework.firework(player, Color.LIME, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 7:
                AFFirework.firework(player, Color.MAROON, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 8:
                AFFirework.firework(player, Color.NAVY, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 9:
                AFFirework.firework(player, Color.OLIVE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 10:
                AFFirework.firework(player, Color.ORANGE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 11:
                AFFirework.firework(player, Color.PURPLE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 12:
                AFFirework.firework(player, Color.RED, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 13:
                AFFirework.firework(player, Color.SILVER, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 14:
                AFFirework.firework(player, Color.TEAL, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 15:
                AFFirework.firework(player, Color.WHITE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 16:
                AFFirework.firework(player, Color.YELLOW, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            // Slot 17 calls fireworkAll four times in a row with the same arguments, so whatever
            // one call produces happens four times for this single click.
            case 17:
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 1);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 1);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 1);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            // Slot 21 hands the player to MenuPowers with this menu's number 1. Unlike every other
            // case here, it does not call closeInventory.
            case 21:
                MenuPowers.openPowerMenu(player, 1);
                break;
            // Slot 23 is the only case whose AFFirework call gets no Color argument; random2
            // receives just the player, the type and the number.
            case 23:
                AFFirework.random2(player, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            // From here give replaces firework. The arguments are otherwise built exactly as in
            // the upper row, so the two rows stay in step only if both lists of colors are edited
            // together.
            case 27:
                AFFirework.give(player, Color.AQUA, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 28:
                AFFirework.give(player, Color.BLACK, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 29:
                AFFirework.give(player, Color.BLUE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 30:
                AFFirework.give(player, Color.FUCHSIA, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 31:
                AFFirework.give(player, Color.GRAY, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 32:
                AFFirework.give(player, Color.GREEN, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 33:
                AFFirework.give(player, Color.LIME, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 34:
                AFFirework.give(player, Color.MAROON, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 35:
                AFFirework.give(player, Color.NAVY, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 36:
                AFFirework.give(player, Color.OLIVE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 37:
                AFFirework.give(player, Color.ORANGE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 38:
                AFFirework.give(player, Color.PURPLE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 39:
                AFFirework.give(player, Color.RED, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 40:
                AFFirework.give(player, Color.SILVER, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 41:
                AFFirework.give(player, Color.TEAL, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 42:
                AFFirework.give(player, Color.WHITE, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            case 43:
                AFFirework.give(player, Color.YELLOW, FireworkEffect.Type.BALL, 1);
                player.closeInventory();
                break;
            // Slot 44 calls give once for each color returned by ListUtil.getColors(), so the
            // number of calls equals the size of that list. With an empty list nothing is given,
            // but the menu still closes.
            case 44:
                for (Color colors : ListUtil.getColors()) {
                    AFFirework.give(player, colors, FireworkEffect.Type.BALL, 1);
                }
                player.closeInventory();
                break;
        }
    }

    /**
     * Second menu, with the same slot layout as the first and 2 passed wherever the first handler
     * passes 1, including openPowerMenu at slot 21.
     */
    @EventHandler
    private void onInventoryClickB2(InventoryClickEvent event) {
        // As in the other two handlers, the stripped title must equal the configured one, ignoring
        // case. If getString yields null, equalsIgnoreCase just returns false.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "ball-power2")) {
            return;
        }

        final Player player = (Player) event.getWhoClicked();

        // As in the first menu, the cancel precedes the item check, so clicks on empty slots and
        // in the lower inventory are blocked here too.
        event.setCancelled(true);

        // Raw slots at or past the top inventory size belong to the player's own inventory and
        // return here after having been cancelled.
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize())
            return;

        // The switch has no default, so any raw slot outside the listed cases leaves the click
        // cancelled and the menu open.
        switch (event.getRawSlot()) {
            case 0:
                // Example: a click on raw slot 0 of this menu calls firework with AQUA, BALL and
                // 2, then closes the menu.
                AFFirework.firework(player, Color.AQUA, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 1:
                AFFirework.firework(player, Color.BLACK, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 2:
                AFFirework.firework(player, Color.BLUE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 3:
                AFFirework.firework(player, Color.FUCHSIA, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 4:
                AFFirework.firework(player, Color.GRAY, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 5:
                AFFirework.firework(player, Color.GREEN, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 6:
                AFFirework.firework(player, Color.LIME, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 7:
                AFFirework.firework(player, Color.MAROON, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 8:
                AFFirework.firework(player, Color.NAVY, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 9:
                AFFirework.firework(player, Color.OLIVE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 10:
                AFFirework.firework(player, Color.ORANGE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 11:
                AFFirework.firework(player, Color.PURPLE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 12:
                AFFirework.firework(player, Color.RED, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 13:
                AFFirework.firework(player, Color.SILVER, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 14:
                AFFirework.firework(player, Color.TEAL, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 15:
                AFFirework.firework(player, Color.WHITE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 16:
                AFFirework.firework(player, Color.YELLOW, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            // Four identical fireworkAll calls with number 2, the same repeat count as slot 17 in
            // the first menu.
            case 17:
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 2);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 2);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 2);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            // Opens the power menu with number 2, and again skips closeInventory, unlike the other
            // cases.
            case 21:
                MenuPowers.openPowerMenu(player, 2);
                break;
            // The random case for number 2; as in the first menu it passes no color.
            case 23:
                AFFirework.random2(player, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            // Start of the give row for number 2: slot 27 gives AQUA, matching slot 0 which fires
            // AQUA.
            case 27:
                AFFirework.give(player, Color.AQUA, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 28:
                AFFirework.give(player, Color.BLACK, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 29:
                AFFirework.give(player, Color.BLUE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 30:
                AFFirework.give(player, Color.FUCHSIA, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 31:
                AFFirework.give(player, Color.GRAY, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 32:
                AFFirework.give(player, Color.GREEN, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 33:
                AFFirework.give(player, Color.LIME, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 34:
                AFFirework.give(player, Color.MAROON, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 35:
                AFFirework.give(player, Color.NAVY, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 36:
                AFFirework.give(player, Color.OLIVE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 37:
                AFFirework.give(player, Color.ORANGE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 38:
                AFFirework.give(player, Color.PURPLE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 39:
                AFFirework.give(player, Color.RED, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 40:
                AFFirework.give(player, Color.SILVER, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 41:
                AFFirework.give(player, Color.TEAL, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 42:
                AFFirework.give(player, Color.WHITE, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            case 43:
                AFFirework.give(player, Color.YELLOW, FireworkEffect.Type.BALL, 2);
                player.closeInventory();
                break;
            // Gives every color at number 2. The loop variable named colors holds a single Color
            // on each pass.
            case 44:
                for (Color colors : ListUtil.getColors()) {
                    AFFirework.give(player, colors, FireworkEffect.Type.BALL, 2);
                }
                player.closeInventory();
                break;
        }
    }

    /**
     * Third menu, number 3. Its item filter is the same test as in the other two handlers, only
     * split over two lines.
     */
    @EventHandler
    private void onInventoryClickB3(InventoryClickEvent event) {

        // Returns unless the view title matches the key ball-power3, so clicks in the first two
        // menus pass through this handler untouched.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "ball-power3")) {
            return;
        }

        final Player player = (Player) event.getWhoClicked();

        // Cancels before the item test, just as the other handlers do, so nothing can be clicked
        // out of this menu either.
        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize())
            return;

        // Example: a click on raw slot 40 here calls give with SILVER, BALL and 3, then closes the
        // menu; raw slot 13 instead calls firework with SILVER.
        switch (event.getRawSlot()) {
            case 0:
                AFFirework.firework(player, Color.AQUA, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 1:
                AFFirework.firework(player, Color.BLACK, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 2:
                AFFirework.firework(player, Color.BLUE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 3:
                AFFirework.firework(player, Color.FUCHSIA, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 4:
                AFFirework.firework(player, Color.GRAY, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 5:
                AFFirework.firework(player, Color.GREEN, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 6:
                AFFirework.firework(player, Color.LIME, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 7:
                AFFirework.firework(player, Color.MAROON, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 8:
                AFFirework.firework(player, Color.NAVY, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 9:
                AFFirework.firework(player, Color.OLIVE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 10:
                AFFirework.firework(player, Color.ORANGE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 11:
                AFFirework.firework(player, Color.PURPLE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 12:
                AFFirework.firework(player, Color.RED, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 13:
                AFFirework.firework(player, Color.SILVER, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 14:
                AFFirework.firework(player, Color.TEAL, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 15:
                AFFirework.firework(player, Color.WHITE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 16:
                AFFirework.firework(player, Color.YELLOW, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            // Repeats fireworkAll four times with number 3; changing the repeat count means
            // editing this case in each of the three handlers.
            case 17:
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 3);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 3);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 3);
                AFFirework.fireworkAll(player, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            // Opens the power menu with number 3 and leaves the current view open, as slot 21 does
            // in the other menus.
            case 21:
                MenuPowers.openPowerMenu(player, 3);
                break;
            // The random case for number 3, again with no color argument.
            case 23:
                AFFirework.random2(player, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            // Give row for number 3, in the same color order as the firework row above.
            case 27:
                AFFirework.give(player, Color.AQUA, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 28:
                AFFirework.give(player, Color.BLACK, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 29:
                AFFirework.give(player, Color.BLUE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 30:
                AFFirework.give(player, Color.FUCHSIA, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 31:
                AFFirework.give(player, Color.GRAY, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 32:
                AFFirework.give(player, Color.GREEN, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 33:
                AFFirework.give(player, Color.LIME, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 34:
                AFFirework.give(player, Color.MAROON, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 35:
                AFFirework.give(player, Color.NAVY, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 36:
                AFFirework.give(player, Color.OLIVE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 37:
                AFFirework.give(player, Color.ORANGE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 38:
                AFFirework.give(player, Color.PURPLE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 39:
                AFFirework.give(player, Color.RED, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 40:
                AFFirework.give(player, Color.SILVER, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 41:
                AFFirework.give(player, Color.TEAL, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 42:
                AFFirework.give(player, Color.WHITE, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            case 43:
                AFFirework.give(player, Color.YELLOW, FireworkEffect.Type.BALL, 3);
                player.closeInventory();
                break;
            // Gives one firework item per color in ListUtil.getColors() at number 3, then closes
            // the menu even when the list is empty.
            case 44:
                for (Color colors : ListUtil.getColors()) {
                    AFFirework.give(player, colors, FireworkEffect.Type.BALL, 3);
                }
                player.closeInventory();
                break;
        }
    }
}
