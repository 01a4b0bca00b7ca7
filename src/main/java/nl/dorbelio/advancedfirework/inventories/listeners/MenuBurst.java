/*
 * Builds three burst-firework menus, one for each power value 1, 2 and 3, and handles clicks in
 * them. Each open method fetches twenty button items from MenuItemsF.MIF through ItemUtil, renames
 * them, and places them in fixed slots. When the give-firework option reads true, it also adds a
 * second row of renamed copies. The matching click handler recognises its menu only by the title
 * stored under the same MenuTitles key. It cancels the click and maps the raw slot to an
 * AFFirework call with Type.BURST and that menu's power. Slot numbers are the contract between
 * each builder and its handler, so both sides must change together.
 */
package nl.dorbelio.advancedfirework.inventories.listeners;

import nl.dorbelio.advancedfirework.configs.MenuItemsF;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.inventories.MenuPowers;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuBurst implements Listener {

	/**
	 * Opens the power 1 burst menu for the player. It builds a fresh inventory each time, so
	 * config edits to items or titles show on the next open without any cached state.
	 */
	public static void openGUIBurstMenu(Player player) {
		
		// The holder is null, so a click handler cannot identify this menu by its holder. Instead,
		// onInventoryClickBU matches the view title against the "burst-power1" key through
		// MenuTitles.isTitle. Renaming the key here without changing it there would leave the
		// menu's clicks unhandled. The size comes from Options.giveFirework(true).
		Inventory inv= Bukkit.createInventory(null, Options.giveFirework(true), MenuTitles.MT.getString("burst-power1")); 
		
		// ItemUtil.getItem indexes into MenuItemsF.MIF with 1 to 20. Indexes 1 to 17 are the color
		// buttons in the same order as slots 0 to 16, 18 is "all", 19 is "back" and 20 is
		// "random". Each call yields its own stack, so renaming one does not affect another.
		ItemStack aqua = ItemUtil.getItem(MenuItemsF.MIF, 1);
		// Bukkit hands back a copy of the meta, which is why each rename below is followed by
		// setItemMeta. Without that write-back, the display name change would be lost.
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
		
		ItemStack exit = ItemUtil.getItem(MenuItemsF.MIF, 19);
		ItemMeta exitMeta = exit.getItemMeta();
		
		ItemStack random = ItemUtil.getItem(MenuItemsF.MIF, 20);
		ItemMeta randomMeta = random.getItemMeta();
		
		// Display names are fixed literals that override whatever name the configured item
		// carries. Setting them also guarantees each button has item meta, which the click handler
		// requires before it acts on a slot.
		aquaMeta.setDisplayName("Aqua");
		aqua.setItemMeta(aquaMeta);

		blackMeta.setDisplayName("Black");
		black.setItemMeta(blackMeta);

		blueMeta.setDisplayName("blue");
		blue.setItemMeta(blueMeta);

		fuchsiaMeta.setDisplayName("fuchsia");
		fuchsia.setItemMeta(fuchsiaMeta);

		grayMeta.setDisplayName("gray");
		gray.setItemMeta(grayMeta);

		greenMeta.setDisplayName("green");
		green.setItemMeta(greenMeta);

		limeMeta.setDisplayName("lime");
		lime.setItemMeta(limeMeta);

		maroonMeta.setDisplayName("maroon");
		maroon.setItemMeta(maroonMeta);

		navyMeta.setDisplayName("navy");
		navy.setItemMeta(navyMeta);
		
		oliveMeta.setDisplayName("olive");
		olive.setItemMeta(oliveMeta);
		
		orangeMeta.setDisplayName("orange");
		orange.setItemMeta(orangeMeta);
		
		purpleMeta.setDisplayName("purple");
		purple.setItemMeta(purpleMeta);
		
		redMeta.setDisplayName("red");
		red.setItemMeta(redMeta);
		
		silverMeta.setDisplayName("silver");
		silver.setItemMeta(silverMeta);
		
		tealMeta.setDisplayName("teal");
		teal.setItemMeta(tealMeta);
		
		whiteMeta.setDisplayName("white");
		white.setItemMeta(whiteMeta);	
		
		yellowMeta.setDisplayName("yellow");
		yellow.setItemMeta(yellowMeta);	

		// The item from index 19 is labelled "back" and later sits in slot 21, where a click
		// reopens the power menu instead of firing anything.
		exitMeta.setDisplayName("back");
		exit.setItemMeta(exitMeta);
		
		allMeta.setDisplayName("all");
		all.setItemMeta(allMeta);
		
		randomMeta.setDisplayName("random");
		random.setItemMeta(randomMeta);

		// Each slot index equals a case in onInventoryClickBU's switch. For example, red placed in
		// slot 12 is answered by case 12 firing Color.RED. Moving a button means moving its case
		// too, or the click fires the wrong color.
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
		// Slot 17 holds the "all" button, which the handler answers with four fireworkAll calls
		// rather than a single color.
		inv.setItem(17, all);
		// Random goes to 23 and back to 21, leaving 18 to 20, 22 and 24 to 26 empty. Clicks on
		// those empty slots are dropped by the handler's null/AIR check.
		inv.setItem(23, random);
		inv.setItem(21, exit);
		
		// "true".equalsIgnoreCase is null-tolerant, so a missing give-firework entry yields false
		// and the give row is simply not built. Values such as "TRUE" also enable it.
		if("true".equalsIgnoreCase(Options.o.getString("give-firework"))) {
			
			// Each give button starts as a clone of an already renamed and placed color button, so
			// it keeps the same material. Renaming the clone's own meta leaves the top-row
			// button's name untouched.
			ItemStack gaqua = aqua.clone();
			ItemMeta gaquaMeta = gaqua.getItemMeta();
			
			ItemStack gblack = black.clone();
			ItemMeta gblackMeta = gblack.getItemMeta();
			
			ItemStack gblue = blue.clone();
			ItemMeta gblueMeta = gblue.getItemMeta();
			
			ItemStack gfuchsia = fuchsia.clone();
			ItemMeta gfuchsiaMeta = gfuchsia.getItemMeta();
			
			ItemStack ggray = gray.clone();
			ItemMeta ggrayMeta = ggray.getItemMeta();
			
			ItemStack ggreen = green.clone();
			ItemMeta ggreenMeta = ggreen.getItemMeta();
			
			ItemStack glime = lime.clone();
			ItemMeta glimeMeta = glime.getItemMeta();
			
			ItemStack gmaroon = maroon.clone();
			ItemMeta gmaroonMeta = gmaroon.getItemMeta();
			
			ItemStack gnavy = navy.clone();
			ItemMeta gnavyMeta = gnavy.getItemMeta();
			
			ItemStack golive = olive.clone();
			ItemMeta goliveMeta = golive.getItemMeta();
			
			ItemStack gorange = orange.clone();
			ItemMeta gorangeMeta = gorange.getItemMeta();
			
			ItemStack gpurple = purple.clone();
			ItemMeta gpurpleMeta = gpurple.getItemMeta();
			
			ItemStack gred = red.clone();
			ItemMeta gredMeta = gred.getItemMeta();
			
			ItemStack gsilver = silver.clone();
			ItemMeta gsilverMeta = gsilver.getItemMeta();
			
			ItemStack gteal = teal.clone();
			ItemMeta gtealMeta = gteal.getItemMeta();
			
			ItemStack gwhite = white.clone();
			ItemMeta gwhiteMeta = gwhite.getItemMeta();	
			
			ItemStack gyellow = yellow.clone();
			ItemMeta gyellowMeta = gyellow.getItemMeta();	
			
			ItemStack gall = all.clone();
			ItemMeta gallMeta = gall.getItemMeta();
			
			// Only the name distinguishes a give button from its color twin. The handler never
			// reads names, so the action is decided purely by slot.
			gaquaMeta.setDisplayName("give firework: Aqua");
			gaqua.setItemMeta(gaquaMeta);

			gblackMeta.setDisplayName("give firework: Black");
			gblack.setItemMeta(gblackMeta);

			gblueMeta.setDisplayName("give firework: blue");
			gblue.setItemMeta(gblueMeta);

			gfuchsiaMeta.setDisplayName("give firework: fuchsia");
			gfuchsia.setItemMeta(gfuchsiaMeta);

			ggrayMeta.setDisplayName("give firework: gray");
			ggray.setItemMeta(ggrayMeta);

			ggreenMeta.setDisplayName("give firework: green");
			ggreen.setItemMeta(ggreenMeta);

			glimeMeta.setDisplayName("give firework: lime");
			glime.setItemMeta(glimeMeta);

			gmaroonMeta.setDisplayName("give firework: maroon");
			gmaroon.setItemMeta(gmaroonMeta);

			gnavyMeta.setDisplayName("give firework: navy");
			gnavy.setItemMeta(gnavyMeta);
			
			goliveMeta.setDisplayName("give firework: olive");
			golive.setItemMeta(goliveMeta);
			
			gorangeMeta.setDisplayName("give firework: orange");
			gorange.setItemMeta(gorangeMeta);
			
			gpurpleMeta.setDisplayName("give firework: purple");
			gpurple.setItemMeta(gpurpleMeta);
			
			gredMeta.setDisplayName("give firework: red");
			gred.setItemMeta(gredMeta);
			
			gsilverMeta.setDisplayName("give firework: silver");
			gsilver.setItemMeta(gsilverMeta);
			
			gtealMeta.setDisplayName("give firework: teal");
			gteal.setItemMeta(gtealMeta);
			
			gwhiteMeta.setDisplayName("give firework: white");
			gwhite.setItemMeta(gwhiteMeta);	
			
			gyellowMeta.setDisplayName("give firework: yellow");
			gyellow.setItemMeta(gyellowMeta);	
			
			// The give-all copy is labelled differently from the other give buttons because its
			// slot loops over the whole color list.
			gallMeta.setDisplayName("give all fireworks");
			gall.setItemMeta(gallMeta);
			
			// The give row is the color row shifted by 27: slot 27+i gives the color fired from
			// slot i. For example, 39 = 27+12 gives red. Slot 44 mirrors the "all" button at 17.
			// Writing up to slot 44 relies on the inventory having at least 45 slots whenever this
			// option is on.
			inv.setItem(27, gaqua);
			inv.setItem(28, gblack);
			inv.setItem(29, gblue);
			inv.setItem(30, gfuchsia);
			inv.setItem(31, ggray);
			inv.setItem(32, ggreen);
			inv.setItem(33, glime);
			inv.setItem(34, gmaroon);
			inv.setItem(35, gnavy);
			inv.setItem(36, golive);
			inv.setItem(37, gorange);
			inv.setItem(38, gpurple);
			inv.setItem(39, gred);
			inv.setItem(40, gsilver);
			inv.setItem(41, gteal);		
			inv.setItem(42, gwhite);		
			inv.setItem(43, gyellow);
			inv.setItem(44, gall);
			
		}
		
		// Opening this inventory replaces whatever view the player had, so the back button in the
		// power menu and this builder can hand the player back and forth without closing first.
		player.openInventory(inv);
		
	}
	
	/**
	 * Answers clicks in the power 1 menu. Because all three handlers see every click, the title
	 * test decides which one acts, and the other two return at their first line.
	 */
	@EventHandler
	private void onInventoryClickBU(InventoryClickEvent event) {
	    // Returns before cancelling, so clicks in unrelated inventories keep their normal
	    // behaviour. The "burst-power1" key must match the one used when the title was set in
	    // openGUIBurstMenu.
	    if (!(MenuTitles.isTitle(event.getView().getTitle(), "burst-power1"))) {
	      return;
	    }
	    // The clicker is cast to Player to pass to the firework and menu calls below.
	    Player player = (Player)event.getWhoClicked();
	    // Cancelling comes before the slot filter on purpose. Any click while this menu is open,
	    // including in the player's own inventory below it or on an empty slot, is blocked, so
	    // buttons cannot be taken out and items cannot be moved in.
	    event.setCancelled(true);
	    // Empty slots (null or AIR), items without meta, and raw slots at or beyond the top
	    // inventory's size are ignored. For example, with a 45-slot menu, raw slot 50 is in the
	    // player's own inventory and is dropped. When the give row was not built, slots 27 to 44
	    // are empty, so their cases cannot fire.
	    if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize()) {
	      return;
	    }
		    // For the top inventory the raw slot equals the slot index used in openGUIBurstMenu.
		    // Slots with no case, such as 22, fall through the switch and do nothing beyond the
		    // cancellation.
		    switch (event.getRawSlot()) {
		    case 0:
		    // Color buttons launch a single-color burst with power 1 and then close the menu.
		    // Closing after the call means a second click cannot fire again from the same view.
		    AFFirework.firework(player, Color.AQUA, Type.BURST, 1);
	    	player.closeInventory();
	    	break;
		    case 1:
		    AFFirework.firework(player, Color.BLACK, Type.BURST, 1);
	    	player.closeInventory();
	    	break;
		    case 2:
		    AFFirework.firework(player, Color.BLUE, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 3:
		    AFFirework.firework(player, Color.FUCHSIA, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 4:
		    AFFirework.firework(player, Color.GRAY, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 5:
		    AFFirework.firework(player, Color.GREEN, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 6:
		    AFFirework.firework(player, Color.LIME, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 7:
		    AFFirework.firework(player, Color.MAROON, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 8:
		    AFFirework.firework(player, Color.NAVY, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 9:
		    AFFirework.firework(player, Color.OLIVE, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 10:
		    AFFirework.firework(player, Color.ORANGE, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 11:
		    AFFirework.firework(player, Color.PURPLE, Type.BURST, 1);
		    player.closeInventory();
		    break;
		    case 12:
		    AFFirework.firework(player, Color.RED, Type.BURST, 1);
		    player.closeInventory();				
		    break;
		    case 13:
		    AFFirework.firework(player, Color.SILVER, Type.BURST, 1);
	    	player.closeInventory();
	    	break;
		    case 14:
		    AFFirework.firework(player, Color.TEAL, Type.BURST, 1);
	    	player.closeInventory();
	    	break;
		    case 15:
		    AFFirework.firework(player, Color.WHITE, Type.BURST, 1);
	    	player.closeInventory();
	    	break;
		    case 16:
		    AFFirework.firework(player, Color.YELLOW, Type.BURST, 1);
	    	player.closeInventory();
	    	break;	
		    case 17:
		    // The "all" button makes four identical fireworkAll calls with burst type and power 1.
		    // Changing the count changes how many times that routine runs per click.
		    AFFirework.fireworkAll(player, Type.BURST, 1);
		    AFFirework.fireworkAll(player, Type.BURST, 1);
		    AFFirework.fireworkAll(player, Type.BURST, 1);
		    AFFirework.fireworkAll(player, Type.BURST, 1);
		    player.closeInventory();
		    break;

			// Back reopens the power menu with the same power value this menu represents. It does
			// not close the inventory first, because opening the next inventory replaces this
			// view.
			case 21: {
	     MenuPowers.openPowerMenu(player, 1);
		    break;
		    
		    }
		    case 23:
		    // The random button delegates the choice of color to AFFirework.random2, passing only
		    // the type and power.
		    AFFirework.random2(player, Type.BURST, 1);				
		    player.closeInventory();
		    break;
		    case 27:
			    // Give buttons call AFFirework.give with the same color, type and power that the
			    // color buttons 27 slots above would fire.
			    AFFirework.give(player, Color.AQUA, Type.BURST, 1);
		    	player.closeInventory();
		    	break;
		    case 28:
			    AFFirework.give(player, Color.BLACK, Type.BURST, 1);
		    	player.closeInventory();
		    	break;
		    case 29:
		    AFFirework.give(player, Color.BLUE, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 30:
		    AFFirework.give(player, Color.FUCHSIA, Type.BURST, 1);
			player.closeInventory();	
			break;
		    case 31:
		    AFFirework.give(player, Color.GRAY, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 32:
		    AFFirework.give(player, Color.GREEN, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 33:
		    AFFirework.give(player, Color.LIME, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 34:
		    AFFirework.give(player, Color.MAROON, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 35:
		    AFFirework.give(player, Color.NAVY, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 36:
		    AFFirework.give(player, Color.OLIVE, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 37:
		    AFFirework.give(player, Color.ORANGE, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 38:
		    AFFirework.give(player, Color.PURPLE, Type.BURST, 1);
			player.closeInventory();
			break;
		    case 39:
		    AFFirework.give(player, Color.RED, Type.BURST, 1);
			player.closeInventory();				
			break;	
		    case 40:
			    AFFirework.give(player, Color.SILVER, Type.BURST, 1);
		    	player.closeInventory();
		    	break;
		    case 41:
			    AFFirework.give(player, Color.TEAL, Type.BURST, 1);
		    	player.closeInventory();
		    	break;
		    case 42:
			    AFFirework.give(player, Color.WHITE, Type.BURST, 1);
		    	player.closeInventory();
		    	break;
		    case 43:
			    AFFirework.give(player, Color.YELLOW, Type.BURST, 1);
		    	player.closeInventory();
		    	break;	
		    case 44:
		    // Give-all calls give once per entry in ListUtil.getColors, so the number of give
		    // calls equals the list's length. An empty list gives nothing but still closes the
		    // menu.
		    for(Color color : ListUtil.getColors()) {
		    	AFFirework.give(player, color, Type.BURST, 1);
		    }
		    player.closeInventory();
		    }
		    
		    return;
		  }
	
	/**
	 * Power 2 version of openGUIBurstMenu. The layout, item indexes and option check are
	 * identical. Only the title key "burst-power2" differs, and it is what routes clicks to
	 * onInventoryClickBU2.
	 */
	public static void openGUIBurstMenu2(Player player) {
		
		// Must stay in step with the key tested in onInventoryClickBU2. If two menus shared a
		// title, both handlers would act on the same click.
		Inventory inv= Bukkit.createInventory(null, Options.giveFirework(true), MenuTitles.MT.getString("burst-power2")); 
		
		// Same index-to-button mapping as the power 1 menu: 1 to 17 are colors for slots 0 to 16,
		// 18 is all, 19 is back, 20 is random.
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
		
		ItemStack exit = ItemUtil.getItem(MenuItemsF.MIF, 19);
		ItemMeta exitMeta = exit.getItemMeta();
		
		ItemStack random = ItemUtil.getItem(MenuItemsF.MIF, 20);
		ItemMeta randomMeta = random.getItemMeta();
		
		aquaMeta.setDisplayName("Aqua");
		aqua.setItemMeta(aquaMeta);

		blackMeta.setDisplayName("Black");
		black.setItemMeta(blackMeta);

		blueMeta.setDisplayName("blue");
		blue.setItemMeta(blueMeta);

		fuchsiaMeta.setDisplayName("fuchsia");
		fuchsia.setItemMeta(fuchsiaMeta);

		grayMeta.setDisplayName("gray");
		gray.setItemMeta(grayMeta);

		greenMeta.setDisplayName("green");
		green.setItemMeta(greenMeta);

		limeMeta.setDisplayName("lime");
		lime.setItemMeta(limeMeta);

		maroonMeta.setDisplayName("maroon");
		maroon.setItemMeta(maroonMeta);

		navyMeta.setDisplayName("navy");
		navy.setItemMeta(navyMeta);
		
		oliveMeta.setDisplayName("olive");
		olive.setItemMeta(oliveMeta);
		
		orangeMeta.setDisplayName("orange");
		orange.setItemMeta(orangeMeta);
		
		purpleMeta.setDisplayName("purple");
		purple.setItemMeta(purpleMeta);
		
		redMeta.setDisplayName("red");
		red.setItemMeta(redMeta);
		
		silverMeta.setDisplayName("silver");
		silver.setItemMeta(silverMeta);
		
		tealMeta.setDisplayName("teal");
		teal.setItemMeta(tealMeta);
		
		whiteMeta.setDisplayName("white");
		white.setItemMeta(whiteMeta);	
		
		yellowMeta.setDisplayName("yellow");
		yellow.setItemMeta(yellowMeta);	
		
		exitMeta.setDisplayName("back");
		exit.setItemMeta(exitMeta);
		
		allMeta.setDisplayName("all");
		all.setItemMeta(allMeta);
		
		randomMeta.setDisplayName("random");
		random.setItemMeta(randomMeta);
		
		// Slot placement must match the cases in onInventoryClickBU2, which uses the same slot
		// numbers as the power 1 handler.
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
		
		// The give row is added only when the option string equals "true" ignoring case. A null
		// value skips it.
		if("true".equalsIgnoreCase(Options.o.getString("give-firework"))) {
			
			ItemStack gaqua = aqua.clone();
			ItemMeta gaquaMeta = gaqua.getItemMeta();
			
			ItemStack gblack = black.clone();
			ItemMeta gblackMeta = gblack.getItemMeta();
			
			ItemStack gblue = blue.clone();
			ItemMeta gblueMeta = gblue.getItemMeta();
			
			ItemStack gfuchsia = fuchsia.clone();
			ItemMeta gfuchsiaMeta = gfuchsia.getItemMeta();
			
			ItemStack ggray = gray.clone();
			ItemMeta ggrayMeta = ggray.getItemMeta();
			
			ItemStack ggreen = green.clone();
			ItemMeta ggreenMeta = ggreen.getItemMeta();
			
			ItemStack glime = lime.clone();
			ItemMeta glimeMeta = glime.getItemMeta();
			
			ItemStack gmaroon = maroon.clone();
			ItemMeta gmaroonMeta = gmaroon.getItemMeta();
			
			ItemStack gnavy = navy.clone();
			ItemMeta gnavyMeta = gnavy.getItemMeta();
			
			ItemStack golive = olive.clone();
			ItemMeta goliveMeta = golive.getItemMeta();
			
			ItemStack gorange = orange.clone();
			ItemMeta gorangeMeta = gorange.getItemMeta();
			
			ItemStack gpurple = purple.clone();
			ItemMeta gpurpleMeta = gpurple.getItemMeta();
			
			ItemStack gred = red.clone();
			ItemMeta gredMeta = gred.getItemMeta();
			
			ItemStack gsilver = silver.clone();
			ItemMeta gsilverMeta = gsilver.getItemMeta();
			
			ItemStack gteal = teal.clone();
			ItemMeta gtealMeta = gteal.getItemMeta();
			
			ItemStack gwhite = white.clone();
			ItemMeta gwhiteMeta = gwhite.getItemMeta();	
			
			ItemStack gyellow = yellow.clone();
			ItemMeta gyellowMeta = gyellow.getItemMeta();	
			
			ItemStack gall = all.clone();
			ItemMeta gallMeta = gall.getItemMeta();
			
			gaquaMeta.setDisplayName("give firework: Aqua");
			gaqua.setItemMeta(gaquaMeta);

			gblackMeta.setDisplayName("give firework: Black");
			gblack.setItemMeta(gblackMeta);

			gblueMeta.setDisplayName("give firework: blue");
			gblue.setItemMeta(gblueMeta);

			gfuchsiaMeta.setDisplayName("give firework: fuchsia");
			gfuchsia.setItemMeta(gfuchsiaMeta);

			ggrayMeta.setDisplayName("give firework: gray");
			ggray.setItemMeta(ggrayMeta);

			ggreenMeta.setDisplayName("give firework: green");
			ggreen.setItemMeta(ggreenMeta);

			glimeMeta.setDisplayName("give firework: lime");
			glime.setItemMeta(glimeMeta);

			gmaroonMeta.setDisplayName("give firework: maroon");
			gmaroon.setItemMeta(gmaroonMeta);

			gnavyMeta.setDisplayName("give firework: navy");
			gnavy.setItemMeta(gnavyMeta);
			
			goliveMeta.setDisplayName("give firework: olive");
			golive.setItemMeta(goliveMeta);
			
			gorangeMeta.setDisplayName("give firework: orange");
			gorange.setItemMeta(gorangeMeta);
			
			gpurpleMeta.setDisplayName("give firework: purple");
			gpurple.setItemMeta(gpurpleMeta);
			
			gredMeta.setDisplayName("give firework: red");
			gred.setItemMeta(gredMeta);
			
			gsilverMeta.setDisplayName("give firework: silver");
			gsilver.setItemMeta(gsilverMeta);
			
			gtealMeta.setDisplayName("give firework: teal");
			gteal.setItemMeta(gtealMeta);
			
			gwhiteMeta.setDisplayName("give firework: white");
			gwhite.setItemMeta(gwhiteMeta);	
			
			gyellowMeta.setDisplayName("give firework: yellow");
			gyellow.setItemMeta(gyellowMeta);	
			
			gallMeta.setDisplayName("give all fireworks");
			gall.setItemMeta(gallMeta);
			
			// Give copies again sit at color slot plus 27. For example, 27+5 = 32 gives green in
			// this menu.
			inv.setItem(27, gaqua);
			inv.setItem(28, gblack);
			inv.setItem(29, gblue);
			inv.setItem(30, gfuchsia);
			inv.setItem(31, ggray);
			inv.setItem(32, ggreen);
			inv.setItem(33, glime);
			inv.setItem(34, gmaroon);
			inv.setItem(35, gnavy);
			inv.setItem(36, golive);
			inv.setItem(37, gorange);
			inv.setItem(38, gpurple);	
			inv.setItem(39, gred);
			inv.setItem(40, gsilver);
			inv.setItem(41, gteal);		
			inv.setItem(42, gwhite);		
			inv.setItem(43, gyellow);
			inv.setItem(44, gall);			
			
		}
		
		// Opens the finished power 2 menu, replacing the player's current view.
		player.openInventory(inv);
		
	}
	
	/**
	 * Power 2 counterpart of onInventoryClickBU. Every AFFirework call and the back button pass 2
	 * instead of 1.
	 */
	@EventHandler
	private void onInventoryClickBU2(InventoryClickEvent event) {
	    // Selects only views titled by the "burst-power2" key. Other inventories fall through
	    // untouched and uncancelled.
	    if (!(MenuTitles.isTitle(event.getView().getTitle(), "burst-power2"))) {
	      return;
	    }
	    
	    Player player = (Player)event.getWhoClicked();
	    // Cancelled before filtering, so clicks on empty or bottom-inventory slots are still
	    // blocked while this menu is open.
	    event.setCancelled(true);
	    // Clicks outside the top inventory, or on empty or meta-less slots, stop here after the
	    // cancellation.
	    if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize()) {
	      return;
	    }
	    // Raw slot selects the action. Unlisted slots do nothing.
	    switch (event.getRawSlot()) {
	    case 0:
	    // Fires a burst in the chosen color with power 2, then closes the menu so the click is
	    // one-shot.
	    AFFirework.firework(player, Color.AQUA, Type.BURST, 2);
    	player.closeInventory();
    	break;
	    case 1:
	    AFFirework.firework(player, Color.BLACK, Type.BURST, 2);
    	player.closeInventory();
    	break;
	    case 2:
	    AFFirework.firework(player, Color.BLUE, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 3:
	    AFFirework.firework(player, Color.FUCHSIA, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 4:
	    AFFirework.firework(player, Color.GRAY, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 5:
	    AFFirework.firework(player, Color.GREEN, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 6:
	    AFFirework.firework(player, Color.LIME, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 7:
	    AFFirework.firework(player, Color.MAROON, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 8:
	    AFFirework.firework(player, Color.NAVY, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 9:
	    AFFirework.firework(player, Color.OLIVE, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 10:
	    AFFirework.firework(player, Color.ORANGE, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 11:
	    AFFirework.firework(player, Color.PURPLE, Type.BURST, 2);
	    player.closeInventory();
	    break;
	    case 12:
	    AFFirework.firework(player, Color.RED, Type.BURST, 2);
	    player.closeInventory();				
	    break;
	    case 13:
	    AFFirework.firework(player, Color.SILVER, Type.BURST, 2);
    	player.closeInventory();
    	break;
	    case 14:
	    AFFirework.firework(player, Color.TEAL, Type.BURST, 2);
    	player.closeInventory();
    	break;
	    case 15:
	    AFFirework.firework(player, Color.WHITE, Type.BURST, 2);
    	player.closeInventory();
    	break;
	    case 16:
	    AFFirework.firework(player, Color.YELLOW, Type.BURST, 2);
    	player.closeInventory();
    	break;	
    	
	    case 17:
	    // Four back-to-back fireworkAll calls at power 2, mirroring the power 1 menu.
	    AFFirework.fireworkAll(player, Type.BURST, 2);
	    AFFirework.fireworkAll(player, Type.BURST, 2);
	    AFFirework.fireworkAll(player, Type.BURST, 2);
	    AFFirework.fireworkAll(player, Type.BURST, 2);
	    player.closeInventory();
	    break;

		// Back calls MenuPowers.openPowerMenu with 2 rather than closing, so the player returns to
		// the power menu for the same level.
		case 21: {
     MenuPowers.openPowerMenu(player, 2);
     break;
    }
	    case 23:
	    // Random at power 2. The color choice is left to random2.
	    AFFirework.random2(player, Type.BURST, 2);				
	    player.closeInventory();
	    break;

	    case 27:
		    // Give row at power 2: slot 27+i gives the color that slot i fires.
		    AFFirework.give(player, Color.AQUA, Type.BURST, 2);
	    	player.closeInventory();
	    	break;
	    case 28:
		    AFFirework.give(player, Color.BLACK, Type.BURST, 2);
	    	player.closeInventory();
	    	break;
	    case 29:
	    AFFirework.give(player, Color.BLUE, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 30:
	    AFFirework.give(player, Color.FUCHSIA, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 31:
	    AFFirework.give(player, Color.GRAY, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 32:
	    AFFirework.give(player, Color.GREEN, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 33:
	    AFFirework.give(player, Color.LIME, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 34:
	    AFFirework.give(player, Color.MAROON, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 35:
	    AFFirework.give(player, Color.NAVY, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 36:
	    AFFirework.give(player, Color.OLIVE, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 37:
	    AFFirework.give(player, Color.ORANGE, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 38:
	    AFFirework.give(player, Color.PURPLE, Type.BURST, 2);
		player.closeInventory();
		break;
	    case 39:
	    AFFirework.give(player, Color.RED, Type.BURST, 2);
		player.closeInventory();				
		break;	
	    case 40:
		    AFFirework.give(player, Color.SILVER, Type.BURST, 2);
	    	player.closeInventory();
	    	break;
	    case 41:
		    AFFirework.give(player, Color.TEAL, Type.BURST, 2);
	    	player.closeInventory();
	    	break;
	    case 42:
		    AFFirework.give(player, Color.WHITE, Type.BURST, 2);
	    	player.closeInventory();
	    	break;
	    case 43:
		    AFFirework.give(player, Color.YELLOW, Type.BURST, 2);
	    	player.closeInventory();
	    	break;
	    case 44:
	    // One give per color from ListUtil.getColors, all at power 2, then one close after the
	    // loop finishes.
	    for(Color color : ListUtil.getColors()) {
	    	AFFirework.give(player, color, Type.BURST, 2);
	    }
	    player.closeInventory();
	    break;
	    }
	    
	    return;
	  }
	
	/**
	 * Power 3 version of the builder. Only the title key "burst-power3" separates it from the
	 * other two, and that key ties it to onInventoryClickBU3.
	 */
	public static void openGUIBurstMenu3(Player player) {
		
		// The title is read from config under "burst-power3". onInventoryClickBU3 matches it
		// through MenuTitles.isTitle, so both must use the same key.
		Inventory inv= Bukkit.createInventory(null, Options.giveFirework(true), MenuTitles.MT.getString("burst-power3")); 
		
		// Indexes 1 to 20 map to the same buttons as in the other two builders.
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
		
		ItemStack exit = ItemUtil.getItem(MenuItemsF.MIF, 19);
		ItemMeta exitMeta = exit.getItemMeta();
		
		ItemStack random = ItemUtil.getItem(MenuItemsF.MIF, 20);
		ItemMeta randomMeta = random.getItemMeta();
		
		aquaMeta.setDisplayName("Aqua");
		aqua.setItemMeta(aquaMeta);

		blackMeta.setDisplayName("Black");
		black.setItemMeta(blackMeta);

		blueMeta.setDisplayName("blue");
		blue.setItemMeta(blueMeta);

		fuchsiaMeta.setDisplayName("fuchsia");
		fuchsia.setItemMeta(fuchsiaMeta);

		grayMeta.setDisplayName("gray");
		gray.setItemMeta(grayMeta);

		greenMeta.setDisplayName("green");
		green.setItemMeta(greenMeta);

		limeMeta.setDisplayName("lime");
		lime.setItemMeta(limeMeta);

		maroonMeta.setDisplayName("maroon");
		maroon.setItemMeta(maroonMeta);

		navyMeta.setDisplayName("navy");
		navy.setItemMeta(navyMeta);
		
		oliveMeta.setDisplayName("olive");
		olive.setItemMeta(oliveMeta);
		
		orangeMeta.setDisplayName("orange");
		orange.setItemMeta(orangeMeta);
		
		purpleMeta.setDisplayName("purple");
		purple.setItemMeta(purpleMeta);
		
		redMeta.setDisplayName("red");
		red.setItemMeta(redMeta);
		
		silverMeta.setDisplayName("silver");
		silver.setItemMeta(silverMeta);
		
		tealMeta.setDisplayName("teal");
		teal.setItemMeta(tealMeta);
		
		whiteMeta.setDisplayName("white");
		white.setItemMeta(whiteMeta);	
		
		yellowMeta.setDisplayName("yellow");
		yellow.setItemMeta(yellowMeta);	
		
		exitMeta.setDisplayName("back");
		exit.setItemMeta(exitMeta);
		
		allMeta.setDisplayName("all");
		all.setItemMeta(allMeta);
		
		randomMeta.setDisplayName("random");
		random.setItemMeta(randomMeta);
		
		// Colors in slots 0 to 16, all at 17, random at 23, back at 21. These are the slot numbers
		// onInventoryClickBU3 switches on.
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
		
		// The give row depends on the option being "true" ignoring case. Otherwise slots 27 to 44
		// stay empty and their handler cases are unreachable.
		if("true".equalsIgnoreCase(Options.o.getString("give-firework"))) {
			
			ItemStack gaqua = aqua.clone();
			ItemMeta gaquaMeta = gaqua.getItemMeta();
			
			ItemStack gblack = black.clone();
			ItemMeta gblackMeta = gblack.getItemMeta();
			
			ItemStack gblue = blue.clone();
			ItemMeta gblueMeta = gblue.getItemMeta();
			
			ItemStack gfuchsia = fuchsia.clone();
			ItemMeta gfuchsiaMeta = gfuchsia.getItemMeta();
			
			ItemStack ggray = gray.clone();
			ItemMeta ggrayMeta = ggray.getItemMeta();
			
			ItemStack ggreen = green.clone();
			ItemMeta ggreenMeta = ggreen.getItemMeta();
			
			ItemStack glime = lime.clone();
			ItemMeta glimeMeta = glime.getItemMeta();
			
			ItemStack gmaroon = maroon.clone();
			ItemMeta gmaroonMeta = gmaroon.getItemMeta();
			
			ItemStack gnavy = navy.clone();
			ItemMeta gnavyMeta = gnavy.getItemMeta();
			
			ItemStack golive = olive.clone();
			ItemMeta goliveMeta = golive.getItemMeta();
			
			ItemStack gorange = orange.clone();
			ItemMeta gorangeMeta = gorange.getItemMeta();
			
			ItemStack gpurple = purple.clone();
			ItemMeta gpurpleMeta = gpurple.getItemMeta();
			
			ItemStack gred = red.clone();
			ItemMeta gredMeta = gred.getItemMeta();
			
			ItemStack gsilver = silver.clone();
			ItemMeta gsilverMeta = gsilver.getItemMeta();
			
			ItemStack gteal = teal.clone();
			ItemMeta gtealMeta = gteal.getItemMeta();
			
			ItemStack gwhite = white.clone();
			ItemMeta gwhiteMeta = gwhite.getItemMeta();	
			
			ItemStack gyellow = yellow.clone();
			ItemMeta gyellowMeta = gyellow.getItemMeta();	
			
			// The give-all button is cloned from the "all" button, so it keeps that item's
			// material under a new name.
			ItemStack gall = all.clone();
			ItemMeta gallMeta = gall.getItemMeta();
			
			gaquaMeta.setDisplayName("give firework: Aqua");
			gaqua.setItemMeta(gaquaMeta);

			gblackMeta.setDisplayName("give firework: Black");
			gblack.setItemMeta(gblackMeta);

			gblueMeta.setDisplayName("give firework: blue");
			gblue.setItemMeta(gblueMeta);

			gfuchsiaMeta.setDisplayName("give firework: fuchsia");
			gfuchsia.setItemMeta(gfuchsiaMeta);

			ggrayMeta.setDisplayName("give firework: gray");
			ggray.setItemMeta(ggrayMeta);

			ggreenMeta.setDisplayName("give firework: green");
			ggreen.setItemMeta(ggreenMeta);

			glimeMeta.setDisplayName("give firework: lime");
			glime.setItemMeta(glimeMeta);

			gmaroonMeta.setDisplayName("give firework: maroon");
			gmaroon.setItemMeta(gmaroonMeta);

			gnavyMeta.setDisplayName("give firework: navy");
			gnavy.setItemMeta(gnavyMeta);
			
			goliveMeta.setDisplayName("give firework: olive");
			golive.setItemMeta(goliveMeta);
			
			gorangeMeta.setDisplayName("give firework: orange");
			gorange.setItemMeta(gorangeMeta);
			
			gpurpleMeta.setDisplayName("give firework: purple");
			gpurple.setItemMeta(gpurpleMeta);
			
			gredMeta.setDisplayName("give firework: red");
			gred.setItemMeta(gredMeta);
			
			gsilverMeta.setDisplayName("give firework: silver");
			gsilver.setItemMeta(gsilverMeta);
			
			gtealMeta.setDisplayName("give firework: teal");
			gteal.setItemMeta(gtealMeta);
			
			gwhiteMeta.setDisplayName("give firework: white");
			gwhite.setItemMeta(gwhiteMeta);	
			
			gyellowMeta.setDisplayName("give firework: yellow");
			gyellow.setItemMeta(gyellowMeta);	
			
			gallMeta.setDisplayName("give all fireworks");
			gall.setItemMeta(gallMeta);
			
			// Same +27 offset as the other menus. For example, 27+16 = 43 gives yellow, and 44 is
			// give-all.
			inv.setItem(27, gaqua);
			inv.setItem(28, gblack);
			inv.setItem(29, gblue);
			inv.setItem(30, gfuchsia);
			inv.setItem(31, ggray);
			inv.setItem(32, ggreen);
			inv.setItem(33, glime);
			inv.setItem(34, gmaroon);
			inv.setItem(35, gnavy);
			inv.setItem(36, golive);
			inv.setItem(37, gorange);
			inv.setItem(38, gpurple);	
			inv.setItem(39, gred);
			inv.setItem(40, gsilver);
			inv.setItem(41, gteal);		
			inv.setItem(42, gwhite);		
			inv.setItem(43, gyellow);
			inv.setItem(44, gall);			
			
		}
		
		// Shows the power 3 menu, replacing any open view.
		player.openInventory(inv);
		
	}
	
	/**
	 * Power 3 counterpart of the other handlers. Every action passes 3.
	 */
	@EventHandler
	private void onInventoryClickBU3(InventoryClickEvent event) {
	    // Returns early unless the view title matches the "burst-power3" key, so the other two
	    // menus are left to their own handlers.
	    if (!(MenuTitles.isTitle(event.getView().getTitle(), "burst-power3"))) {
	      return;
	    }
	    Player player = (Player)event.getWhoClicked();
	    // Cancelling first blocks item movement anywhere in the view, even when the clicked slot
	    // is then ignored.
	    event.setCancelled(true);
	    // Drops empty, meta-less and bottom-inventory clicks. For a 45-slot menu, raw slots 45 and
	    // above belong to the player's inventory.
	    if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize()) {
	      return;
	    }
	    	    // Raw slot picks the action. Slots with no case only keep the cancellation.
	    	    switch (event.getRawSlot()) {
	    	    case 0:
	    	    // Color buttons fire a single-color burst at power 3 and then close the menu.
	    	    AFFirework.firework(player, Color.AQUA, Type.BURST, 3);
	        	player.closeInventory();
	        	break;
	    	    case 1:
	    	    AFFirework.firework(player, Color.BLACK, Type.BURST, 3);
	        	player.closeInventory();
	        	break;
	    	    case 2:
	    	    AFFirework.firework(player, Color.BLUE, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 3:
	    	    AFFirework.firework(player, Color.FUCHSIA, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 4:
	    	    AFFirework.firework(player, Color.GRAY, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 5:
	    	    AFFirework.firework(player, Color.GREEN, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 6:
	    	    AFFirework.firework(player, Color.LIME, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 7:
	    	    AFFirework.firework(player, Color.MAROON, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 8:
	    	    AFFirework.firework(player, Color.NAVY, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 9:
	    	    AFFirework.firework(player, Color.OLIVE, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 10:
	    	    AFFirework.firework(player, Color.ORANGE, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 11:
	    	    AFFirework.firework(player, Color.PURPLE, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;
	    	    case 12:
	    	    AFFirework.firework(player, Color.RED, Type.BURST, 3);
	    	    player.closeInventory();				
	    	    break;
	    	    case 13:
	    	    AFFirework.firework(player, Color.SILVER, Type.BURST, 3);
	        	player.closeInventory();
	        	break;
	    	    case 14:
	    	    AFFirework.firework(player, Color.TEAL, Type.BURST, 3);
	        	player.closeInventory();
	        	break;
	    	    case 15:
	    	    AFFirework.firework(player, Color.WHITE, Type.BURST, 3);
	        	player.closeInventory();
	        	break;
	    	    case 16:
	    	    AFFirework.firework(player, Color.YELLOW, Type.BURST, 3);
	        	player.closeInventory();
	        	break;	
	    	    case 17:
	    	    // Four fireworkAll calls in a row at power 3, as in the other menus.
	    	    AFFirework.fireworkAll(player, Type.BURST, 3);
	    	    AFFirework.fireworkAll(player, Type.BURST, 3);
	    	    AFFirework.fireworkAll(player, Type.BURST, 3);
	    	    AFFirework.fireworkAll(player, Type.BURST, 3);
	    	    player.closeInventory();
	    	    break;

	    		case 21: {
	         // Back returns to the power menu for level 3 without closing the current inventory
	         // first.
	         MenuPowers.openPowerMenu(player, 3);
	    	    break;
	    	    
	    	    }
	    	    case 23:
	    	    // Random burst at power 3, with the color chosen inside random2.
	    	    AFFirework.random2(player, Type.BURST, 3);				
	    	    player.closeInventory();
	    	    break;
	    	    case 27:
	    		    // Give buttons pass the same color, type and power as the color button 27
	    		    // slots above.
	    		    AFFirework.give(player, Color.AQUA, Type.BURST, 3);
	    	    	player.closeInventory();
	    	    	break;
	    	    case 28:
	    		    AFFirework.give(player, Color.BLACK, Type.BURST, 3);
	    	    	player.closeInventory();
	    	    	break;
	    	    case 29:
	    	    AFFirework.give(player, Color.BLUE, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 30:
	    	    AFFirework.give(player, Color.FUCHSIA, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 31:
	    	    AFFirework.give(player, Color.GRAY, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 32:
	    	    AFFirework.give(player, Color.GREEN, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 33:
	    	    AFFirework.give(player, Color.LIME, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 34:
	    	    AFFirework.give(player, Color.MAROON, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 35:
	    	    AFFirework.give(player, Color.NAVY, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 36:
	    	    AFFirework.give(player, Color.OLIVE, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 37:
	    	    AFFirework.give(player, Color.ORANGE, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 38:
	    	    AFFirework.give(player, Color.PURPLE, Type.BURST, 3);
	    		player.closeInventory();
	    		break;
	    	    case 39:
	    	    AFFirework.give(player, Color.RED, Type.BURST, 3);
	    		player.closeInventory();				
	    		break;	
	    	    case 40:
	    		    AFFirework.give(player, Color.SILVER, Type.BURST, 3);
	    	    	player.closeInventory();
	    	    	break;
	    	    case 41:
	    		    AFFirework.give(player, Color.TEAL, Type.BURST, 3);
	    	    	player.closeInventory();
	    	    	break;
	    	    case 42:
	    		    AFFirework.give(player, Color.WHITE, Type.BURST, 3);
	    	    	player.closeInventory();
	    	    	break;
	    	    case 43:
	    		    AFFirework.give(player, Color.YELLOW, Type.BURST, 3);
	    	    	player.closeInventory();
	    	    	break;
	    	    case 44:
	    	    // Calls give at power 3 once for each color in ListUtil.getColors, then closes the
	    	    // menu once after the loop.
	    	    for(Color color : ListUtil.getColors()) {
	    	    	AFFirework.give(player, color, Type.BURST, 3);
	    	    }
	    	    player.closeInventory();
	    	    break;
	    }
	    
	    return;
	  }
	
}
