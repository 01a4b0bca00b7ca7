/*
 * Holds per-player data in plugins/AdvancedFirework/data/PlayerData.yml through the static
 * configuration PlayerData, which shares its class's name. config() loads the file and hands it,
 * with the loaded result, to ConfigUtil.keepUnparsable. It then writes the file back with only the
 * INFO header added, since data has no defaults.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import nl.dorbelio.advancedfirework.utilities.ConfigUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {

    public static File newPlayerData;
    public static FileConfiguration PlayerData;

    public static void config() {
        newPlayerData = new File("plugins/AdvancedFirework/data", "PlayerData.yml");
        PlayerData = YamlConfiguration.loadConfiguration(newPlayerData);
        ConfigUtil.keepUnparsable(newPlayerData, PlayerData);
        savePlayerData();
    }

    public static void savePlayerData() {
        PlayerData.set("INFO", "Advanced Firework PlayerData file");
        try {
            PlayerData.save(newPlayerData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            PlayerData.save(newPlayerData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YamlConfiguration.loadConfiguration(newPlayerData);
    }

    /**
     * @param key set a value into the config
     */
    public static void set(String key, Object args) {
        // Every call rewrites the whole file, so ten set calls in a row mean ten full writes.
        PlayerData.set(key, args);
        save();
    }
}
