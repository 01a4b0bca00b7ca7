/*
 * Maps colors and firework types to config keys and reads config strings with '&' color codes
 * translated. It also adds defaults only where a path is absent and renames files that loaded with
 * no keys.
 */
package nl.dorbelio.advancedfirework.utilities;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigUtil {
	public static void saveIfNotExists(FileConfiguration config, String path, String defaultValue) {
		// Only a missing path gets the default, so values a user already set survive; set changes
		// only the in-memory config.
		if (!config.contains(path)) {
			config.set(path, defaultValue);
		}
	}
	
	/**
	 * A file that will not parse loads empty. It is kept aside as "<name>.broken" rather than
	 * written over, so its entries are not lost.
	 */
	public static void keepUnparsable(File file, FileConfiguration config) {
		// A non-empty file with no top-level keys is taken as unparsable; an empty file is left
		// alone.
		if (file.length() > 0 && config.getKeys(false).isEmpty()) {
			file.renameTo(new File(file.getPath() + ".broken"));
		}
	}
	
	public static String getColorConfigName(Color color) {
		// Color.RED, for example, gives "color-red".
		return "color-" + TranslationUtil.getDefaultEnglishTranslation(color).toLowerCase();
	}
	
	public static String getColorizedFromConfig(FileConfiguration config, String path) {
		return ChatColor.translateAlternateColorCodes('&', config.getString(path));
	}
	
	public static String getColorizedFromConfig(FileConfiguration config, String path, String defaultValue) {
		return ChatColor.translateAlternateColorCodes('&', config.getString(path, defaultValue));
	}
	
	public static String getFireworkTypeConfigName(FireworkEffect.Type type) {
		// BALL_LARGE gives "type-ball-large", and STAR gives "type-star".
		return "type-" + type.toString().toLowerCase().replace("_", "-");
	}
}
