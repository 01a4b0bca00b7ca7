/*
 * Turns clicks in the three star-firework menus into firework actions or a return to the power
 * menu. Each of the three handlers receives every inventory click, and only the one whose title
 * key matches goes on; the others return without touching the event. A matching handler cancels
 * the click, ignores empty slots, items without meta and slots in the player's own inventory, then
 * switches on the raw slot. The power passed to AFFirework and MenuPowers is fixed inside each
 * handler (1, 2 or 3), so the three bodies differ only in that number and the title key. Every
 * action except slot 21 closes the inventory afterwards.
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
 * Handles clicks in the star firework menus (one per power level).
 * Slots 0-16 launch a single color, 17 launches all colors, 21 returns to the power menu,
 * 23 launches a random one, 27-43 give a single color and 44 gives all colors.
 */
public class MenuStar implements Listener {

    /**
     * Handler for the power-1 star menu. Each click is checked against all three handlers in this
     * class, but only the one whose title key matches does any work.
     */
    @EventHandler
    private void onInventoryClickS(InventoryClickEvent e) {
        // The title check comes before setCancelled, so clicks in inventories that are not this
        // menu are left unchanged for other listeners and for normal play.
        if (!MenuTitles.isTitle(e.getView().getTitle(), "star-power1")) return;
        // The clicker is cast to Player unconditionally. This happens only after the title check,
        // so clicks in unrelated inventories never reach the cast.
        final Player p = (Player) e.getWhoClicked();
        // Cancelling before the item and slot filter means the click is blocked even when the
        // guard below returns. A player cannot drag items out of the menu, and cannot move items
        // in their own inventory either while this view is open.
        e.setCancelled(true);
        // Raw slots from the top inventory's size upward belong to the player's own inventory.
        // With a 45-slot menu, raw slot 45 or higher returns here. Items without meta are also
        // skipped, so a button only works if its item carries meta.
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta() || e.getRawSlot() >= e.getInventory().getSize())
            return;

        // Slots with no case, such as 18–20, 22 and 24–26, only get the cancel above and leave the
        // menu open.
        switch (e.getRawSlot()) {
            case 0:
                // Slot k in 0–16 and slot k+27 use the same color in the same order. For example,
                // slot 0 and slot 27 are both AQUA, and slot 12 and slot 39 are both RED. Changing
                // one row's color order without the other breaks that pairing.
                AFFirework.firework(p, Color.AQUA, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 1:
                AFFirework.firework(p, Color.BLACK, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 2:
                AFFirework.firework(p, Color.BLUE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 3:
                AFFirework.firework(p, Color.FUCHSIA, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 4:
                AFFirework.firework(p, Color.GRAY, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 5:
                AFFirework.firework(p, Color.GREEN, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 6:
                AFFirework.firework(p, Color.LIME, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 7:
                AFFirework.firework(p, Color.MAROON, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 8:
                AFFirework.firework(p, Color.NAVY, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 9:
                AFFirework.firework(p, Color.OLIVE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 10:
                AFFirework.firework(p, Color.ORANGE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 11:
                AFFirework.firework(p, Color.PURPLE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 12:
                AFFirework.firework(p, Color.RED, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 13:
                AFFirework.firework(p, Color.SILVER, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 14:
                AFFirework.firework(p, Color.TEAL, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 15:
                AFFirework.firework(p, Color.WHITE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 16:
                AFFirework.firework(p, Color.YELLOW, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            // Slot 17 comes right after the last single color (16, YELLOW) in the launch row.
            case 17:
                // fireworkAll is called four times with identical arguments. One click therefore
                // produces four separate all-color calls at power 1 before the inventory closes.
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 1);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 1);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 1);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 21:
                // No closeInventory here, because opening the power menu replaces the current
                // view. The 1 passed on is this handler's power level, so the same power menu
                // comes back.
                MenuPowers.openPowerMenu(p, 1);
                break;
            case 23:
                // random2 receives only the type and the power. Unlike the single-color cases, no
                // color is chosen in this class.
                AFFirework.random2(p, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 27:
                // give takes the same arguments as firework in slot 0. The give row is the launch
                // row shifted by 27 slots: 27 = 0 + 27 gives AQUA, and 43 = 16 + 27 gives YELLOW.
                AFFirework.give(p, Color.AQUA, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 28:
                AFFirework.give(p, Color.BLACK, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 29:
                AFFirework.give(p, Color.BLUE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 30:
                AFFirework.give(p, Color.FUCHSIA, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 31:
                AFFirework.give(p, Color.GRAY, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 32:
                AFFirework.give(p, Color.GREEN, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 33:
                AFFirework.give(p, Color.LIME, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 34:
                AFFirework.give(p, Color.MAROON, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 35:
                AFFirework.give(p, Color.NAVY, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 36:
                AFFirework.give(p, Color.OLIVE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 37:
                AFFirework.give(p, Color.ORANGE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 38:
                AFFirework.give(p, Color.PURPLE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 39:
                AFFirework.give(p, Color.RED, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 40:
                AFFirework.give(p, Color.SILVER, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 41:
                AFFirework.give(p, Color.TEAL, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 42:
                AFFirework.give(p, Color.WHITE, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 43:
                AFFirework.give(p, Color.YELLOW, FireworkEffect.Type.STAR, 1);
                p.closeInventory();
                break;
            case 44:
                // One give call is made per entry returned by ListUtil.getColors, so the number of
                // items handed out equals that list's size. If the list is empty, nothing is
                // given, but the inventory still closes below.
                for (Color c : ListUtil.getColors()) {
                    AFFirework.give(p, c, FireworkEffect.Type.STAR, 1);
                }
                // The close happens once, after the loop, not once per color.
                p.closeInventory();
                break;
        }
    }

    /**
     * Handler for the power-2 star menu. It has the same layout and guards as the power-1 handler,
     * and every AFFirework and MenuPowers call passes 2 instead of 1.
     */
    @EventHandler
    private void onInventoryClickS2(InventoryClickEvent e) {
        // The key "star-power2" must match what MenuTitles.isTitle resolves for the opened menu,
        // or this handler never acts and the clicks go uncancelled by it.
        if (!MenuTitles.isTitle(e.getView().getTitle(), "star-power2"))
            return;
        // The cast runs only after the title matched, as in the power-1 handler.
        final Player p = (Player) e.getWhoClicked();
        e.setCancelled(true);
        // The same four conditions as the power-1 guard. A click on an empty slot, on air or on an
        // item without meta, or below the top inventory, stops here with the click already
        // cancelled.
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta() || e.getRawSlot() >= e.getInventory().getSize())
            return;

        // The slot numbers are shared across all three handlers, so a menu built for any power
        // level must place its buttons on these exact raw slots.
        switch (e.getRawSlot()) {
            case 0:
                AFFirework.firework(p, Color.AQUA, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 1:
                AFFirework.firework(p, Color.BLACK, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 2:
                AFFirework.firework(p, Color.BLUE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 3:
                AFFirework.firework(p, Color.FUCHSIA, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 4:
                AFFirework.firework(p, Color.GRAY, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 5:
                AFFirework.firework(p, Color.GREEN, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 6:
                AFFirework.firework(p, Color.LIME, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 7:
                AFFirework.firework(p, Color.MAROON, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 8:
                AFFirework.firework(p, Color.NAVY, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 9:
                AFFirework.firework(p, Color.OLIVE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 10:
                AFFirework.firework(p, Color.ORANGE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 11:
                AFFirework.firework(p, Color.PURPLE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 12:
                AFFirework.firework(p, Color.RED, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 13:
                AFFirework.firework(p, Color.SILVER, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 14:
                AFFirework.firework(p, Color.TEAL, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 15:
                AFFirework.firework(p, Color.WHITE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 16:
                AFFirework.firework(p, Color.YELLOW, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 17:
                // Four identical fireworkAll calls at power 2. The repeat count is hard-coded in
                // each handler separately, so changing it for one power does not change the
                // others.
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 2);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 2);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 2);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 21:
                // Returns to the power menu with 2, the level of the menu the player was in.
                MenuPowers.openPowerMenu(p, 2);
                break;
            case 23:
                // The random option at power 2. As elsewhere, only the type and power come from
                // this class.
                AFFirework.random2(p, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 27:
                // The give row at power 2 follows the same slot-minus-27 color mapping as the
                // launch row above it.
                AFFirework.give(p, Color.AQUA, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 28:
                AFFirework.give(p, Color.BLACK, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 29:
                AFFirework.give(p, Color.BLUE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 30:
                AFFirework.give(p, Color.FUCHSIA, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 31:
                AFFirework.give(p, Color.GRAY, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 32:
                AFFirework.give(p, Color.GREEN, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 33:
                AFFirework.give(p, Color.LIME, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 34:
                AFFirework.give(p, Color.MAROON, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 35:
                AFFirework.give(p, Color.NAVY, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 36:
                AFFirework.give(p, Color.OLIVE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 37:
                AFFirework.give(p, Color.ORANGE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 38:
                AFFirework.give(p, Color.PURPLE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 39:
                AFFirework.give(p, Color.RED, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 40:
                AFFirework.give(p, Color.SILVER, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 41:
                AFFirework.give(p, Color.TEAL, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 42:
                AFFirework.give(p, Color.WHITE, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 43:
                AFFirework.give(p, Color.YELLOW, FireworkEffect.Type.STAR, 2);
                p.closeInventory();
                break;
            case 44:
                // Gives one power-2 star item per color from ListUtil.getColors. The count follows
                // that list, not the 17 fixed slots above, so the two can differ if the list
                // changes.
                for (Color c : ListUtil.getColors()) {
                    AFFirework.give(p, c, FireworkEffect.Type.STAR, 2);
                }
                // Closes only after every give call in the loop has run.
                p.closeInventory();
                break;
        }
    }

    /**
     * Handler for the power-3 star menu. It mirrors the other two, with 3 as the power in every
     * call and "star-power3" as the title key.
     */
    @EventHandler
    private void onInventoryClickS3(InventoryClickEvent e) {
        // Each handler tests a different title key, so at most one of the three matches a given
        // click, provided the keys resolve to distinct titles.
        if (!MenuTitles.isTitle(e.getView().getTitle(), "star-power3"))
            return;
        // The cast runs only after the title check passes.
        final Player p = (Player) e.getWhoClicked();
        // The click is cancelled before the item filter, so even filtered clicks cannot move items
        // while this menu is open.
        e.setCancelled(true);
        // Clicks in the player's inventory are excluded by comparing the raw slot with the top
        // inventory's size. getRawSlot numbers the top inventory first, so any value at or above
        // that size is in the bottom inventory.
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta() || e.getRawSlot() >= e.getInventory().getSize())
            return;

        // Unlisted slots do nothing beyond the cancel, and the menu stays open.
        switch (e.getRawSlot()) {
            case 0:
                AFFirework.firework(p, Color.AQUA, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 1:
                AFFirework.firework(p, Color.BLACK, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 2:
                AFFirework.firework(p, Color.BLUE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 3:
                AFFirework.firework(p, Color.FUCHSIA, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 4:
                AFFirework.firework(p, Color.GRAY, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 5:
                AFFirework.firework(p, Color.GREEN, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 6:
                AFFirework.firework(p, Color.LIME, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 7:
                AFFirework.firework(p, Color.MAROON, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 8:
                AFFirework.firework(p, Color.NAVY, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 9:
                AFFirework.firework(p, Color.OLIVE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 10:
                AFFirework.firework(p, Color.ORANGE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 11:
                AFFirework.firework(p, Color.PURPLE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 12:
                AFFirework.firework(p, Color.RED, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 13:
                AFFirework.firework(p, Color.SILVER, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 14:
                AFFirework.firework(p, Color.TEAL, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 15:
                AFFirework.firework(p, Color.WHITE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 16:
                AFFirework.firework(p, Color.YELLOW, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 17:
                // Four fireworkAll calls at power 3, matching the repeat count used at powers 1
                // and 2.
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 3);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 3);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 3);
                AFFirework.fireworkAll(p, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 21:
                // The only case that does not close the inventory; it reopens the power menu at
                // level 3 instead.
                MenuPowers.openPowerMenu(p, 3);
                break;
            case 23:
                // The random action at power 3, followed by a close like every other firework
                // action.
                AFFirework.random2(p, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 27:
                // Power-3 give row. Slot 27 + k gives the color launched by slot k, for example
                // slot 36 (9 + 27) gives OLIVE.
                AFFirework.give(p, Color.AQUA, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 28:
                AFFirework.give(p, Color.BLACK, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 29:
                AFFirework.give(p, Color.BLUE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 30:
                AFFirework.give(p, Color.FUCHSIA, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 31:
                AFFirework.give(p, Color.GRAY, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 32:
                AFFirework.give(p, Color.GREEN, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 33:
                AFFirework.give(p, Color.LIME, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 34:
                AFFirework.give(p, Color.MAROON, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 35:
                AFFirework.give(p, Color.NAVY, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 36:
                AFFirework.give(p, Color.OLIVE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 37:
                AFFirework.give(p, Color.ORANGE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 38:
                AFFirework.give(p, Color.PURPLE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 39:
                AFFirework.give(p, Color.RED, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 40:
                AFFirework.give(p, Color.SILVER, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 41:
                AFFirework.give(p, Color.TEAL, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 42:
                AFFirework.give(p, Color.WHITE, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 43:
                AFFirework.give(p, Color.YELLOW, FireworkEffect.Type.STAR, 3);
                p.closeInventory();
                break;
            case 44:
                // The give-all loop at power 3. Its length depends on ListUtil.getColors, and an
                // empty list gives nothing but still closes the menu.
                for (Color c : ListUtil.getColors()) {
                    AFFirework.give(p, c, FireworkEffect.Type.STAR, 3);
                }
                p.closeInventory();
                break;
        }
    }
}
