/*
 * Builds a nine-slot main menu and sends clicks in it on to the power, power-zero and extra menus.
 * Menu fills slots 0, 2, 4, 6 and 8 with configured items, gives each a translated name and opens
 * the menu for the player. onInventoryClick knows the menu only by its view title. It cancels
 * every click there and then picks the next menu by raw slot, so the slot numbers used in both
 * methods must stay in step.
 */
package nl.dorbelio.advancedfirework.inventories;

import nl.dorbelio.advancedfirework.configs.MenuItemsM;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuMain implements Listener {
	
	public static void Menu(Player player) {
		
		// The inventory has no holder, so the title from the "Main-Menu" key is the only thing the
		// click handler can match on; changing that key means changing the isTitle check too.
		Inventory inv = Bukkit.createInventory(null, 9, MenuTitles.MT.getString("Main-Menu"));
		
		// Config items 2, 3 and 4 become power one to three at slots 2, 4 and 6, and item 5 is the
		// extra button at slot 8.
		ItemStack power1 = ItemUtil.getItem(MenuItemsM.MIM, 2);
		ItemMeta power1Meta = power1.getItemMeta();
		
		ItemStack power2 = ItemUtil.getItem(MenuItemsM.MIM, 3);
		ItemMeta power2Meta = power2.getItemMeta();
		
		ItemStack power3 = ItemUtil.getItem(MenuItemsM.MIM, 4);
		ItemMeta power3Meta = power3.getItemMeta();
		
		ItemStack Extra2 = ItemUtil.getItem(MenuItemsM.MIM, 5);
		ItemMeta Extra2M = Extra2.getItemMeta();
		
		power1Meta.setDisplayName(TranslationKeys.POWER_ONE.getTranslation());
		power1.setItemMeta(power1Meta);
		
		power2Meta.setDisplayName(TranslationKeys.POWER_TWO.getTranslation());
		power2.setItemMeta(power2Meta);
		
		power3Meta.setDisplayName(TranslationKeys.POWER_THREE.getTranslation());
		power3.setItemMeta(power3Meta);
		
		
		Extra2M.setDisplayName(TranslationKeys.BUTTON_EXTRA.getTranslation());	
		Extra2.setItemMeta(Extra2M);
		
		inv.setItem(2, power1);
		inv.setItem(4, power2);
		inv.setItem(6, power3);
		inv.setItem(8, Extra2);
		
		// Config item 1 is the power-zero button and goes in slot 0, which the click handler sends
		// to MenuPowers.equalExplodeTypes.
		ItemStack instance = ItemUtil.getItem(MenuItemsM.MIM, 1);
		ItemMeta instanceM = instance.getItemMeta();
		
		instanceM.setDisplayName(TranslationKeys.POWER_ZERO.getTranslation());
		instance.setItemMeta(instanceM);
		
		inv.setItem(0, instance);	
	
		
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) 
	{
		
		// Clicks in any other inventory return before anything is cancelled, so this listener
		// never affects other menus.
		if(!MenuTitles.isTitle(event.getView().getTitle(), "Main-Menu")) return;
		
		Player player = (Player) event.getWhoClicked();
		
		// The click is cancelled before the empty-item check, so even clicks on empty slots or in
		// the player's own inventory below cannot move items while this menu is open.
		event.setCancelled(true);
		
	
		if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta())
			return;
		
		// Raw slots 0 to 8 are the menu row; clicks in the player's inventory have higher raw
		// slots, match no case and do nothing beyond the cancel.
		switch (event.getRawSlot()) {
		case 0:
			MenuPowers.equalExplodeTypes(player);
		break;
		case 2:
			MenuPowers.openPowerMenu(player, 1);
		break;
		case 4:
			MenuPowers.openPowerMenu(player, 2);		
		break;
		case 6:
			MenuPowers.openPowerMenu(player, 3);
		break;
		
		// Extra2
		case 8:
			// Slot 8 opens MenuExtra's menu; the other four cases open the type menus in
			// MenuPowers.
			MenuExtra.ExtraMenu(player);		
		break;
		
		}
	
		
	   }
	
	


}
