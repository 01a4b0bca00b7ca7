/*
 * Handles clicks in three large-ball chest menus, with one handler per menu. Each handler picks
 * its menu by passing a key from largeball-power1 to largeball-power3, together with the open
 * view's title, to MenuTitles.isTitle. The three handlers share no state and run the same steps:
 * cancel the click, drop clicks on empty, meta-less or lower-inventory slots, then map the raw
 * slot to an AFFirework call. That call uses FireworkEffect.Type.BALL_LARGE and a trailing number
 * equal to the digit in the menu's key. Slots 0 to 16 and 27 to 43 walk the same seventeen colors
 * in the same order, and slot 21 calls MenuPowers.openPowerMenu instead of closing the menu.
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

public class MenuLargeBall implements Listener {

	/**
	 * Serves the menu whose title matches the largeball-power1 key, and every AFFirework and
	 * MenuPowers call below passes 1 as its last argument. Bukkit calls each of the three handlers
	 * for every click, so this one returns at once for any other view.
	 */
	@EventHandler
	private void onInventoryClickLB(InventoryClickEvent event) {
		// The title test comes first, so nothing else, not even the cancel, touches clicks in
		// unrelated inventories.
		if (!MenuTitles.isTitle(event.getView().getTitle(), "largeball-power1")) {
			return;
		}
		// The cast assumes the clicking HumanEntity is a Player. It is taken before the item
		// checks because every case below needs it.
		Player player = (Player) event.getWhoClicked();
		// Cancelling before the item checks blocks every click while this menu is open. That
		// covers clicks on empty slots, on unhandled slots and in the player's own inventory, so
		// no item can be taken out or put in.
		event.setCancelled(true);
		// A click on an empty slot or outside any slot can give a null current item. Returning
		// here keeps the getType call below from throwing.
		if (event.getCurrentItem() == null) {
			return;
		}
		// Some clicks report an empty slot as an AIR stack rather than as null, so both forms are
		// treated as nothing clicked.
		if (event.getCurrentItem().getType() == Material.AIR) {
			return;
		}
		// Only stacks carrying item meta act as buttons. Raw slots number the top inventory from 0
		// and then continue into the player's inventory. If the top held 45 slots, raw slot 45
		// would be the first slot of the player's own inventory and is ignored here.
		if (!event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize()) {
			return;
		}
		// Slots 0 to 16 pass one color each to AFFirework.firework, 17 calls fireworkAll, 21 calls
		// MenuPowers, 23 calls random2, 27 to 43 pass the same colors to give, and 44 gives every
		// color from ListUtil. Slots 18 to 20, 22 and 24 to 26 have no case, so a click there is
		// already cancelled and does nothing more.
		switch (event.getRawSlot()) {
		// Each single-color case calls AFFirework and then closes the menu. The colors run
		// alphabetically from AQUA to YELLOW, and that order repeats from slot 27.
		case 0:
			AFFirework.firework(player, Color.AQUA, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 1:
			AFFirework.firework(player, Color.BLACK, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 2:
			AFFirework.firework(player, Color.BLUE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 3:
			AFFirework.firework(player, Color.FUCHSIA, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 4:
			AFFirework.firework(player, Color.GRAY, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 5:
			AFFirework.firework(player, Color.GREEN, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 6:
			AFFirework.firework(player, Color.LIME, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 7:
			AFFirework.firework(player, Color.MAROON, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 8:
			AFFirework.firework(player, Color.NAVY, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 9:
			AFFirework.firework(player, Color.OLIVE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 10:
			AFFirework.firework(player, Color.ORANGE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 11:
			AFFirework.firework(player, Color.PURPLE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 12:
			AFFirework.firework(player, Color.RED, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 13:
			AFFirework.firework(player, Color.SILVER, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 14:
			AFFirework.firework(player, Color.TEAL, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 15:
			AFFirework.firework(player, Color.WHITE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 16:
			AFFirework.firework(player, Color.YELLOW, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		// fireworkAll is called four times in a row with identical arguments, so one click on slot
		// 17 makes four separate calls before the menu closes.
		case 17:
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 1);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 1);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 1);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		// This is the only case that leaves the menu open afterwards. No closeInventory follows,
		// and the level number 1 is handed to MenuPowers.openPowerMenu.
		case 21:
			MenuPowers.openPowerMenu(player, 1);
			break;
		// random2 takes no color, only the type and the level.
		case 23:
			AFFirework.random2(player, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		// The give slots sit 27 above the matching firework slots. Slot 27 pairs with slot 0
		// (AQUA), and slot 39 is 27 plus 12, the same RED as slot 12. Moving a color in one block
		// without the other breaks that pairing.
		case 27:
			AFFirework.give(player, Color.AQUA, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 28:
			AFFirework.give(player, Color.BLACK, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 29:
			AFFirework.give(player, Color.BLUE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 30:
			AFFirework.give(player, Color.FUCHSIA, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 31:
			AFFirework.give(player, Color.GRAY, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 32:
			AFFirework.give(player, Color.GREEN, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 33:
			AFFirework.give(player, Color.LIME, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 34:
			AFFirework.give(player, Color.MAROON, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 35:
			AFFirework.give(player, Color.NAVY, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 36:
			AFFirework.give(player, Color.OLIVE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 37:
			AFFirework.give(player, Color.ORANGE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 38:
			AFFirework.give(player, Color.PURPLE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 39:
			AFFirework.give(player, Color.RED, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 40:
			AFFirework.give(player, Color.SILVER, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 41:
			AFFirework.give(player, Color.TEAL, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 42:
			AFFirework.give(player, Color.WHITE, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		case 43:
			AFFirework.give(player, Color.YELLOW, FireworkEffect.Type.BALL_LARGE, 1);
			player.closeInventory();
			break;
		// One give call is made per color, in the order ListUtil.getColors returns them. If that
		// list is empty, no give call happens, yet the menu still closes.
		case 44:
			for (Color color : ListUtil.getColors()) {
				AFFirework.give(player, color, FireworkEffect.Type.BALL_LARGE, 1);
			}
			player.closeInventory();
			break;
		}
	}

	/**
	 * Uses the same guards and slot layout as the first handler, for the largeball-power2 menu,
	 * and each AFFirework call and the MenuPowers call pass 2. The handlers share no code, so a
	 * layout change in one must be copied to the other two.
	 */
	@EventHandler
	private void onInventoryClickLB2(InventoryClickEvent event) {
		// Returns before cancelling, so this handler leaves clicks in views that fail this test
		// untouched.
		if (!MenuTitles.isTitle(event.getView().getTitle(), "largeball-power2")) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		// Cancels every click in this menu, as in the first handler, before the null, AIR and meta
		// checks can return.
		event.setCancelled(true);
		if (event.getCurrentItem() == null) {
			return;
		}
		if (event.getCurrentItem().getType() == Material.AIR) {
			return;
		}
		// Lower-inventory clicks and meta-less stacks stop here. The slot limit is read from the
		// event's top inventory.
		if (!event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize()) {
			return;
		}
		// Slot numbers match the first handler exactly and only the trailing 2 differs. For
		// example, slot 4 passes GRAY with 2 to firework, and slot 31 passes GRAY with 2 to give.
		switch (event.getRawSlot()) {
		case 0:
			AFFirework.firework(player, Color.AQUA, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 1:
			AFFirework.firework(player, Color.BLACK, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 2:
			AFFirework.firework(player, Color.BLUE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 3:
			AFFirework.firework(player, Color.FUCHSIA, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 4:
			AFFirework.firework(player, Color.GRAY, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 5:
			AFFirework.firework(player, Color.GREEN, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 6:
			AFFirework.firework(player, Color.LIME, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 7:
			AFFirework.firework(player, Color.MAROON, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 8:
			AFFirework.firework(player, Color.NAVY, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 9:
			AFFirework.firework(player, Color.OLIVE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 10:
			AFFirework.firework(player, Color.ORANGE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 11:
			AFFirework.firework(player, Color.PURPLE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 12:
			AFFirework.firework(player, Color.RED, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 13:
			AFFirework.firework(player, Color.SILVER, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 14:
			AFFirework.firework(player, Color.TEAL, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 15:
			AFFirework.firework(player, Color.WHITE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 16:
			AFFirework.firework(player, Color.YELLOW, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		// Makes four identical fireworkAll calls at level 2, then closes the menu.
		case 17:
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 2);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 2);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 2);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		// Passes 2 so MenuPowers.openPowerMenu receives this menu's level. The inventory is left
		// open here.
		case 21:
			MenuPowers.openPowerMenu(player, 2);
			break;
		case 23:
			AFFirework.random2(player, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 27:
			AFFirework.give(player, Color.AQUA, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 28:
			AFFirework.give(player, Color.BLACK, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 29:
			AFFirework.give(player, Color.BLUE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 30:
			AFFirework.give(player, Color.FUCHSIA, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 31:
			AFFirework.give(player, Color.GRAY, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 32:
			AFFirework.give(player, Color.GREEN, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 33:
			AFFirework.give(player, Color.LIME, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 34:
			AFFirework.give(player, Color.MAROON, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 35:
			AFFirework.give(player, Color.NAVY, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 36:
			AFFirework.give(player, Color.OLIVE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 37:
			AFFirework.give(player, Color.ORANGE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 38:
			AFFirework.give(player, Color.PURPLE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 39:
			AFFirework.give(player, Color.RED, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 40:
			AFFirework.give(player, Color.SILVER, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 41:
			AFFirework.give(player, Color.TEAL, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 42:
			AFFirework.give(player, Color.WHITE, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		case 43:
			AFFirework.give(player, Color.YELLOW, FireworkEffect.Type.BALL_LARGE, 2);
			player.closeInventory();
			break;
		// Gives every listed color at level 2, one call each, then closes even when the list
		// yields nothing.
		case 44:
			for (Color color : ListUtil.getColors()) {
				AFFirework.give(player, color, FireworkEffect.Type.BALL_LARGE, 2);
			}
			player.closeInventory();
			break;
		}
	}

	/**
	 * Third copy of the handler, for the largeball-power3 key, passing 3 to every AFFirework and
	 * MenuPowers call.
	 */
	@EventHandler
	private void onInventoryClickLB3(InventoryClickEvent event) {
		// Any view that fails this title test returns here with the click left as it was.
		if (!MenuTitles.isTitle(event.getView().getTitle(), "largeball-power3")) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		event.setCancelled(true);
		if (event.getCurrentItem() == null) {
			return;
		}
		if (event.getCurrentItem().getType() == Material.AIR) {
			return;
		}
		// Uses the same guards as the other handlers. Meta-less stacks and raw slots at or past
		// the top inventory size are ignored after the cancel.
		if (!event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize()) {
			return;
		}
		// Level 3 layout: 0 to 16 call firework with one color, 17 calls fireworkAll four times,
		// 21 calls openPowerMenu, 23 calls random2, 27 to 43 call give, and 44 gives every color.
		switch (event.getRawSlot()) {
		case 0:
			AFFirework.firework(player, Color.AQUA, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 1:
			AFFirework.firework(player, Color.BLACK, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 2:
			AFFirework.firework(player, Color.BLUE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 3:
			AFFirework.firework(player, Color.FUCHSIA, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 4:
			AFFirework.firework(player, Color.GRAY, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 5:
			AFFirework.firework(player, Color.GREEN, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 6:
			AFFirework.firework(player, Color.LIME, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 7:
			AFFirework.firework(player, Color.MAROON, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 8:
			AFFirework.firework(player, Color.NAVY, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 9:
			AFFirework.firework(player, Color.OLIVE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 10:
			AFFirework.firework(player, Color.ORANGE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 11:
			AFFirework.firework(player, Color.PURPLE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 12:
			AFFirework.firework(player, Color.RED, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 13:
			AFFirework.firework(player, Color.SILVER, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 14:
			AFFirework.firework(player, Color.TEAL, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 15:
			AFFirework.firework(player, Color.WHITE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 16:
			AFFirework.firework(player, Color.YELLOW, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		// Makes four back-to-back fireworkAll calls at level 3, matching slot 17 in the other two
		// menus.
		case 17:
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 3);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 3);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 3);
			AFFirework.fireworkAll(player, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		// Hands level 3 to MenuPowers.openPowerMenu and, unlike every other case, does not close
		// the inventory.
		case 21:
			MenuPowers.openPowerMenu(player, 3);
			break;
		case 23:
			AFFirework.random2(player, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 27:
			AFFirework.give(player, Color.AQUA, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 28:
			AFFirework.give(player, Color.BLACK, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 29:
			AFFirework.give(player, Color.BLUE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 30:
			AFFirework.give(player, Color.FUCHSIA, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 31:
			AFFirework.give(player, Color.GRAY, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 32:
			AFFirework.give(player, Color.GREEN, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 33:
			AFFirework.give(player, Color.LIME, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 34:
			AFFirework.give(player, Color.MAROON, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 35:
			AFFirework.give(player, Color.NAVY, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 36:
			AFFirework.give(player, Color.OLIVE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 37:
			AFFirework.give(player, Color.ORANGE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 38:
			AFFirework.give(player, Color.PURPLE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 39:
			AFFirework.give(player, Color.RED, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 40:
			AFFirework.give(player, Color.SILVER, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 41:
			AFFirework.give(player, Color.TEAL, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 42:
			AFFirework.give(player, Color.WHITE, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		case 43:
			AFFirework.give(player, Color.YELLOW, FireworkEffect.Type.BALL_LARGE, 3);
			player.closeInventory();
			break;
		// Slot 44 is the last handled raw slot. It makes one give call per color from
		// ListUtil.getColors at level 3, then closes the menu.
		case 44:
			for (Color color : ListUtil.getColors()) {
				AFFirework.give(player, color, FireworkEffect.Type.BALL_LARGE, 3);
			}
			player.closeInventory();
			break;
		}
	}
}
