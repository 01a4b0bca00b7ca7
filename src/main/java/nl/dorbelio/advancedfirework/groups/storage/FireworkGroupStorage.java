/*
 * Keeps the group data file and its parsed YAML in shared static fields. config() must run before
 * saveDefaults() or save(), since both write the loaded config back to that file; a failed write
 * only prints a stack trace.
 */
package nl.dorbelio.advancedfirework.groups.storage;

import java.io.File;

import nl.dorbelio.advancedfirework.utilities.ConfigUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FireworkGroupStorage {

	public static File file;

	public static FileConfiguration config;

	public static void config() {
		file = new File("plugins/AdvancedFirework/data", "FireworkGroups.yml");
		config = YamlConfiguration.loadConfiguration(file);
		ConfigUtil.keepUnparsable(file, config);
		saveDefaults();
	}

	public static void saveDefaults() {
		// Rewritten on every load.
		config.set("INFO", "Advanced Firework FireworkGroups file");
		try {
			config.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void save() {
		try {
			config.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		YamlConfiguration.loadConfiguration(file);
	}
}
