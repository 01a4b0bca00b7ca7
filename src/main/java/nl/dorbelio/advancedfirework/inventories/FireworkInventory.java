/*
 * Builds a firework burst colour menu and opens it for a player. Twenty buttons (seventeen colours
 * plus all, back and random) are loaded from numbered menu-item entries, renamed from translations
 * and placed in fixed slots. When the give-firework option is "true" and the caller asks for it,
 * renamed clones of the seventeen colours and of all fill slots 27 to 44. The inventory size comes
 * from Options.giveFirework with the same flag, so the layout and the size are chosen together.
 */
package nl.dorbelio.advancedfirework.inventories;

import nl.dorbelio.advancedfirework.configs.MenuItemsF;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;
import nl.dorbelio.advancedfirework.utilities.TranslationUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FireworkInventory {

	/**
	 * configTitleOption is a key looked up in MenuTitles.MT for the title; displayGiveFireworks
	 * both feeds the size lookup and gates the give buttons.
	 */
	public static void openGUIBurstMenu(final Player player, final String configTitleOption, boolean displayGiveFireworks) {
		// The inventory has no holder. Whenever the give buttons are added, it must have at least
		// 45 slots, because they go up to slot 44.
		final Inventory inv = Bukkit.createInventory(null, Options.giveFirework(displayGiveFireworks), MenuTitles.MT.getString(configTitleOption));

		// The number picks the menu-item entry: 1 to 17 become the colour buttons in the order
		// declared here, 18 all, 19 back and 20 random.
		final ItemStack aqua = ItemUtil.getItem(MenuItemsF.MIF, 1);
		// Bukkit returns a copy of the meta, so each name set below only reaches its item through
		// the matching setItemMeta call.
		final ItemMeta aquaMeta = aqua.getItemMeta();

		final ItemStack black = ItemUtil.getItem(MenuItemsF.MIF, 2);
		final ItemMeta blackMeta = black.getItemMeta();

		final ItemStack blue = ItemUtil.getItem(MenuItemsF.MIF, 3);
		final ItemMeta blueMeta = blue.getItemMeta();

		final ItemStack fuchsia = ItemUtil.getItem(MenuItemsF.MIF, 4);
		final ItemMeta fuchsiaMeta = fuchsia.getItemMeta();

		final ItemStack gray = ItemUtil.getItem(MenuItemsF.MIF, 5);
		final ItemMeta grayMeta = gray.getItemMeta();

		final ItemStack green = ItemUtil.getItem(MenuItemsF.MIF, 6);
		final ItemMeta greenMeta = green.getItemMeta();

		final ItemStack lime = ItemUtil.getItem(MenuItemsF.MIF, 7);
		final ItemMeta limeMeta = lime.getItemMeta();

		final ItemStack maroon = ItemUtil.getItem(MenuItemsF.MIF, 8);
		final ItemMeta maroonMeta = maroon.getItemMeta();

		final ItemStack navy = ItemUtil.getItem(MenuItemsF.MIF, 9);
		final ItemMeta navyMeta = navy.getItemMeta();

		final ItemStack olive = ItemUtil.getItem(MenuItemsF.MIF, 10);
		final ItemMeta oliveMeta = olive.getItemMeta();

		final ItemStack orange = ItemUtil.getItem(MenuItemsF.MIF, 11);
		final ItemMeta orangeMeta = orange.getItemMeta();

		final ItemStack purple = ItemUtil.getItem(MenuItemsF.MIF, 12);
		final ItemMeta purpleMeta = purple.getItemMeta();

		final ItemStack red = ItemUtil.getItem(MenuItemsF.MIF, 13);
		final ItemMeta redMeta = red.getItemMeta();

		final ItemStack silver = ItemUtil.getItem(MenuItemsF.MIF, 14);
		final ItemMeta silverMeta = silver.getItemMeta();

		final ItemStack teal = ItemUtil.getItem(MenuItemsF.MIF, 15);
		final ItemMeta tealMeta = teal.getItemMeta();

		final ItemStack white = ItemUtil.getItem(MenuItemsF.MIF, 16);
		final ItemMeta whiteMeta = white.getItemMeta();

		final ItemStack yellow = ItemUtil.getItem(MenuItemsF.MIF, 17);
		final ItemMeta yellowMeta = yellow.getItemMeta();

		// All, back and random are entries 18, 19 and 20, which are declared in a different order
		// from the slots they get.
		final ItemStack all = ItemUtil.getItem(MenuItemsF.MIF, 18);
		final ItemMeta allMeta = all.getItemMeta();

		final ItemStack exit = ItemUtil.getItem(MenuItemsF.MIF, 19);
		final ItemMeta exitMeta = exit.getItemMeta();

		final ItemStack random = ItemUtil.getItem(MenuItemsF.MIF, 20);
		final ItemMeta randomMeta = random.getItemMeta();

		// The translated colour name replaces any display name the entry carried, keeping the
		// labels language-dependent rather than config-dependent.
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

		// The three buttons that are not colours use fixed translation keys instead of a colour
		// lookup.
		exitMeta.setDisplayName(TranslationKeys.BUTTON_BACK.getTranslation());
		exit.setItemMeta(exitMeta);

		allMeta.setDisplayName(TranslationKeys.BUTTON_ALL.getTranslation());
		all.setItemMeta(allMeta);

		randomMeta.setDisplayName(TranslationKeys.BUTTON_RANDOM.getTranslation());
		random.setItemMeta(randomMeta);

		// Slots 0 to 16 hold the colours in declaration order, filling the first row of nine and
		// most of the second; for example olive, the tenth colour, lands at slot 9, the start of
		// row two.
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
		// All takes the last slot of the second row, so the first eighteen slots are fully used.
		inv.setItem(17, all);
		// Random at 23 and back at 21 sit in the third row with slot 22 left empty between them.
		inv.setItem(23, random);
		inv.setItem(21, exit);

		// Both the option text "true" (any letter case) and the caller's flag are required; any
		// other value, including a missing one, gives a null string that fails equalsIgnoreCase
		// and skips the give buttons.
		if ("true".equalsIgnoreCase(Options.o.getString("give-firework")) && displayGiveFireworks) {
			// Each give button starts as a clone so that renaming it leaves the colour button
			// already built untouched, while keeping the entry's item and other meta.
			final ItemStack gaqua = aqua.clone();
			final ItemMeta gaquaMeta = gaqua.getItemMeta();

			final ItemStack gblack = black.clone();
			final ItemMeta gblackMeta = gblack.getItemMeta();

			final ItemStack gblue = blue.clone();
			final ItemMeta gblueMeta = gblue.getItemMeta();

			final ItemStack gfuchsia = fuchsia.clone();
			final ItemMeta gfuchsiaMeta = gfuchsia.getItemMeta();

			final ItemStack ggray = gray.clone();
			final ItemMeta ggrayMeta = ggray.getItemMeta();

			final ItemStack ggreen = green.clone();
			final ItemMeta ggreenMeta = ggreen.getItemMeta();

			final ItemStack glime = lime.clone();
			final ItemMeta glimeMeta = glime.getItemMeta();

			final ItemStack gmaroon = maroon.clone();
			final ItemMeta gmaroonMeta = gmaroon.getItemMeta();

			final ItemStack gnavy = navy.clone();
			final ItemMeta gnavyMeta = gnavy.getItemMeta();

			final ItemStack golive = olive.clone();
			final ItemMeta goliveMeta = golive.getItemMeta();

			final ItemStack gorange = orange.clone();
			final ItemMeta gorangeMeta = gorange.getItemMeta();

			final ItemStack gpurple = purple.clone();
			final ItemMeta gpurpleMeta = gpurple.getItemMeta();

			final ItemStack gred = red.clone();
			final ItemMeta gredMeta = gred.getItemMeta();

			final ItemStack gsilver = silver.clone();
			final ItemMeta gsilverMeta = gsilver.getItemMeta();

			final ItemStack gteal = teal.clone();
			final ItemMeta gtealMeta = gteal.getItemMeta();

			final ItemStack gwhite = white.clone();
			final ItemMeta gwhiteMeta = gwhite.getItemMeta();

			final ItemStack gyellow = yellow.clone();
			final ItemMeta gyellowMeta = gyellow.getItemMeta();

			// The give-all button is cloned from all, not from a colour.
			final ItemStack gall = all.clone();
			final ItemMeta gallMeta = gall.getItemMeta();

			// A give button's name is the give prefix followed by the same colour translation the
			// top button shows.
			gaquaMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.AQUA));
			gaqua.setItemMeta(gaquaMeta);

			gblackMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.BLACK));
			gblack.setItemMeta(gblackMeta);

			gblueMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.BLUE));
			gblue.setItemMeta(gblueMeta);

			gfuchsiaMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.FUCHSIA));
			gfuchsia.setItemMeta(gfuchsiaMeta);

			ggrayMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.GRAY));
			ggray.setItemMeta(ggrayMeta);

			ggreenMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.GREEN));
			ggreen.setItemMeta(ggreenMeta);

			glimeMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.LIME));
			glime.setItemMeta(glimeMeta);

			gmaroonMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.MAROON));
			gmaroon.setItemMeta(gmaroonMeta);

			gnavyMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.NAVY));
			gnavy.setItemMeta(gnavyMeta);

			goliveMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.OLIVE));
			golive.setItemMeta(goliveMeta);

			gorangeMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.ORANGE));
			gorange.setItemMeta(gorangeMeta);

			gpurpleMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.PURPLE));
			gpurple.setItemMeta(gpurpleMeta);

			gredMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.RED));
			gred.setItemMeta(gredMeta);

			gsilverMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.SILVER));
			gsilver.setItemMeta(gsilverMeta);

			gtealMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.TEAL));
			gteal.setItemMeta(gtealMeta);

			gwhiteMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.WHITE));
			gwhite.setItemMeta(gwhiteMeta);

			gyellowMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.YELLOW));
			gyellow.setItemMeta(gyellowMeta);

			// Give-all takes one whole translation instead of the prefix plus a name.
			gallMeta.setDisplayName(TranslationKeys.BUTTON_GIVE_FIREWORK_ALL.getTranslation());
			gall.setItemMeta(gallMeta);

			// Every give button sits 27 slots after its plain counterpart: aqua 0 to 27, red 12 to
			// 39, all 17 to 44. Code that maps clicks back to colours can subtract 27 to reach the
			// plain slot.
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

		// Opened only after every slot is filled, so the player sees the full layout at once.
		player.openInventory(inv);
	}
}
