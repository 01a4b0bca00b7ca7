package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {

    public static File newPlayerData;
    public static FileConfiguration PlayerData;

    public static void config() {
        newPlayerData = new File("plugins/AdvancedFirework/data", "PlayerData.yml");
        PlayerData = YamlConfiguration.loadConfiguration(newPlayerData);
        // A file that will not parse loads empty. It is kept aside as PlayerData.yml.broken
        // rather than written over, so its entries are not lost.
        if (newPlayerData.length() > 0 && PlayerData.getKeys(false).isEmpty())
            newPlayerData.renameTo(new File(newPlayerData.getPath() + ".broken"));
        savePlayerData();
    }

    /**
     * Writes only INFO. Player entries come solely from set() or direct edits.
     */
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
        FileConfiguration load = YamlConfiguration.loadConfiguration(newPlayerData);
    }

    /**
     * @param key set a value into the config
     */
    public static void set(String key, Object args) {
        // Every call rewrites the whole file at once. Setting many keys this way means one full
        // write per key.
        PlayerData.set(key, args);
        save();
    }
}
