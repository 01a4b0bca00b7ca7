/*
 * Keeps each player's custom firework choices as entries in static lists of player names, one list
 * per color, fade color, shape, power level and toggle, and turns those choices into a spawned
 * firework. OwnFirework builds a 54-slot menu and marks a button with a Silk Touch enchantment
 * when the player's name is in that button's list. The click handler finds the menu by its title,
 * changes the lists according to the raw slot, and reopens the menu so the markers show the new
 * state. Launching reads every list in myFirework; saving first fills in defaults through
 * CheckFirework. After a ride, the player's name sits in FalLDamage for 140 ticks, and any damage
 * to that player is cancelled during that time.
 */
package nl.dorbelio.advancedfirework.inventories;

import java.util.ArrayList;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.configs.MenuItemsO;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.Messages;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;
import nl.dorbelio.advancedfirework.utilities.TranslationUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * All state is held in static fields, so every instance of this listener shares the same lists,
 * and a player's settings last until they are reset, the player quits, or cleanup runs.
 */
public class MenuOwn implements Listener {

	/** Clear all setting lists */
	public static void cleanup() {
		// Empties every settings list for all players at once, FalLDamage included, and sends no
		// message; remove, by contrast, drops only one name and leaves FalLDamage alone.
		ColorAqua.clear();
		ColorBlack.clear();
		ColorBlue.clear();
		ColorFuchsia.clear();
		ColorGray.clear();
		ColorGreen.clear();
		ColorLime.clear();
		ColorMaroon.clear();
		ColorNavy.clear();
		ColorOlive.clear();
		ColorOrange.clear();
		ColorPurple.clear();
		ColorRed.clear();
		ColorSilver.clear();
		ColorTeal.clear();
		ColorWhite.clear();
		ColorYellow.clear();
		FadeColorAqua.clear();
		FadeColorBlack.clear();
		FadeColorBlue.clear();
		FadeColorFuchsia.clear();
		FadeColorGray.clear();
		FadeColorGreen.clear();
		FadeColorLime.clear();
		FadeColorMaroon.clear();
		FadeColorNavy.clear();
		FadeColorOlive.clear();
		FadeColorOrange.clear();
		FadeColorPurple.clear();
		FadeColorRed.clear();
		FadeColorSilver.clear();
		FadeColorTeal.clear();
		FadeColorWhite.clear();
		FadeColorYellow.clear();
		FalLDamage.clear();
		OFlicker.clear();
		Opower1.clear();
		Opower2.clear();
		Opower3.clear();
		ORide.clear();
		OTrail.clear();
		TypeBall.clear();
		TypeLargeBall.clear();
		TypeStar.clear();
		TypeBurst.clear();
		TypeCreeper.clear();
	}

	/** Open the own firework inventory */
	public static void OwnFirework(Player player) {

		// Six rows of nine slots, numbered 0 to 53. The title comes from MenuTitles under the key
		// Own-firework, and the click handler recognises this menu only by that title through
		// MenuTitles.isTitle, so both places must use the same key.
		Inventory inv = Bukkit.createInventory(null, 54, MenuTitles.MT.getString("Own-firework"));
		/*
		 * Creating Colors
		 */
		// Aqua
		ItemStack aqua = ItemUtil.getItem(MenuItemsO.MIO, 1);
		// Item numbers 1 to 17 in MenuItemsO are the base stacks for the seventeen colors. Each
		// meta is read now and edited below, but it reaches the stack only when setItemMeta writes
		// it back, because Bukkit hands out a copy of the meta.
		ItemMeta aquaMeta = aqua.getItemMeta();
		// Black
		ItemStack black = ItemUtil.getItem(MenuItemsO.MIO, 2);
		// Each color follows the same pattern: the base stack, then its meta, which stays
		// unchanged until the naming step further down.
		ItemMeta blackMeta = black.getItemMeta();
		// Blue
		ItemStack blue = ItemUtil.getItem(MenuItemsO.MIO, 3);
		ItemMeta blueMeta = blue.getItemMeta();
		// Fuchsia
		ItemStack fuchsia = ItemUtil.getItem(MenuItemsO.MIO, 4);
		ItemMeta fuchsiaMeta = fuchsia.getItemMeta();
		// Gray
		ItemStack gray = ItemUtil.getItem(MenuItemsO.MIO, 5);
		ItemMeta grayMeta = gray.getItemMeta();
		// Green
		ItemStack green = ItemUtil.getItem(MenuItemsO.MIO, 6);
		ItemMeta greenMeta = green.getItemMeta();
		// Lime
		ItemStack lime = ItemUtil.getItem(MenuItemsO.MIO, 7);
		ItemMeta limeMeta = lime.getItemMeta();
		// Maroon
		ItemStack maroon = ItemUtil.getItem(MenuItemsO.MIO, 8);
		ItemMeta maroonMeta = maroon.getItemMeta();
		// Navy
		ItemStack navy = ItemUtil.getItem(MenuItemsO.MIO, 9);
		ItemMeta navyMeta = navy.getItemMeta();
		// Olive
		ItemStack olive = ItemUtil.getItem(MenuItemsO.MIO, 10);
		ItemMeta oliveMeta = olive.getItemMeta();
		// Orange
		ItemStack orange = ItemUtil.getItem(MenuItemsO.MIO, 11);
		ItemMeta orangeMeta = orange.getItemMeta();
		// purple
		ItemStack purple = ItemUtil.getItem(MenuItemsO.MIO, 12);
		ItemMeta purpleMeta = purple.getItemMeta();
		// Red
		ItemStack red = ItemUtil.getItem(MenuItemsO.MIO, 13);
		ItemMeta redMeta = red.getItemMeta();
		// Silver
		ItemStack silver = ItemUtil.getItem(MenuItemsO.MIO, 14);
		ItemMeta silverMeta = silver.getItemMeta();
		// Teal
		ItemStack teal = ItemUtil.getItem(MenuItemsO.MIO, 15);
		ItemMeta tealMeta = teal.getItemMeta();
		// White
		ItemStack white = ItemUtil.getItem(MenuItemsO.MIO, 16);
		ItemMeta whiteMeta = white.getItemMeta();
		// Yellow
		ItemStack yellow = ItemUtil.getItem(MenuItemsO.MIO, 17);
		ItemMeta yellowMeta = yellow.getItemMeta();

		/*
		 * Creating FadeColors
		 */
		// Aqua
		ItemStack Faqua = aqua.clone();
		// The fade buttons are clones of the color stacks, taken before any color meta is written
		// back. Their meta is also read from the original color stack, which still holds the
		// unmodified meta, so fade and main buttons start out identical.
		ItemMeta FaquaMeta = aqua.getItemMeta();
		// Black
		ItemStack Fblack = black.clone();
		// Each fade stack is an independent clone, so writing its meta later does not change the
		// matching main color button.
		ItemMeta FblackMeta = black.getItemMeta();
		// Blue
		ItemStack Fblue = blue.clone();
		ItemMeta FblueMeta = blue.getItemMeta();
		// Fuchsia
		ItemStack Ffuchsia = fuchsia.clone();
		ItemMeta FfuchsiaMeta = fuchsia.getItemMeta();
		// Gray
		ItemStack Fgray = gray.clone();
		ItemMeta FgrayMeta = gray.getItemMeta();
		// Green
		ItemStack Fgreen = green.clone();
		ItemMeta FgreenMeta = green.getItemMeta();
		// Lime
		ItemStack Flime = lime.clone();
		ItemMeta FlimeMeta = lime.getItemMeta();
		// Maroon
		ItemStack Fmaroon = maroon.clone();
		ItemMeta FmaroonMeta = maroon.getItemMeta();
		// Navy
		ItemStack Fnavy = navy.clone();
		ItemMeta FnavyMeta = navy.getItemMeta();
		// Olive
		ItemStack Folive = olive.clone();
		ItemMeta FoliveMeta = olive.getItemMeta();
		// Orange
		ItemStack Forange = orange.clone();
		ItemMeta ForangeMeta = orange.getItemMeta();
		// purple
		ItemStack Fpurple = purple.clone();
		ItemMeta FpurpleMeta = purple.getItemMeta();
		// Red
		ItemStack Fred = red.clone();
		ItemMeta FredMeta = red.getItemMeta();
		// Silver
		ItemStack Fsilver = silver.clone();
		ItemMeta FsilverMeta = silver.getItemMeta();
		// Teal
		ItemStack Fteal = teal.clone();
		ItemMeta FtealMeta = teal.getItemMeta();
		// White
		ItemStack Fwhite = white.clone();
		ItemMeta FwhiteMeta = white.getItemMeta();
		// Yellow
		ItemStack Fyellow = yellow.clone();
		ItemMeta FyellowMeta = yellow.getItemMeta();
		
		
		/*
		 * firework power
		 */
		// Power 1
		ItemStack power1 = ItemUtil.getItem(MenuItemsO.MIO, 18);
		// Items 18 to 20 in MenuItemsO are the three power buttons, kept in power order so that
		// slot 18 maps to power 1.
		ItemMeta power1m = power1.getItemMeta();
		// Power 2
		ItemStack power2 = ItemUtil.getItem(MenuItemsO.MIO, 19);
		ItemMeta power2m = power2.getItemMeta();
		// Power 3
		ItemStack power3 = ItemUtil.getItem(MenuItemsO.MIO, 20);
		ItemMeta power3m = power3.getItemMeta();
		
		/*
		 * firework types
		 */
		// Ball
		ItemStack b = ItemUtil.getItem(MenuItemsO.MIO, 21);
		// Items 21 to 25 in MenuItemsO are the shape buttons, created in the order given by the
		// comments above each one.
		ItemMeta bm = b.getItemMeta();
		// Large Ball
		ItemStack lb = ItemUtil.getItem(MenuItemsO.MIO, 22);
		ItemMeta lbm = lb.getItemMeta();
		// Burst
		ItemStack rst = ItemUtil.getItem(MenuItemsO.MIO, 23);
		ItemMeta rstm = rst.getItemMeta();
		// Star
		ItemStack s = ItemUtil.getItem(MenuItemsO.MIO, 24);
		ItemMeta sm = s.getItemMeta();
		// Creeper
		ItemStack c = ItemUtil.getItem(MenuItemsO.MIO, 25);
		ItemMeta cm = c.getItemMeta();

		/*
		 * Context Buttons
		 */
		// Launch
		ItemStack Launch = ItemUtil.getItem(MenuItemsO.MIO, 29);
		// Launch is item 29, although it is created before Trail, Flicker and Ride (items 26 to
		// 28); the order of creation has no effect on the slots.
		ItemMeta LaunchM = Launch.getItemMeta();
		// Trail
		ItemStack Trail = ItemUtil.getItem(MenuItemsO.MIO, 26);
		ItemMeta TrailM = Trail.getItemMeta();
		// Flicker
		ItemStack Flicker = ItemUtil.getItem(MenuItemsO.MIO, 27);
		ItemMeta FlickerM = Flicker.getItemMeta();
		// Ride
		ItemStack Ride = ItemUtil.getItem(MenuItemsO.MIO, 28);
		ItemMeta RideM = Ride.getItemMeta();		
		// Reset
		ItemStack Reset = ItemUtil.getItem(MenuItemsO.MIO, 30);
		// Reset is item 30 in MenuItemsO, the last entry this menu reads from that config.
		ItemMeta ResetM = Reset.getItemMeta();
		// Save
		ItemStack save = new ItemStack(Material.ANVIL);
		// Save is a plain anvil built here instead of being read from MenuItemsO, so the menu
		// config does not change its material.
		ItemMeta savem = save.getItemMeta();

		/*
		 * Creating ItemMeta
		 */
		// Aqua
		aquaMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.AQUA));
		// A Silk Touch enchantment marks a chosen option; the true argument lets addEnchant ignore
		// level limits. Every button bound to a list uses this same check, so the marker always
		// shows list membership at the moment the menu was built.
		if (ColorAqua.contains(player.getName())) {
			aquaMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		// Only this write-back puts the translated name and the marker onto the stack placed in
		// the inventory.
		aqua.setItemMeta(aquaMeta);

		// Black
		blackMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.BLACK));
		// The black button uses the same pattern as aqua: translated name, marker if chosen, then
		// write-back.
		if (ColorBlack.contains(player.getName())) {
			blackMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		black.setItemMeta(blackMeta);

		// Blue
		blueMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.BLUE));
		if (ColorBlue.contains(player.getName())) {
			blueMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		blue.setItemMeta(blueMeta);

		// Fuchsia
		fuchsiaMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.FUCHSIA));
		if (ColorFuchsia.contains(player.getName())) {
			fuchsiaMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		fuchsia.setItemMeta(fuchsiaMeta);

		// Gray
		grayMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.GRAY));
		if (ColorGray.contains(player.getName())) {
			grayMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		gray.setItemMeta(grayMeta);

		// Green
		greenMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.GREEN));
		if (ColorGreen.contains(player.getName())) {
			greenMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		green.setItemMeta(greenMeta);

		// Lime
		limeMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.LIME));
		if (ColorLime.contains(player.getName())) {
			limeMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		lime.setItemMeta(limeMeta);

		// Maroon
		maroonMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.MAROON));
		if (ColorMaroon.contains(player.getName())) {
			maroonMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		maroon.setItemMeta(maroonMeta);

		// Navy
		navyMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.NAVY));
		if (ColorNavy.contains(player.getName())) {
			navyMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		navy.setItemMeta(navyMeta);

		// Olive
		oliveMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.OLIVE));
		if (ColorOlive.contains(player.getName())) {
			oliveMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		olive.setItemMeta(oliveMeta);

		// Orange
		orangeMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.ORANGE));
		if (ColorOrange.contains(player.getName())) {
			orangeMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		orange.setItemMeta(orangeMeta);

		// purple
		purpleMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.PURPLE));
		if (ColorPurple.contains(player.getName())) {
			purpleMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		purple.setItemMeta(purpleMeta);

		// Red
		redMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.RED));
		if (ColorRed.contains(player.getName())) {
			redMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		red.setItemMeta(redMeta);

		// Silver
		silverMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.SILVER));
		if (ColorSilver.contains(player.getName())) {
			silverMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		silver.setItemMeta(silverMeta);

		// Teal
		tealMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.TEAL));
		if (ColorTeal.contains(player.getName())) {
			tealMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		teal.setItemMeta(tealMeta);

		// White
		whiteMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.WHITE));
		if (ColorWhite.contains(player.getName())) {
			whiteMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		white.setItemMeta(whiteMeta);

		// Yellow
		yellowMeta.setDisplayName(TranslationUtil.getColorTranslation(Color.YELLOW));
		if (ColorYellow.contains(player.getName())) {
			yellowMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		yellow.setItemMeta(yellowMeta);

		
		
		// Aqua

		FaquaMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.AQUA));
		// A fade button's name is the fade prefix translation followed by the same color name as
		// its main button, so the two rows differ only by that prefix and their slot row.
		if (FadeColorAqua.contains(player.getName())) {
			FaquaMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		// The fade meta was read from the original color stack, but it is written onto the clone,
		// so the main color button keeps its own name and marker.
		Faqua.setItemMeta(FaquaMeta);

		// Black
		FblackMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.BLACK));
		if (FadeColorBlack.contains(player.getName())) {
			FblackMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fblack.setItemMeta(FblackMeta);
		// Blue
		FblueMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.BLUE));
		if (FadeColorBlue.contains(player.getName())) {
			FblueMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fblue.setItemMeta(FblueMeta);
		// Fuchsia
		FfuchsiaMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.FUCHSIA));
		if (FadeColorFuchsia.contains(player.getName())) {
			FfuchsiaMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Ffuchsia.setItemMeta(FfuchsiaMeta);
		// Gray
		FgrayMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.GRAY));
		if (FadeColorGray.contains(player.getName())) {
			FgrayMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fgray.setItemMeta(FgrayMeta);
		// Green
		FgreenMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.GREEN));
		if (FadeColorGreen.contains(player.getName())) {
			FgreenMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fgreen.setItemMeta(FgreenMeta);
		// Lime
		FlimeMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.LIME));
		if (FadeColorLime.contains(player.getName())) {
			FlimeMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Flime.setItemMeta(FlimeMeta);
		// Maroon
		FmaroonMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.MAROON));
		if (FadeColorMaroon.contains(player.getName())) {
			FmaroonMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		Fmaroon.setItemMeta(FmaroonMeta);
		// Navy
		FnavyMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.NAVY));
		if (FadeColorNavy.contains(player.getName())) {
			FnavyMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fnavy.setItemMeta(FnavyMeta);
		// Olive
		FoliveMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.OLIVE));
		if (FadeColorOlive.contains(player.getName())) {
			FoliveMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Folive.setItemMeta(FoliveMeta);
		// Orange
		ForangeMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.ORANGE));
		if (FadeColorOrange.contains(player.getName())) {
			ForangeMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Forange.setItemMeta(ForangeMeta);
		// purple
		FpurpleMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.PURPLE));
		if (FadeColorPurple.contains(player.getName())) {
			FpurpleMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fpurple.setItemMeta(FpurpleMeta);
		// Red
		FredMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.RED));
		if (FadeColorRed.contains(player.getName())) {
			FredMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fred.setItemMeta(FredMeta);
		// Silver
		FsilverMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.SILVER));
		if (FadeColorSilver.contains(player.getName())) {
			FsilverMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fsilver.setItemMeta(FsilverMeta);
		// Teal
		FtealMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.TEAL));
		if (FadeColorTeal.contains(player.getName())) {
			FtealMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fteal.setItemMeta(FtealMeta);
		// White
		FwhiteMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.WHITE));
		if (FadeColorWhite.contains(player.getName())) {
			FwhiteMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);

		}
		Fwhite.setItemMeta(FwhiteMeta);
		// Yellow
		FyellowMeta.setDisplayName(TranslationKeys.BUTTON_FADE_COLOR_PREFIX.getTranslation() + TranslationUtil.getColorTranslation(Color.YELLOW));
		if (FadeColorYellow.contains(player.getName())) {
			FyellowMeta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		Fyellow.setItemMeta(FyellowMeta);

		

		// Power 1
		power1m.setDisplayName(TranslationKeys.POWER_ONE.getTranslation());
		// The three power buttons mark whichever power list holds the name. The click handler
		// keeps the name in at most one of them, so at most one power button glows.
		if (Opower1.contains(player.getName())) {
			power1m.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		power1.setItemMeta(power1m);
		
		// Power 2
		power2m.setDisplayName(TranslationKeys.POWER_TWO.getTranslation());
		if (Opower2.contains(player.getName())) {
			power2m.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		power2.setItemMeta(power2m);
		
		// Power 3
		power3m.setDisplayName(TranslationKeys.POWER_THREE.getTranslation());
		if (Opower3.contains(player.getName())) {
			power3m.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		power3.setItemMeta(power3m);
		
		// Ball
		bm.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.BALL));
		// Shapes follow the same rule as power: the click handler keeps one shape list at a time,
		// so at most one shape button glows.
		if (TypeBall.contains(player.getName())) {
			bm.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		b.setItemMeta(bm);
		
		// Large Ball
		lbm.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.BALL_LARGE));
		if (TypeLargeBall.contains(player.getName())) {
			lbm.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		lb.setItemMeta(lbm);
		
		// Burst
		rstm.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.BURST));
		if (TypeBurst.contains(player.getName())) {
			rstm.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		rst.setItemMeta(rstm);
		
		// Star
		sm.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.STAR));
		if (TypeStar.contains(player.getName())) {
			sm.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		s.setItemMeta(sm);
		
		// Creeper
		cm.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.CREEPER));
		if (TypeCreeper.contains(player.getName())) {
			cm.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		c.setItemMeta(cm);
		
		
		// Trail
		TrailM.setDisplayName(TranslationKeys.BUTTON_TRAIL.getTranslation());
		// Trail, Flicker and Ride are independent on/off toggles, so any mix of them can be marked
		// at once.
		if (OTrail.contains(player.getName())) {
			TrailM.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		Trail.setItemMeta(TrailM);
		// Flicker
		FlickerM.setDisplayName(TranslationKeys.BUTTON_FLICKER.getTranslation());
		if (OFlicker.contains(player.getName())) {
			FlickerM.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		Flicker.setItemMeta(FlickerM);
		// Ride
		RideM.setDisplayName(TranslationKeys.BUTTON_RIDE.getTranslation());
		if (ORide.contains(player.getName())) {
			RideM.addEnchant(Enchantment.SILK_TOUCH, 1, true);
		}
		Ride.setItemMeta(RideM);
		// Launch
		LaunchM.setDisplayName(TranslationKeys.BUTTON_LAUNCH.getTranslation());
		// Launch and Reset are actions rather than settings, so they get a name but never a
		// marker.
		Launch.setItemMeta(LaunchM);
		// Reset
		ResetM.setDisplayName(TranslationKeys.BUTTON_RESET.getTranslation());
		Reset.setItemMeta(ResetM);

		// Save Menu
		savem.setDisplayName(TranslationKeys.BUTTON_SAVE.getTranslation());
		// The lore is built by ItemUtil.getPermissionLore from the player and the af.save node.
		// The click handler checks the same node again before saving.
		savem.setLore(ItemUtil.getPermissionLore(player, "af.save"));
		save.setItemMeta(savem);
		/*
		 * Setting the items
		 */
		// Colors
		inv.setItem(0, aqua);
		// Colors fill slots 0 to 16 in the same order as the click handler's cases 0 to 16; slot
		// 17 stays empty and does nothing when clicked.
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
	
		// Power
		inv.setItem(18, power1);
		// The power buttons sit in slots 18 to 20, matching cases 18 to 20. Slot 21 stays empty to
		// separate power from shape.
		inv.setItem(19, power2);	
		inv.setItem(20, power3);
		
		// Types
		inv.setItem(22, b);
		// The shape buttons sit in slots 22 to 26; case 24 is the third shape button and case 25
		// the fourth, following the order in which they are placed here.
		inv.setItem(23, lb);	
		inv.setItem(24, rst);
		inv.setItem(25, s);
		inv.setItem(26, c);
		
		// FadeColor
		inv.setItem(27, Faqua);
		// Fade colors fill slots 27 to 43 in the same color order as the top row, so a fade slot
		// is its main color slot plus 27; slot 44 stays empty.
		inv.setItem(28, Fblack);
		inv.setItem(29, Fblue);
		inv.setItem(30, Ffuchsia);
		inv.setItem(31, Fgray);
		inv.setItem(32, Fgreen);
		inv.setItem(33, Flime);
		inv.setItem(34, Fmaroon);
		inv.setItem(35, Fnavy);
		inv.setItem(36, Folive);
		inv.setItem(37, Forange);
		inv.setItem(38, Fpurple);
		inv.setItem(39, Fred);
		inv.setItem(40, Fsilver);
		inv.setItem(41, Fteal);
		inv.setItem(42, Fwhite);
		inv.setItem(43, Fyellow);

		
		// Bottom row: Trail 45, Flicker 46, Ride 47, Launch 49, Save 52, Reset 53, with 48, 50 and
		// 51 left empty. The click handler dispatches on raw slot alone, so any slot change here
		// must be matched in its switch.
		inv.setItem(45, Trail);
		inv.setItem(46, Flicker);	
		inv.setItem(47, Ride);
		inv.setItem(49, Launch);
		inv.setItem(53, Reset);
		inv.setItem(52, save);
	
		// Opening a new inventory replaces the one already open, which is how every click
		// refreshes the markers.
		player.openInventory(inv);
	}

	/** Handle clicks in the own firework inventory */
	@EventHandler
	private void onInventoryClickOwnFirework(InventoryClickEvent event) {
		// Only views whose title MenuTitles matches to the Own-firework key are handled; every
		// other inventory click passes through untouched.
		if (!(MenuTitles.isTitle(event.getView().getTitle(), "Own-firework"))) {
			return;
		}
		// getWhoClicked returns a HumanEntity, which is cast to Player to reach the name, messages
		// and sounds.
		Player player = (Player) event.getWhoClicked();
		// The click is cancelled before any slot check, so nothing can be taken from or placed
		// into this view, including slots in the player's own inventory shown below it.
		event.setCancelled(true);
		// Null, air and meta-less stacks are ignored, so clicks on the empty slots 17, 21, 44, 48,
		// 50 and 51 do nothing beyond the cancel.
		if (event.getCurrentItem() != null) {
			if (event.getCurrentItem().getType() != Material.AIR) {
				if (event.getCurrentItem().hasItemMeta()) {
					// Raw slots 0 to 53 are the menu itself; raw slot 54 and above belong to the
					// player's inventory and match no case, so clicking there only cancels.
					switch (event.getRawSlot()) {
					case 0:
						// Add firework colors
						if (!(ColorAqua.contains(player.getName()))) {
							// Each color case toggles: a missing name is added, a present one
							// removed, so this path never stores the name twice. For example, two
							// clicks on slot 0 leave ColorAqua as it was.
							ColorAqua.add(player.getName());
						// Remove firework colors
						} else {
							ColorAqua.remove(player.getName());
						}
						// The menu is rebuilt after every toggle so the Silk Touch marker follows
						// the list at once.
						OwnFirework(player);
						break;

					// Slot 1 toggles black in the same way; every case from 0 to 16 is one color
					// toggle.
					case 1:
						// Add firework colors
						if (!(ColorBlack.contains(player.getName()))) {
							ColorBlack.add(player.getName());
						// Remove firework colors
						} else {
							ColorBlack.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 2:
						// Add firework colors
						if (!(ColorBlue.contains(player.getName()))) {
							ColorBlue.add(player.getName());
						// Remove firework colors
						} else {
							ColorBlue.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 3:
						// Add firework colors
						if (!(ColorFuchsia.contains(player.getName()))) {
							ColorFuchsia.add(player.getName());
						// Remove firework colors
						} else {
							ColorFuchsia.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 4:
						// Add firework colors
						if (!(ColorGray.contains(player.getName()))) {
							ColorGray.add(player.getName());
						// Remove firework colors
						} else {
							ColorGray.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 5:
						// Add firework colors
						if (!(ColorGreen.contains(player.getName()))) {
							ColorGreen.add(player.getName());
						// Remove firework colors
						} else {
							ColorGreen.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 6:
						// Add firework colors
						if (!(ColorLime.contains(player.getName()))) {
							ColorLime.add(player.getName());
						// Remove firework colors
						} else {
							ColorLime.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 7:
						// Add firework colors
						if (!(ColorMaroon.contains(player.getName()))) {
							ColorMaroon.add(player.getName());
						// Remove firework colors
						} else {
							ColorMaroon.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 8:
						// Add firework colors
						if (!(ColorNavy.contains(player.getName()))) {
							ColorNavy.add(player.getName());
						// Remove firework colors
						} else {
							ColorNavy.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 9:
						// Add firework colors
						if (!(ColorOlive.contains(player.getName()))) {
							ColorOlive.add(player.getName());
						// Remove firework colors
						} else {
							ColorOlive.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 10:
						// Add firework colors
						if (!(ColorOrange.contains(player.getName()))) {
							ColorOrange.add(player.getName());
						// Remove firework colors
						} else {
							ColorOrange.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 11:
						// Add firework colors
						if (!(ColorPurple.contains(player.getName()))) {
							ColorPurple.add(player.getName());
						// Remove firework colors
						} else {
							ColorPurple.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 12:
						// Add firework colors
						if (!(ColorRed.contains(player.getName()))) {
							ColorRed.add(player.getName());
						// Remove firework colors
						} else {
							ColorRed.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 13:
						// Add firework colors
						if (!(ColorSilver.contains(player.getName()))) {
							ColorSilver.add(player.getName());
						// Remove firework colors
						} else {
							ColorSilver.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 14:
						// Add firework colors
						if (!(ColorTeal.contains(player.getName()))) {
							ColorTeal.add(player.getName());
						// Remove firework colors
						} else {
							ColorTeal.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 15:
						// Add firework colors
						if (!(ColorWhite.contains(player.getName()))) {
							ColorWhite.add(player.getName());
						// Remove firework colors
						} else {
							ColorWhite.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 16:
						// Add firework colors
						if (!(ColorYellow.contains(player.getName()))) {
							ColorYellow.add(player.getName());
						// Remove firework colors
						} else {
							ColorYellow.remove(player.getName());
						}
						OwnFirework(player);
						break;
					
						
					/*
					 * Power
					 */
					case 18:
						// Select firework power
						if (!(Opower1.contains(player.getName()))) {
							// Picking a power adds the name and removes it from the other two
							// lists, so power is exclusive. Clicking the power that is already
							// chosen leaves the lists unchanged and only reopens the menu.
							Opower1.add(player.getName());
							Opower2.remove(player.getName());
							Opower3.remove(player.getName());
							OwnFirework(player);
						}
						OwnFirework(player);
						break;
					case 19:
						// Select firework power
						if (!(Opower2.contains(player.getName()))) {
							// For example, with power 1 chosen, clicking slot 19 adds the name to
							// Opower2 and drops it from Opower1, so only the middle button glows
							// afterwards.
							Opower2.add(player.getName());
							Opower1.remove(player.getName());
							Opower3.remove(player.getName());
							OwnFirework(player);
						}						
						OwnFirework(player);
						break;
					case 20:
						// Select firework power
						if (!(Opower3.contains(player.getName()))) {
							Opower3.add(player.getName());
							Opower1.remove(player.getName());
							Opower2.remove(player.getName());
							OwnFirework(player);
						}						
						OwnFirework(player);
						break;
						
					/*
					 * Types
					 */
					
					case 22:
						// Select firework type
						if (!(TypeBall.contains(player.getName()))) {
							// Shapes are exclusive like power: picking one adds the name and
							// removes it from the four other shape lists, while clicking the
							// current shape changes nothing.
							TypeBall.add(player.getName());
							TypeLargeBall.remove(player.getName());
							TypeStar.remove(player.getName());
							TypeBurst.remove(player.getName());
							TypeCreeper.remove(player.getName());
							OwnFirework(player);
						}						
						OwnFirework(player);
						break;
					case 23:
						// Select firework type
						if (!(TypeLargeBall.contains(player.getName()))) {
							TypeLargeBall.add(player.getName());
							TypeBall.remove(player.getName());
							TypeStar.remove(player.getName());
							TypeBurst.remove(player.getName());
							TypeCreeper.remove(player.getName());
							OwnFirework(player);
						}						
						OwnFirework(player);
						break;
					case 24:
						// Select firework type
						if (!(TypeBurst.contains(player.getName()))) {
							// Case 24 selects TypeBurst and case 25 TypeStar, which matches the
							// order in which the shape stacks are placed in slots 24 and 25.
							TypeBurst.add(player.getName());
							TypeBall.remove(player.getName());
							TypeLargeBall.remove(player.getName());
							TypeStar.remove(player.getName());
							TypeCreeper.remove(player.getName());
							OwnFirework(player);
						}						
						OwnFirework(player);
						break;
					case 25:
						// Select firework type
						if (!(TypeStar.contains(player.getName()))) {
							TypeStar.add(player.getName());
							TypeBall.remove(player.getName());
							TypeLargeBall.remove(player.getName());
							TypeBurst.remove(player.getName());
							TypeCreeper.remove(player.getName());
							OwnFirework(player);
						}						
						OwnFirework(player);
						break;
					case 26:
						// Select firework type
						if (!(TypeCreeper.contains(player.getName()))) {
							TypeCreeper.add(player.getName());
							TypeBall.remove(player.getName());
							TypeLargeBall.remove(player.getName());
							TypeStar.remove(player.getName());
							TypeBurst.remove(player.getName());
							OwnFirework(player);
						}						
						OwnFirework(player);
						break;
					
					/*
					 * Fading Colors
					 */
	
					case 27:
						// Add fade colors
						if (!(FadeColorAqua.contains(player.getName()))) {
							// Fade colors toggle independently, like the main colors, so any
							// number can be chosen at once.
							FadeColorAqua.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorAqua.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 28:
						// Add fade colors
						if (!(FadeColorBlack.contains(player.getName()))) {
							FadeColorBlack.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorBlack.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 29:
						// Add fade colors
						if (!(FadeColorBlue.contains(player.getName()))) {
							FadeColorBlue.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorBlue.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 30:
						// Add fade colors
						if (!(FadeColorFuchsia.contains(player.getName()))) {
							FadeColorFuchsia.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorFuchsia.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 31:
						// Add fade colors
						if (!(FadeColorGray.contains(player.getName()))) {
							FadeColorGray.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorGray.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 32:
						// Add fade colors
						if (!(FadeColorGreen.contains(player.getName()))) {
							FadeColorGreen.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorGreen.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 33:
						// Add fade colors
						if (!(FadeColorLime.contains(player.getName()))) {
							FadeColorLime.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorLime.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 34:
						// Add fade colors
						if (!(FadeColorMaroon.contains(player.getName()))) {
							FadeColorMaroon.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorMaroon.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 35:
						// Add fade colors
						if (!(FadeColorNavy.contains(player.getName()))) {
							FadeColorNavy.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorNavy.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 36:
						// Add fade colors
						if (!(FadeColorOlive.contains(player.getName()))) {
							FadeColorOlive.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorOlive.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 37:
						// Add fade colors
						if (!(FadeColorOrange.contains(player.getName()))) {
							FadeColorOrange.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorOrange.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 38:
						// Add fade colors
						if (!(FadeColorPurple.contains(player.getName()))) {
							FadeColorPurple.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorPurple.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 39:
						// Add fade colors
						if (!(FadeColorRed.contains(player.getName()))) {
							FadeColorRed.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorRed.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 40:
						// Add fade colors
						if (!(FadeColorSilver.contains(player.getName()))) {
							FadeColorSilver.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorSilver.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 41:
						// Add fade colors
						if (!(FadeColorTeal.contains(player.getName()))) {
							FadeColorTeal.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorTeal.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 42:
						// Add fade colors
						if (!(FadeColorWhite.contains(player.getName()))) {
							FadeColorWhite.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorWhite.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 43:
						// Add fade colors
						if (!(FadeColorYellow.contains(player.getName()))) {
							FadeColorYellow.add(player.getName());
						// Remove fade colors
						} else {
							FadeColorYellow.remove(player.getName());
						}
						OwnFirework(player);
						break;					
					

					/*
					 * Context Button
					 */
					
					
					case 45:
						// Trail
						if (!(OTrail.contains(player.getName()))) {
							// Trail is a plain toggle with no exclusivity and no option check.
							OTrail.add(player.getName());
						} else {
							OTrail.remove(player.getName());
						}
						OwnFirework(player);
						break;

					case 46:
						// Flicker
						if (!(OFlicker.contains(player.getName()))) {
							OFlicker.add(player.getName());
						} else {
							OFlicker.remove(player.getName());
						}
						OwnFirework(player);
						break;			

					case 47:
						// Ride
						if(Options.o.getString("Own-Firework-Ride").equalsIgnoreCase("true")) {
							if (!(ORide.contains(player.getName()))) {
								ORide.add(player.getName());
							} else {
								ORide.remove(player.getName());
							}
						} else {
							player.sendMessage(Messages.F + ChatColor.RED + " Ride is disabled");
						}
						OwnFirework(player);
						break;	
						
					case 49:
						// Launching is refused while the name is in FalLDamage, so a player cannot
						// fire again during the 140-tick window after a ride; the click then does
						// nothing and the menu stays open.
						if (!(FalLDamage.contains(player.getName()))) {
							// The firework is spawned before the menu closes; myFirework is an
							// instance method, so it runs on this listener's own instance.
							myFirework(player);
							player.closeInventory();
						}
						break;

					case 52:
						// Saving needs the af.save node; without it the player hears the dragon
						// growl and gets the no-permission message, and no settings change.
						if(player.hasPermission("af.save")) {
							// CheckFirework may add default entries to the lists before the save
							// menu opens, so the player's settings can change here.
							CheckFirework(player);
						} else {
							player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
							player.sendMessage(Messages.noPermission());
						}
						
						break;

					case 53:
						// Reset clears all of the player's settings and sends the reset message,
						// then rebuilds the menu with every marker gone.
						remove(player);
						OwnFirework(player);
						break;
					}
				}
			}
		}
	}

	// Trail
	public static ArrayList<String> OTrail = new ArrayList<String>();

	// Flicker
	public static ArrayList<String> OFlicker = new ArrayList<String>();

	// Firework Fade Colors
	public static ArrayList<String> FadeColorAqua = new ArrayList<String>();
	/**
	 * Each fade list holds the names of players who picked that fade color. One name can be in
	 * several fade lists, and every one becomes a fade color of the effect. Names, not UUIDs, are
	 * the keys.
	 */
	public static ArrayList<String> FadeColorBlack = new ArrayList<String>();
	public static ArrayList<String> FadeColorBlue = new ArrayList<String>();
	public static ArrayList<String> FadeColorFuchsia = new ArrayList<String>();
	public static ArrayList<String> FadeColorGray = new ArrayList<String>();
	public static ArrayList<String> FadeColorGreen = new ArrayList<String>();
	public static ArrayList<String> FadeColorLime = new ArrayList<String>();
	public static ArrayList<String> FadeColorMaroon = new ArrayList<String>();
	public static ArrayList<String> FadeColorNavy = new ArrayList<String>();
	public static ArrayList<String> FadeColorOlive = new ArrayList<String>();
	public static ArrayList<String> FadeColorOrange = new ArrayList<String>();
	public static ArrayList<String> FadeColorPurple = new ArrayList<String>();
	public static ArrayList<String> FadeColorRed = new ArrayList<String>();
	public static ArrayList<String> FadeColorSilver = new ArrayList<String>();
	public static ArrayList<String> FadeColorTeal = new ArrayList<String>();
	public static ArrayList<String> FadeColorWhite = new ArrayList<String>();
	public static ArrayList<String> FadeColorYellow = new ArrayList<String>();
	
	// Firework Colors
	public static ArrayList<String> ColorAqua = new ArrayList<String>();
	/**
	 * Each color list holds the names of players who picked that main color. Several may be chosen
	 * at once, and at least one is needed before myFirework adds any effect.
	 */
	public static ArrayList<String> ColorBlack = new ArrayList<String>();
	public static ArrayList<String> ColorBlue = new ArrayList<String>();
	public static ArrayList<String> ColorFuchsia = new ArrayList<String>();
	public static ArrayList<String> ColorGray = new ArrayList<String>();
	public static ArrayList<String> ColorGreen = new ArrayList<String>();
	public static ArrayList<String> ColorLime = new ArrayList<String>();
	public static ArrayList<String> ColorMaroon = new ArrayList<String>();
	public static ArrayList<String> ColorNavy = new ArrayList<String>();
	public static ArrayList<String> ColorOlive = new ArrayList<String>();
	public static ArrayList<String> ColorOrange = new ArrayList<String>();
	public static ArrayList<String> ColorPurple = new ArrayList<String>();
	public static ArrayList<String> ColorRed = new ArrayList<String>();
	public static ArrayList<String> ColorSilver = new ArrayList<String>();
	public static ArrayList<String> ColorTeal = new ArrayList<String>();
	public static ArrayList<String> ColorWhite = new ArrayList<String>();
	public static ArrayList<String> ColorYellow = new ArrayList<String>();

	// Firework Types
	public static ArrayList<String> TypeBall = new ArrayList<String>();
	/**
	 * The shape lists hold a name in at most one list when changed through the click handler. If
	 * none holds the name, myFirework uses Ball and CheckFirework stores Large Ball.
	 */
	public static ArrayList<String> TypeLargeBall = new ArrayList<String>();
	public static ArrayList<String> TypeBurst = new ArrayList<String>();
	public static ArrayList<String> TypeStar = new ArrayList<String>();
	public static ArrayList<String> TypeCreeper = new ArrayList<String>();

	// Firework power
	public static ArrayList<String> Opower1 = new ArrayList<String>();
	/**
	 * The power lists map to flight powers 1, 2 and 3; with no entry, myFirework uses power 1 and
	 * CheckFirework stores power 1.
	 */
	public static ArrayList<String> Opower2 = new ArrayList<String>();
	public static ArrayList<String> Opower3 = new ArrayList<String>();

	// Ride
	public static ArrayList<String> ORide = new ArrayList<String>();

	// Falldamage
	public static ArrayList<String> FalLDamage = new ArrayList<String>();

	/** Spawn own firework */
	public void myFirework(Player p) {
		// spawn firework
		Firework fw = (Firework) p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
		// The firework entity spawns at the player's location first; the settings below only reach
		// it when setFireworkMeta runs near the end, so every meta edit must come before that
		// call.
		FireworkMeta fwmeta = fw.getFireworkMeta();

		// Add firework settings
		FireworkEffect.Builder builder = FireworkEffect.builder();

		// firework trail
		if (OTrail.contains(p.getName())) {
			// withTrail and withFlicker only switch those features on, so a player who has not
			// chosen them gets neither.
			builder.withTrail();
		}

		// firework flicker
		if (OFlicker.contains(p.getName())) {
			builder.withFlicker();
		}
		
		/*
		 * Firework Colors
		 */
		if (ColorAqua.contains(p.getName())) {
			// Every chosen color is added to the builder, so one effect can carry many colors.
			// Their order follows these checks, not the order in which the player clicked them.
			builder.withColor(Color.AQUA);
		}
		if (ColorBlack.contains(p.getName())) {
			builder.withColor(Color.BLACK);
		}
		if (ColorBlue.contains(p.getName())) {
			builder.withColor(Color.BLUE);
		}
		if (ColorFuchsia.contains(p.getName())) {
			builder.withColor(Color.FUCHSIA);
		}
		if (ColorGray.contains(p.getName())) {
			builder.withColor(Color.GRAY);
		}
		if (ColorGreen.contains(p.getName())) {
			builder.withColor(Color.GREEN);
		}
		if (ColorLime.contains(p.getName())) {
			builder.withColor(Color.LIME);
		}
		if (ColorMaroon.contains(p.getName())) {
			builder.withColor(Color.MAROON);
		}
		if (ColorNavy.contains(p.getName())) {
			builder.withColor(Color.NAVY);
		}
		if (ColorOlive.contains(p.getName())) {
			builder.withColor(Color.OLIVE);
		}
		if (ColorOrange.contains(p.getName())) {
			builder.withColor(Color.ORANGE);
		}
		if (ColorPurple.contains(p.getName())) {
			builder.withColor(Color.PURPLE);
		}
		if (ColorRed.contains(p.getName())) {
			builder.withColor(Color.RED);
		}
		if (ColorSilver.contains(p.getName())) {
			builder.withColor(Color.SILVER);
		}
		if (ColorTeal.contains(p.getName())) {
			builder.withColor(Color.TEAL);
		}
		if (ColorWhite.contains(p.getName())) {
			builder.withColor(Color.WHITE);
		}
		if (ColorYellow.contains(p.getName())) {
			builder.withColor(Color.YELLOW);
		}
		
		/*
		 * Firework Fade Colors
		 */
		if (FadeColorAqua.contains(p.getName())) {
			// Every chosen fade color is added in the same way; the fades only appear if the
			// effect is added below, which needs a main color.
			builder.withFade(Color.AQUA);
		}
		if (FadeColorBlack.contains(p.getName())) {
			builder.withFade(Color.BLACK);
		}
		if (FadeColorBlue.contains(p.getName())) {
			builder.withFade(Color.BLUE);
		}
		if (FadeColorFuchsia.contains(p.getName())) {
			builder.withFade(Color.FUCHSIA);
		}
		if (FadeColorGray.contains(p.getName())) {
			builder.withFade(Color.GRAY);
		}
		if (FadeColorGreen.contains(p.getName())) {
			builder.withFade(Color.GREEN);
		}
		if (FadeColorLime.contains(p.getName())) {
			builder.withFade(Color.LIME);
		}
		if (FadeColorMaroon.contains(p.getName())) {
			builder.withFade(Color.MAROON);
		}
		if (FadeColorNavy.contains(p.getName())) {
			builder.withFade(Color.NAVY);
		}
		if (FadeColorOlive.contains(p.getName())) {
			builder.withFade(Color.OLIVE);
		}
		if (FadeColorOrange.contains(p.getName())) {
			builder.withFade(Color.ORANGE);
		}
		if (FadeColorPurple.contains(p.getName())) {
			builder.withFade(Color.PURPLE);
		}
		if (FadeColorRed.contains(p.getName())) {
			builder.withFade(Color.RED);
		}
		if (FadeColorSilver.contains(p.getName())) {
			builder.withFade(Color.SILVER);
		}
		if (FadeColorTeal.contains(p.getName())) {
			builder.withFade(Color.TEAL);
		}
		if (FadeColorWhite.contains(p.getName())) {
			builder.withFade(Color.WHITE);
		}
		if (FadeColorYellow.contains(p.getName())) {
			builder.withFade(Color.YELLOW);
		}
		/*
		 * Firework Types
		 */
		if(TypeBall.contains(p.getName())) {
			// Each with call replaces the shape set earlier, so if several shape lists held the
			// name, the last matching check here would win.
			builder.with(Type.BALL);
		}
		if(TypeLargeBall.contains(p.getName())) {
			builder.with(Type.BALL_LARGE);
		}
		if(TypeBurst.contains(p.getName())) {
			builder.with(Type.BURST);
		}
		if(TypeStar.contains(p.getName())) {
			builder.with(Type.STAR);
		}
		if(TypeCreeper.contains(p.getName())) {
			builder.with(Type.CREEPER);
		}
		if(!(TypeBall.contains(p.getName())) && !(TypeLargeBall.contains(p.getName())) && !(TypeBurst.contains(p.getName())) && !(TypeStar.contains(p.getName())) && !(TypeCreeper.contains(p.getName()))) {
			// With no shape chosen, Ball is used. This does not change the lists, unlike the Large
			// Ball default in CheckFirework.
			builder.with(Type.BALL);
		}
		// Add firework Effect
		if (ColorAqua.contains(p.getName()) || ColorBlack.contains(p.getName()) || ColorBlue.contains(p.getName())
				|| ColorFuchsia.contains(p.getName()) || ColorGray.contains(p.getName())
				|| ColorGreen.contains(p.getName()) || ColorLime.contains(p.getName())
				|| ColorMaroon.contains(p.getName()) || ColorNavy.contains(p.getName())
				|| ColorOlive.contains(p.getName()) || ColorOrange.contains(p.getName())
				|| ColorPurple.contains(p.getName()) || ColorRed.contains(p.getName())
				|| ColorSilver.contains(p.getName()) || ColorTeal.contains(p.getName())
				|| ColorWhite.contains(p.getName()) || ColorYellow.contains(p.getName())) {
			// The effect is added only when at least one main color is chosen, because Bukkit's
			// builder refuses to build an effect with no color. Without one, the rocket flies with
			// no explosion effect, and any chosen fades, shape, trail or flicker are dropped.
			fwmeta.addEffect(builder.build());
		}
		
		
		// Set the power
		if (Opower1.contains(p.getName())) {
			// Each power list is checked in turn; since the click handler keeps one at a time,
			// only one setPower call normally runs.
			fwmeta.setPower(1);
		}
		if (Opower2.contains(p.getName())) {
			fwmeta.setPower(2);
		}
		if (Opower3.contains(p.getName())) {
			fwmeta.setPower(3);
		}
		
		if(ORide.contains(p.getName())) {
			// The player is mounted as a passenger, and timer puts the name in FalLDamage for 140
			// ticks so that onPlayerDamage cancels any damage to them in that time.
			fw.addPassenger(p);
			
			timer(p);
		}
		// Power falls back to 1 only when no power list holds the name; the empty if-branch means
		// a chosen power is kept as set above.
		if(Opower1.contains(p.getName()) || Opower2.contains(p.getName()) || Opower3.contains(p.getName())) {
		} else {
			fwmeta.setPower(1);
		}

		// Set the firework meta data
		fw.setFireworkMeta(fwmeta);
		// The entity is tagged with AdvancedFirework.FIREWORK_CUSTOM_NAME after the meta is
		// applied.
		fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
	}

	/** Fill in default settings where none are chosen, then save the firework */
	public void CheckFirework(Player p) {
		
		// Unlike myFirework, defaults here are written into the lists themselves, so later menus
		// show them marked. For example, a player who chose only Red and Star gets Opower1 added,
		// keeps Red and Star, and goes on to the save menu.
		if(!(TypeBall.contains(p.getName())) && !(TypeLargeBall.contains(p.getName())) && !(TypeBurst.contains(p.getName())) && !(TypeStar.contains(p.getName())) && !(TypeCreeper.contains(p.getName()))) {
			// The saved default shape is Large Ball, while a plain launch with no shape uses Ball.
			TypeLargeBall.add(p.getName());
		}
		// Color
		if (!(ColorAqua.contains(p.getName())) && !(ColorBlack.contains(p.getName()))
				&& !(ColorBlue.contains(p.getName())) && !(ColorFuchsia.contains(p.getName()))
				&& !(ColorGray.contains(p.getName())) && !(ColorGreen.contains(p.getName()))
				&& !(ColorLime.contains(p.getName())) && !(ColorMaroon.contains(p.getName()))
				&& !(ColorNavy.contains(p.getName())) && !(ColorOlive.contains(p.getName()))
				&& !(ColorOrange.contains(p.getName())) && !(ColorPurple.contains(p.getName()))
				&& !(ColorRed.contains(p.getName())) && !(ColorSilver.contains(p.getName()))
				&& !(ColorTeal.contains(p.getName())) && !(ColorWhite.contains(p.getName()))
				&& !(ColorYellow.contains(p.getName()))) {
			// Blue is added only when no main color is chosen at all, so a saved firework always
			// has at least one color and therefore an effect.
			ColorBlue.add(p.getName());
		}
		if(!(Opower1.contains(p.getName())) && !(Opower2.contains(p.getName())) && !(Opower3.contains(p.getName()))) {
			// Power 1 is stored when none is chosen, matching the power myFirework falls back to.
			Opower1.add(p.getName());
		}
		// Open the sub menu to save the firework
		MenuSaves.SaveFirework(p);
	}

	/** Reset the player's settings when they leave */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Quitting clears the player's settings through remove, which also sends the reset message
		// to the player who is leaving.
		remove(event.getPlayer());
	}

	/** remove all the Settings **/
	public static void remove(Player p) {
		// remove All Colors
		OTrail.remove(p.getName());
		// Drops the name from every settings list except FalLDamage, so a reset or a quit does not
		// end damage protection early. ArrayList.remove(Object) removes the first match and does
		// nothing when the name is absent.
		OFlicker.remove(p.getName());
		FadeColorAqua.remove(p.getName());
		FadeColorBlack.remove(p.getName());
		FadeColorBlue.remove(p.getName());
		FadeColorFuchsia.remove(p.getName());
		FadeColorGray.remove(p.getName());
		FadeColorGreen.remove(p.getName());
		FadeColorLime.remove(p.getName());
		FadeColorMaroon.remove(p.getName());
		FadeColorNavy.remove(p.getName());
		FadeColorOlive.remove(p.getName());
		FadeColorOrange.remove(p.getName());
		FadeColorPurple.remove(p.getName());
		FadeColorRed.remove(p.getName());
		FadeColorSilver.remove(p.getName());
		FadeColorTeal.remove(p.getName());
		FadeColorWhite.remove(p.getName());
		FadeColorYellow.remove(p.getName());

		ColorAqua.remove(p.getName());
		ColorBlack.remove(p.getName());
		ColorBlue.remove(p.getName());
		ColorFuchsia.remove(p.getName());
		ColorGray.remove(p.getName());
		ColorGreen.remove(p.getName());
		ColorLime.remove(p.getName());
		ColorMaroon.remove(p.getName());
		ColorNavy.remove(p.getName());
		ColorOlive.remove(p.getName());
		ColorOrange.remove(p.getName());
		ColorPurple.remove(p.getName());
		ColorRed.remove(p.getName());
		ColorSilver.remove(p.getName());
		ColorTeal.remove(p.getName());
		ColorWhite.remove(p.getName());
		ColorYellow.remove(p.getName());
		
		TypeBall.remove(p.getName());
		TypeLargeBall.remove(p.getName());
		TypeBurst.remove(p.getName());
		TypeStar.remove(p.getName());
		TypeCreeper.remove(p.getName());
		
		Opower1.remove(p.getName());
		Opower2.remove(p.getName());
		Opower3.remove(p.getName());
		
		ORide.remove(p.getName());
		// The message goes to the player on both paths that call this method: the Reset button and
		// quitting.
		p.sendMessage(Messages.F + "Settings reset!");
	}

	/** Protect the player from damage for 7 seconds **/
	public static void timer(Player p) {
		// The name is added only when absent, so at most one removal task is scheduled per
		// protection window and a new ride in that window does not extend it.
		if (!FalLDamage.contains(p.getName())) {
			FalLDamage.add(p.getName());
			// The delayed task runs on the main server thread after 140 ticks, which is 7 seconds
			// at 20 ticks per second. That is the same thread on which the event handlers read
			// these lists.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(AdvancedFirework.getPlugin(), new Runnable() {
				@Override
				public void run() {
					// The Runnable captures p, so the name is read when the task runs and removed
					// from FalLDamage then.
					FalLDamage.remove(p.getName());
				}
			}, 140L);// 140 ticks = 7 seconds
		}
	}

	/** Cancel Damage from player **/
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		// Applies to every damage cause, not only falls, while the name is in FalLDamage; damage
		// to other entities is left alone.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// The check is by player name, so protection follows whoever holds that name during
			// the window.
			if (FalLDamage.contains(p.getName())) {
				e.setCancelled(true);
			}
		}
	}
}
