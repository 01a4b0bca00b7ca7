/*
 * Shows the firework-type menus and handles clicks in them. openPowerMenu builds one of three
 * power menus, titled from "menu-power1" to "menu-power3". equalExplodeTypes builds the power-zero
 * menu and clears the player's entry in MenuInstanceFirework.type. Every menu puts the same five
 * types at slots 0, 2, 4, 6 and 8, each with lore that depends on the player's permission. Each
 * title has its own handler, which cancels the click and checks the matching permission again. It
 * then opens FireworkInventory's burst menu with a type-and-power key, or stores the chosen Type
 * before opening MenuInstanceFirework.menu.
 */
package nl.dorbelio.advancedfirework.inventories;

import nl.dorbelio.advancedfirework.configs.MenuItemsT;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.Messages;
import nl.dorbelio.advancedfirework.utilities.TranslationUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuPowers implements Listener {
	
	// Power 1 & 2 & 3 menu 
	public static void openPowerMenu(Player player, int power) {
		
		// The title key is built from power, so power 2 gives "menu-power2", which is the title
		// onInventoryClickFW2 matches; a power outside 1 to 3 gives a menu that no handler here
		// answers.
		Inventory inv = Bukkit.createInventory(null, 9, MenuTitles.MT.getString("menu-power" + power));
		
		// Define items and metas
		ItemStack Ball = ItemUtil.getItem(MenuItemsT.MIT, 1);
		// Config items 1 to 5 stand for ball, large ball, burst, star and creeper, in that order,
		// in both menu builders.
		ItemMeta BallMeta = Ball.getItemMeta();
		
		ItemStack LargeBall = ItemUtil.getItem(MenuItemsT.MIT, 2);
		ItemMeta LargeBallMeta = LargeBall.getItemMeta();
		
		ItemStack Brust = ItemUtil.getItem(MenuItemsT.MIT, 3);
		ItemMeta BrustMeta = Brust.getItemMeta();
		
		ItemStack Star = ItemUtil.getItem(MenuItemsT.MIT, 4);
		ItemMeta StarMeta = Star.getItemMeta();
		
		ItemStack Creeper = ItemUtil.getItem(MenuItemsT.MIT, 5);
		ItemMeta CreeperMeta = Creeper.getItemMeta();
		
		// Set name and lore
		BallMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.BALL));
		// The lore only shows the result of the permission check; the click handlers check the
		// same permission strings again before acting.
		BallMeta.setLore(ItemUtil.getPermissionLore(player, "af.ball"));
		Ball.setItemMeta(BallMeta);
		
		LargeBallMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.BALL_LARGE));
		LargeBallMeta.setLore(ItemUtil.getPermissionLore(player, "af.largeball"));
		LargeBall.setItemMeta(LargeBallMeta);
		
		BrustMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.BURST));
		BrustMeta.setLore(ItemUtil.getPermissionLore(player, "af.burst"));
		Brust.setItemMeta(BrustMeta);
		
        StarMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.STAR));
        StarMeta.setLore(ItemUtil.getPermissionLore(player, "af.star"));
		Star.setItemMeta(StarMeta);
		
		CreeperMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(Type.CREEPER));
		CreeperMeta.setLore(ItemUtil.getPermissionLore(player, "af.creeper"));
		Creeper.setItemMeta(CreeperMeta);
		
		// These five slots must match the switch cases in every handler below, or clicks will open
		// the wrong type.
		inv.setItem(0, Ball);
		inv.setItem(2, LargeBall);
		inv.setItem(4, Brust);
		inv.setItem(6, Star);
		inv.setItem(8, Creeper);
		
		player.openInventory(inv);
	   }
	
	// Power 1 menu
	@EventHandler
	private void onInventoryClickFW1(InventoryClickEvent event) 
	{
		
		// Only a view whose title matches the "menu-power1" key gets past this line, so this
		// handler and the other three in this class each act only in their own menu.
		if(!MenuTitles.isTitle(event.getView().getTitle(), "menu-power1")) return;
		
		Player player = (Player) event.getWhoClicked();
		
		// The click is cancelled before the item check, so menu items cannot be taken even when
		// the click is then ignored.
		event.setCancelled(true);
		
		// Clicks on empty slots, or on items without meta, stop here with the click already
		// cancelled.
		if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta())
			return;
			
		switch (event.getRawSlot()) {
		case 0:
			// A player without the permission gets the no-permission message and a dragon growl
			// sound at full volume and normal pitch, and no menu opens.
			if (!player.hasPermission("af.ball")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			// The key joins the type and the power level; here slot 0 in the power-1 menu gives
			// "ball-power1", and the same slot in the power-3 menu gives "ball-power3".
			FireworkInventory.openGUIBurstMenu(player, "ball-power1", true);
			
			break;
		case 2:
			if (!player.hasPermission("af.largeball")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "largeball-power1", true);
			
			break;
		case 4:
			if (!player.hasPermission("af.burst")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "burst-power1", true);
			
			break;
		case 6:
			if (!player.hasPermission("af.star")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "star-power1", true);
			
			break;
		case 8:
			if (!player.hasPermission("af.creeper")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "creeper-power1", true);
			
		break;	
		}
	
		
	   }
	
	// Power 2 menu
	@EventHandler
	private void onInventoryClickFW2(InventoryClickEvent event) 
	{
		
		// This handler works like onInventoryClickFW1, but for the power-2 title and with keys
		// ending in "power2".
		if(!MenuTitles.isTitle(event.getView().getTitle(), "menu-power2")) return;
		
		Player player = (Player) event.getWhoClicked();
		
		event.setCancelled(true);
		
		if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta())
			return;
			
		switch (event.getRawSlot()) {
		case 0:
			if (!player.hasPermission("af.ball")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			// Gives "ball-power2"; the other cases give largeball, burst, star and creeper keys
			// with the same suffix.
			FireworkInventory.openGUIBurstMenu(player, "ball-power2", true);
			
			break;
		case 2:
			if (!player.hasPermission("af.largeball")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "largeball-power2", true);
			
			break;
		case 4:
			if (!player.hasPermission("af.burst")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "burst-power2", true);
			
			break;
		case 6:
			if (!player.hasPermission("af.star")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			FireworkInventory.openGUIBurstMenu(player, "star-power2", true);
			
			break;
			
		case 8:
			if (!player.hasPermission("af.creeper")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			FireworkInventory.openGUIBurstMenu(player, "creeper-power2", true);
			
		break;	
		}
	
		
	   }
	
	// Power 3 menu
	@EventHandler
	private void onInventoryClickFW3(InventoryClickEvent event) 
	{
		
		// This handler works like the power-1 handler, but for the "menu-power3" title and with
		// keys ending in "power3".
		if(!MenuTitles.isTitle(event.getView().getTitle(), "menu-power3")) return;
		
		Player player = (Player) event.getWhoClicked();
		
		event.setCancelled(true);
		
		if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta())
			return;
			
		switch (event.getRawSlot()) {
		case 0:
			if (!player.hasPermission("af.ball")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "ball-power3", true);
			
			break;
		case 2:
			if (!player.hasPermission("af.largeball")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			FireworkInventory.openGUIBurstMenu(player, "largeball-power3", true);
			
			break;
		case 4:
			if (!player.hasPermission("af.burst")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "burst-power3", true);
			
			break;
		case 6:
			if (!player.hasPermission("af.star")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "star-power3", true);
			
			break;
		case 8:
			if (!player.hasPermission("af.creeper")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			FireworkInventory.openGUIBurstMenu(player, "creeper-power3", true);
			
		break;	
		}
	
		
	   }
	
	// Power 0 menu / instance firework menu
	
	public static void equalExplodeTypes(Player player) 
	{		
		// The "power0-types" title links this menu to onInventoryClickEqual.
		Inventory inv = Bukkit.createInventory(null, 9, MenuTitles.MT.getString("power0-types"));
		
		
		ItemStack Ball = ItemUtil.getItem(MenuItemsT.MIT, 1);
		ItemMeta BallMeta = Ball.getItemMeta();
		
		ItemStack LargeBall = ItemUtil.getItem(MenuItemsT.MIT, 2);
		ItemMeta LargeBallMeta = LargeBall.getItemMeta();
		
		ItemStack Brust = ItemUtil.getItem(MenuItemsT.MIT, 3);
		ItemMeta BrustMeta = Brust.getItemMeta();
		
		ItemStack Star = ItemUtil.getItem(MenuItemsT.MIT, 4);
		ItemMeta StarMeta = Star.getItemMeta();
		
		ItemStack Creeper = ItemUtil.getItem(MenuItemsT.MIT, 5);
		ItemMeta CreeperMeta = Creeper.getItemMeta();
		
		// Unlike openPowerMenu, these names are fixed white English text, not translations.
		BallMeta.setDisplayName(ChatColor.WHITE + "Ball");
		BallMeta.setLore(ItemUtil.getPermissionLore(player, "af.ball"));
		Ball.setItemMeta(BallMeta);
		
		LargeBallMeta.setDisplayName(ChatColor.WHITE + "Large Ball");
		LargeBallMeta.setLore(ItemUtil.getPermissionLore(player, "af.largeball"));
		LargeBall.setItemMeta(LargeBallMeta);
		
		BrustMeta.setDisplayName(ChatColor.WHITE + "Burst");
		BrustMeta.setLore(ItemUtil.getPermissionLore(player, "af.burst"));
		Brust.setItemMeta(BrustMeta);
		
        StarMeta.setDisplayName(ChatColor.WHITE + "Star");
        StarMeta.setLore(ItemUtil.getPermissionLore(player, "af.star"));
		Star.setItemMeta(StarMeta);
		
		CreeperMeta.setDisplayName(ChatColor.WHITE + "Creeper");
		CreeperMeta.setLore(ItemUtil.getPermissionLore(player, "af.creeper"));
		Creeper.setItemMeta(CreeperMeta);
		
		inv.setItem(0, Ball);
		inv.setItem(2, LargeBall);
		inv.setItem(4, Brust);
		inv.setItem(6, Star);
		inv.setItem(8, Creeper);
		
		// The menu is opened first, and then any Type left in MenuInstanceFirework.type from an
		// earlier choice is removed. As a result, the map holds an entry for this player only
		// after a new click in this menu.
		player.openInventory(inv);	
		
		if(MenuInstanceFirework.type.containsKey(player.getName())) {
			MenuInstanceFirework.type.remove(player.getName());
		}

	}
	
	@EventHandler
	private void onInventoryClickEqual(InventoryClickEvent event) 
	{

		// Only a view whose title matches the "power0-types" key is handled here.
		if(!MenuTitles.isTitle(event.getView().getTitle(), "power0-types")) return;
		
		Player player = (Player) event.getWhoClicked();
		
		event.setCancelled(true);
		
		// Clicks on empty slots or on items without meta stay cancelled but choose nothing.
		if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta())
			return;
			
		switch (event.getRawSlot()) {
		case 0:
			if (!player.hasPermission("af.ball")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			// The chosen Type is stored under the player's name before menu(player) is called, so
			// the entry is already there when that menu opens; this replaces the entry that
			// equalExplodeTypes removed.
			MenuInstanceFirework.type.put(player.getName(), Type.BALL);
			MenuInstanceFirework.menu(player);
			
		break;
		case 2:
			if (!player.hasPermission("af.largeball")) {

				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			// Slot 2 stores BALL_LARGE; the other slots map in the same way to BURST, STAR and
			// CREEPER.
			MenuInstanceFirework.type.put(player.getName(), Type.BALL_LARGE);
			MenuInstanceFirework.menu(player);
			
			break;
		case 4:
			if (!player.hasPermission("af.burst")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			MenuInstanceFirework.type.put(player.getName(), Type.BURST);
			MenuInstanceFirework.menu(player);
			
		break;
		case 6:
			if (!player.hasPermission("af.star")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
			
			MenuInstanceFirework.type.put(player.getName(), Type.STAR);
			MenuInstanceFirework.menu(player);
			
			break;
		case 8:
			// As in every case, a missing permission ends the handler before the map changes, so
			// the player's entry stays empty.
			if (!player.hasPermission("af.creeper")) {
				player.sendMessage(Messages.noPermission());
				player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
				return;
			}
		
			// The creeper choice is stored and MenuInstanceFirework.menu opens, following the same
			// put-then-open order as the other cases.
			MenuInstanceFirework.type.put(player.getName(), Type.CREEPER);
			MenuInstanceFirework.menu(player);
		
		break;
		}
	
		
	   }

	


}
