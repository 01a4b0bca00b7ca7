/*
 * Runs a two-step menu in which a player picks a join firework. Type opens a nine-slot menu with
 * one item per firework shape on the even slots. TypeMenu checks the matching af.join.*
 * permission, then hands the player to FireworkInventory.openGUIBurstMenu with a key such as
 * Join-ball. One annotated handler per shape listens for clicks in the menu whose title matches
 * that key. It then either writes a numeric id under the player's UUID through PlayerData.set and
 * closes the view, or reopens the type menu from slot 21. The ids form five consecutive blocks of
 * nineteen, one block per shape, so a single integer records both the shape and the chosen slot.
 */
package nl.dorbelio.advancedfirework.inventories;

import nl.dorbelio.advancedfirework.configs.MenuItemsT;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.PlayerData;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.Messages;
import nl.dorbelio.advancedfirework.utilities.TranslationUtil;

import org.bukkit.Bukkit;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuJoin implements Listener {
	
	
	/**
	 * Builds a fresh inventory on every call, so the permission lore reflects the player's
	 * permissions at the moment it opens; the shape handlers also call it from slot 21 to go back.
	 * The handlers recognise this menu only through MenuTitles.isTitle with the same Join-type
	 * key, so that title is what links the opened view to TypeMenu.
	 */
	public static void Type(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, MenuTitles.MT.getString("Join-type"));
		
		// Items 1 to 5 of MenuItemsT.MIT are the base items for ball, large ball, burst, star and
		// creeper in that order; only the display name and lore are replaced below.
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
		
		
		// Bukkit hands out a copy of the meta, so each name and lore change takes effect only when
		// setItemMeta writes it back. The node passed to getPermissionLore is the same node
		// TypeMenu checks for that slot, for example af.join.ball for slot 0.
		BallMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(FireworkEffect.Type.BALL));
		BallMeta.setLore(ItemUtil.getPermissionLore(player, "af.join.ball"));
		Ball.setItemMeta(BallMeta);
		
		LargeBallMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(FireworkEffect.Type.BALL_LARGE));
		LargeBallMeta.setLore(ItemUtil.getPermissionLore(player, "af.join.largeball"));
		LargeBall.setItemMeta(LargeBallMeta);
		
		BrustMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(FireworkEffect.Type.BURST));
		BrustMeta.setLore(ItemUtil.getPermissionLore(player, "af.join.burst"));
		Brust.setItemMeta(BrustMeta);
		
		StarMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(FireworkEffect.Type.STAR));
		StarMeta.setLore(ItemUtil.getPermissionLore(player, "af.join.star"));
		Star.setItemMeta(StarMeta);
		
		
		CreeperMeta.setDisplayName(TranslationUtil.getFireworkTypeTranslation(FireworkEffect.Type.CREEPER));
		CreeperMeta.setLore(ItemUtil.getPermissionLore(player, "af.join.creeper"));
		Creeper.setItemMeta(CreeperMeta);
		
		
		
		// Buttons sit on the even slots 0, 2, 4, 6 and 8 of the nine, and these numbers must stay
		// in step with the cases in TypeMenu. A click on an odd slot is cancelled but then
		// ignored, because the slot holds no item.
		inv.setItem(0, Ball);
		inv.setItem(2, LargeBall);
		inv.setItem(4, Brust);
		inv.setItem(6, Star);
		inv.setItem(8, Creeper);
		
		
		// Opening a new view replaces whatever menu the player had open, which is how slot 21 of
		// the shape menus returns here without closing first.
		player.openInventory(inv);
		
	}
	
	
	// Not registered: TypeMenu handles the Join-type menu, with the af.join.* permission checks.
    private void onInventoryClickST(InventoryClickEvent event)
    {
        if (!MenuTitles.isTitle(event.getView().getTitle(), "Join-type")) return;

        Player player = (Player) event.getWhoClicked();
        event.setCancelled(true);
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Odd slots and any raw slot above 8 fall to the default and do nothing.
        switch (event.getRawSlot()) {
            case 0:
                ball(player);
                break;
            case 2:
                large(player);
                break;
            case 4:
                burst(player);
                break;
            case 6:
                star(player);
                break;
            case 8:
            	creeper(player);
            	break;
            default:
                break;
        }

    }
	
    /**
     * Each static opener passes a fixed key to FireworkInventory.openGUIBurstMenu. That key is
     * also the title key the matching click handler tests, so changing one string without the
     * other leaves the opened menu with no handler.
     */
    public static void ball(Player player){
    	FireworkInventory.openGUIBurstMenu(player, "Join-ball", false);
    }
    
    /**
     * Join-largeball pairs with the Largeball handler below, which writes ids 20 to 38.
     */
    public static void large(Player player){
    	FireworkInventory.openGUIBurstMenu(player, "Join-largeball", false);
    }
    
    public static void burst(Player player){
    	FireworkInventory.openGUIBurstMenu(player, "Join-burst", false);
    }
    
    public static void star(Player player){
    	FireworkInventory.openGUIBurstMenu(player, "Join-star", false);
    }
    
    /**
     * Join-creeper pairs with the creeper handler, which writes the last block, ids 77 to 95.
     */
    public static void creeper(Player player){
    	FireworkInventory.openGUIBurstMenu(player, "Join-creeper", false);
    }
    
    
    
    
    
    /**
     * The calls to ball, large, burst, star and creeper inside resolve to the static Player
     * overloads, not to the same-named event handlers, because the argument is a Player.
     */
    @EventHandler
    private void TypeMenu(InventoryClickEvent event){
    	// Handles the menu titled with the configured Join-type title. Unlike onInventoryClickST,
    	// it checks the matching af.join.* node before opening the colour menu.
    	if(!MenuTitles.isTitle(event.getView().getTitle(), "Join-type")) return;
    	// getWhoClicked returns a HumanEntity; the cast assumes only players open these menus.
    	Player player = (Player) event.getWhoClicked();
    	// Cancelling comes before the item check, so every click in this view is blocked from
    	// moving items. That includes clicks on empty slots and clicks in the player's own
    	// inventory below the menu.
    	event.setCancelled(true);
    	// A null current item, air, or an item without meta means the click landed on no button;
    	// the event stays cancelled and nothing else happens.
    	if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta()) {
            return;
        }
    	
    	// Raw slots 0 to 8 belong to the nine-slot top menu; higher raw slots are the player's own
    	// inventory and match no case. For example, a player without af.join.star who clicks raw
    	// slot 6 gets the no-permission message and an ender dragon growl at volume 1 and pitch 1.
    	switch (event.getRawSlot()) {
        case 0:
        	if(player.hasPermission("af.join.ball")){
        		ball(player);
        	}else{
        		// On denial the type menu stays open, so the player can pick another shape without
        		// reopening it.
        		player.sendMessage(Messages.noPermission());
        		player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
        	}
            break;
        case 2:
        	if(player.hasPermission("af.join.largeball")){
        		large(player);
        	}else{
        		player.sendMessage(Messages.noPermission());
        		player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
        	}
            break;
        case 4:
        	if(player.hasPermission("af.join.burst")){
        		burst(player);
        	}else{
        		player.sendMessage(Messages.noPermission());
        		player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
        	}
    		break;
        case 6:
        	if(player.hasPermission("af.join.star")){
        		star(player);
        	}else{
        		player.sendMessage(Messages.noPermission());
        		player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
        	}
        	break;
        case 8:
        	if(player.hasPermission("af.join.creeper")){
        		creeper(player);
        	}else{
        		player.sendMessage(Messages.noPermission());
        		player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
        	}
        	break;
    }
    	
    }
    
    
    // Each color slot stores its own join firework id for the player; slot 21 goes back to the type menu.
    @EventHandler
    private void ball(InventoryClickEvent event)
    {
        // The title must match the ball colour menu's title from MenuTitles, ignoring colour codes
        // and case.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "Join-ball")) return;

        // The same cast, cancel and empty-item guard as TypeMenu, so only clicks on real buttons
        // reach the switch.
        Player player = (Player) event.getWhoClicked();
        event.setCancelled(true);
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Ball ids run from 1 to 19: raw slots 0 to 17 store the slot plus 1, and slot 23 stores
        // 19. For instance, a click on raw slot 12 stores 13. Slots 18 to 20, 22 and any other
        // slot match no case, so that click is only cancelled.
        switch (event.getRawSlot()) {
            case 0:
            	// Concatenating with an empty string turns the UUID into its standard hyphenated
            	// text. Every shape handler writes under this same key, so a choice from any shape
            	// menu lands in the same entry for the player.
            	PlayerData.set("" + player.getUniqueId(), 1);
            	// Closing the view ends the flow once an id is stored; no message is sent to the
            	// player.
            	player.closeInventory();
                break;
            case 1:
            	PlayerData.set("" + player.getUniqueId(), 2);
            	player.closeInventory();
                break;
            case 2:
            	PlayerData.set("" + player.getUniqueId(), 3);
            	player.closeInventory();
            	break;
            case 3:
            	PlayerData.set("" + player.getUniqueId(), 4);
            	player.closeInventory();
            	break;
            case 4:
            	PlayerData.set("" + player.getUniqueId(), 5);
            	player.closeInventory();
            	break;
            case 5:
            	PlayerData.set("" + player.getUniqueId(), 6);
            	player.closeInventory();
            	break;
            case 6:
            	PlayerData.set("" + player.getUniqueId(), 7);
            	player.closeInventory();
            	break;
            case 7:
            	PlayerData.set("" + player.getUniqueId(), 8);
            	player.closeInventory();
            	break;
            case 8:
            	PlayerData.set("" + player.getUniqueId(), 9);
            	player.closeInventory();
            	break;
            case 9:
            	PlayerData.set("" + player.getUniqueId(), 10);
            	player.closeInventory();
            	break;
            case 10:
            	PlayerData.set("" + player.getUniqueId(), 11);
            	player.closeInventory();
            	break;
            case 11:
            	PlayerData.set("" + player.getUniqueId(), 12);
            	player.closeInventory();
            	break;
            case 12:
            	PlayerData.set("" + player.getUniqueId(), 13);
            	player.closeInventory();
            	break;
            case 13:
            	PlayerData.set("" + player.getUniqueId(), 14);
            	player.closeInventory();
            	break;
            case 14:
            	PlayerData.set("" + player.getUniqueId(), 15);
            	player.closeInventory();
            	break;
            case 15:
            	PlayerData.set("" + player.getUniqueId(), 16);
            	player.closeInventory();
            	break;
            case 16:
            	PlayerData.set("" + player.getUniqueId(), 17);
            	player.closeInventory();
            	break;
            case 17:
            	PlayerData.set("" + player.getUniqueId(), 18);
            	player.closeInventory();
            	break;
            // Slot 21 stores nothing and reopens the type menu through Type, which rebuilds it
            // with fresh permission lore.
            case 21:
            	Type(player);
            	break;
            case 23:
            	// Slot 23 takes the last id of the ball block, 19, after the eighteen ids used by
            	// slots 0 to 17.
            	PlayerData.set("" + player.getUniqueId(), 19);
            	player.closeInventory();
            	break;
        }

    }
    
    /**
     * Follows the same layout as the ball handler, with every id offset by 19.
     */
    @EventHandler
    private void Largeball(InventoryClickEvent event)
    {
        // The title must match the colour menu opened for Join-largeball, ignoring colour codes and
        // case.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "Join-largeball")) return;

        Player player = (Player) event.getWhoClicked();
        event.setCancelled(true);
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Large ball block: slot s from 0 to 17 stores 20 + s, and slot 23 stores 38.
        switch (event.getRawSlot()) {
            case 0:
            	// Raw slot 0 here stores 20, one past the highest ball id 19, so ids from
            	// different shapes never collide.
            	PlayerData.set("" + player.getUniqueId(), 20);
            	player.closeInventory();
                break;
            case 1:
            	PlayerData.set("" + player.getUniqueId(), 21);
            	player.closeInventory();
                break;
            case 2:
            	PlayerData.set("" + player.getUniqueId(), 22);
            	player.closeInventory();
            	break;
            case 3:
            	PlayerData.set("" + player.getUniqueId(), 23);
            	player.closeInventory();
            	break;
            case 4:
            	PlayerData.set("" + player.getUniqueId(), 24);
            	player.closeInventory();
            	break;
            case 5:
            	PlayerData.set("" + player.getUniqueId(), 25);
            	player.closeInventory();
            	break;
            case 6:
            	PlayerData.set("" + player.getUniqueId(), 26);
            	player.closeInventory();
            	break;
            case 7:
            	PlayerData.set("" + player.getUniqueId(), 27);
            	player.closeInventory();
            	break;
            case 8:
            	PlayerData.set("" + player.getUniqueId(), 28);
            	player.closeInventory();
            	break;
            case 9:
            	PlayerData.set("" + player.getUniqueId(), 29);
            	player.closeInventory();
            	break;
            case 10:
            	PlayerData.set("" + player.getUniqueId(), 30);
            	player.closeInventory();
            	break;
            case 11:
            	PlayerData.set("" + player.getUniqueId(), 31);
            	player.closeInventory();
            	break;
            case 12:
            	PlayerData.set("" + player.getUniqueId(), 32);
            	player.closeInventory();
            	break;
            case 13:
            	PlayerData.set("" + player.getUniqueId(), 33);
            	player.closeInventory();
            	break;
            case 14:
            	PlayerData.set("" + player.getUniqueId(), 34);
            	player.closeInventory();
            	break;
            case 15:
            	PlayerData.set("" + player.getUniqueId(), 35);
            	player.closeInventory();
            	break;
            case 16:
            	PlayerData.set("" + player.getUniqueId(), 36);
            	player.closeInventory();
            	break;
            case 17:
            	PlayerData.set("" + player.getUniqueId(), 37);
            	player.closeInventory();
            	break;
            // Back to the type menu, as in every shape handler.
            case 21:
            	Type(player);
            	break;
            case 23:
            	// 38 is the last id of the large ball block; burst starts at 39.
            	PlayerData.set("" + player.getUniqueId(), 38);
            	player.closeInventory();
            	break;
        }

    }
    /**
     * Handles the menu opened with the Join-burst key, using the same slot layout as the other
     * shape handlers.
     */
    @EventHandler
    private void burst(InventoryClickEvent event)
    {
        // The title must match the colour menu opened for Join-burst, ignoring colour codes and
        // case.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "Join-burst")) return;

        Player player = (Player) event.getWhoClicked();
        event.setCancelled(true);
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Burst block: slot s from 0 to 17 stores 39 + s, and slot 23 stores 57; for example, raw
        // slot 5 stores 44.
        switch (event.getRawSlot()) {
            case 0:
            	PlayerData.set("" + player.getUniqueId(), 39);
            	player.closeInventory();
                break;
            case 1:
            	PlayerData.set("" + player.getUniqueId(), 40);
            	player.closeInventory();
                break;
            case 2:
            	PlayerData.set("" + player.getUniqueId(), 41);
            	player.closeInventory();
            	break;
            case 3:
            	PlayerData.set("" + player.getUniqueId(), 42);
            	player.closeInventory();
            	break;
            case 4:
            	PlayerData.set("" + player.getUniqueId(), 43);
            	player.closeInventory();
            	break;
            case 5:
            	PlayerData.set("" + player.getUniqueId(), 44);
            	player.closeInventory();
            	break;
            case 6:
            	PlayerData.set("" + player.getUniqueId(), 45);
            	player.closeInventory();
            	break;
            case 7:
            	PlayerData.set("" + player.getUniqueId(), 46);
            	player.closeInventory();
            	break;
            case 8:
            	PlayerData.set("" + player.getUniqueId(), 47);
            	player.closeInventory();
            	break;
            case 9:
            	PlayerData.set("" + player.getUniqueId(), 48);
            	player.closeInventory();
            	break;
            case 10:
            	PlayerData.set("" + player.getUniqueId(), 49);
            	player.closeInventory();
            	break;
            case 11:
            	PlayerData.set("" + player.getUniqueId(), 50);
            	player.closeInventory();
            	break;
            case 12:
            	PlayerData.set("" + player.getUniqueId(), 51);
            	player.closeInventory();
            	break;
            case 13:
            	PlayerData.set("" + player.getUniqueId(), 52);
            	player.closeInventory();
            	break;
            case 14:
            	PlayerData.set("" + player.getUniqueId(), 53);
            	player.closeInventory();
            	break;
            case 15:
            	PlayerData.set("" + player.getUniqueId(), 54);
            	player.closeInventory();
            	break;
            case 16:
            	PlayerData.set("" + player.getUniqueId(), 55);
            	player.closeInventory();
            	break;
            case 17:
            	PlayerData.set("" + player.getUniqueId(), 56);
            	player.closeInventory();
            	break;
            case 21:
            	Type(player);
            	break;
            case 23:
            	// 57 closes the burst block; the star block starts at 58.
            	PlayerData.set("" + player.getUniqueId(), 57);
            	player.closeInventory();
            	break;
        }

    }
    /**
     * Handles the menu opened with the Join-star key, using the same slot layout as the other
     * shape handlers.
     */
    @EventHandler
    private void star(InventoryClickEvent event)
    {
        // The title must match the colour menu opened for Join-star, ignoring colour codes and
        // case.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "Join-star")) return;

        Player player = (Player) event.getWhoClicked();
        event.setCancelled(true);
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Star block: slot s from 0 to 17 stores 58 + s, and slot 23 stores 76; for example, raw
        // slot 17 stores 75.
        switch (event.getRawSlot()) {
            case 0:
            	PlayerData.set("" + player.getUniqueId(), 58);
            	player.closeInventory();
                break;
            case 1:
            	PlayerData.set("" + player.getUniqueId(), 59);
            	player.closeInventory();
                break;
            case 2:
            	PlayerData.set("" + player.getUniqueId(), 60);
            	player.closeInventory();
            	break;
            case 3:
            	PlayerData.set("" + player.getUniqueId(), 61);
            	player.closeInventory();
            	break;
            case 4:
            	PlayerData.set("" + player.getUniqueId(), 62);
            	player.closeInventory();
            	break;
            case 5:
            	PlayerData.set("" + player.getUniqueId(), 63);
            	player.closeInventory();
            	break;
            case 6:
            	PlayerData.set("" + player.getUniqueId(), 64);
            	player.closeInventory();
            	break;
            case 7:
            	PlayerData.set("" + player.getUniqueId(), 65);
            	player.closeInventory();
            	break;
            case 8:
            	PlayerData.set("" + player.getUniqueId(), 66);
            	player.closeInventory();
            	break;
            case 9:
            	PlayerData.set("" + player.getUniqueId(), 67);
            	player.closeInventory();
            	break;
            case 10:
            	PlayerData.set("" + player.getUniqueId(), 68);
            	player.closeInventory();
            	break;
            case 11:
            	PlayerData.set("" + player.getUniqueId(), 69);
            	player.closeInventory();
            	break;
            case 12:
            	PlayerData.set("" + player.getUniqueId(), 70);
            	player.closeInventory();
            	break;
            case 13:
            	PlayerData.set("" + player.getUniqueId(), 71);
            	player.closeInventory();
            	break;
            case 14:
            	PlayerData.set("" + player.getUniqueId(), 72);
            	player.closeInventory();
            	break;
            case 15:
            	PlayerData.set("" + player.getUniqueId(), 73);
            	player.closeInventory();
            	break;
            case 16:
            	PlayerData.set("" + player.getUniqueId(), 74);
            	player.closeInventory();
            	break;
            case 17:
            	PlayerData.set("" + player.getUniqueId(), 75);
            	player.closeInventory();
            	break;
            case 21:
            	// Slot 21 reopens the type menu instead of storing an id.
            	Type(player);
            	break;
            case 23:
            	PlayerData.set("" + player.getUniqueId(), 76);
            	player.closeInventory();
            	break;
        }

    }
    /**
     * Handles the menu opened with the Join-creeper key, using the same slot layout as the other
     * shape handlers.
     */
    @EventHandler
    private void creeper(InventoryClickEvent event)
    {
        // The title must match the colour menu opened for Join-creeper, ignoring colour codes and
        // case.
        if (!MenuTitles.isTitle(event.getView().getTitle(), "Join-creeper")) return;

        Player player = (Player) event.getWhoClicked();
        event.setCancelled(true);
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR
                || !event.getCurrentItem().hasItemMeta()) {
            return;
        }

        // Creeper block: slot s from 0 to 17 stores 77 + s, and slot 23 stores 95. Together the
        // five blocks cover 1 to 95 with no gaps and no overlaps.
        switch (event.getRawSlot()) {
            case 0:
            	PlayerData.set("" + player.getUniqueId(), 77);
            	player.closeInventory();
                break;
            case 1:
            	PlayerData.set("" + player.getUniqueId(), 78);
            	player.closeInventory();
                break;
            case 2:
            	PlayerData.set("" + player.getUniqueId(), 79);
            	player.closeInventory();
            	break;
            case 3:
            	PlayerData.set("" + player.getUniqueId(), 80);
            	player.closeInventory();
            	break;
            case 4:
            	PlayerData.set("" + player.getUniqueId(), 81);
            	player.closeInventory();
            	break;
            case 5:
            	PlayerData.set("" + player.getUniqueId(), 82);
            	player.closeInventory();
            	break;
            case 6:
            	PlayerData.set("" + player.getUniqueId(), 83);
            	player.closeInventory();
            	break;
            case 7:
            	PlayerData.set("" + player.getUniqueId(), 84);
            	player.closeInventory();
            	break;
            case 8:
            	PlayerData.set("" + player.getUniqueId(), 85);
            	player.closeInventory();
            	break;
            case 9:
            	PlayerData.set("" + player.getUniqueId(), 86);
            	player.closeInventory();
            	break;
            case 10:
            	PlayerData.set("" + player.getUniqueId(), 87);
            	player.closeInventory();
            	break;
            case 11:
            	PlayerData.set("" + player.getUniqueId(), 88);
            	player.closeInventory();
            	break;
            case 12:
            	PlayerData.set("" + player.getUniqueId(), 89);
            	player.closeInventory();
            	break;
            case 13:
            	PlayerData.set("" + player.getUniqueId(), 90);
            	player.closeInventory();
            	break;
            case 14:
            	PlayerData.set("" + player.getUniqueId(), 91);
            	player.closeInventory();
            	break;
            case 15:
            	PlayerData.set("" + player.getUniqueId(), 92);
            	player.closeInventory();
            	break;
            case 16:
            	PlayerData.set("" + player.getUniqueId(), 93);
            	player.closeInventory();
            	break;
            case 17:
            	PlayerData.set("" + player.getUniqueId(), 94);
            	player.closeInventory();
            	break;
            case 21:
            	// Slot 21 returns to the type menu and leaves the stored id unchanged.
            	Type(player);
            	break;
            // Slot 23 here stores 95, the highest id any handler in this class writes.
            case 23:
            	PlayerData.set("" + player.getUniqueId(), 95);
            	player.closeInventory();
            	break;
        }

    }
    
}
