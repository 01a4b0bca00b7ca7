/*
 * Builds menu items from config, permission lore for buttons, and inventory sizes in whole rows of
 * nine.
 */
package nl.dorbelio.advancedfirework.utilities;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemUtil {
	public static ItemStack getItem(FileConfiguration fileConfiguration, int slot) {
		// Reads key "Item" + slot, for example "Item3", uppercases the value and resolves it with
		// Material.valueOf, which throws IllegalArgumentException for a name that is not a
		// material.
		Material material = Material.valueOf(fileConfiguration.getString("Item" + slot).toUpperCase());
		return new ItemStack(material, 1);
	}
	
	public static List<String> getPermissionLore(Player player, String permission) {
		// A permission of "none", in any case, means none is needed, so the lore shows it as held.
		if (!player.hasPermission(permission) && !permission.equalsIgnoreCase("none")) {
			return Arrays.asList(TranslationKeys.BUTTON_LORE_PERMISSION_FALSE.getTranslation());
		}
		return Arrays.asList(TranslationKeys.BUTTON_LORE_PERMISSION_TRUE.getTranslation());
	}
	
	/**
	 * Rounds up to the next multiple of nine, capped at 54. For example, 10 items give 18, 40 give
	 * 45, 60 give 54, and 0 or fewer give 9.
	 */
	public static int getInventorySize(int itemAmount) {
		if (itemAmount <= 9) return 9;
		if (itemAmount > 9 && itemAmount <= 18) return 18;
		if (itemAmount > 18 && itemAmount <= 27) return 27;
		if (itemAmount > 27 && itemAmount <= 36) return 36;
		if (itemAmount > 27 && itemAmount <= 45) return 45;
		return 54;
	}
}
