package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerFireworkData {

    public static File newPlayerData;
    public static FileConfiguration PlayerData;

    public static void config() {
        newPlayerData = new File("plugins/AdvancedFirework/data", "PlayerFireworkData.yml");
        PlayerData = YamlConfiguration.loadConfiguration(newPlayerData);
        // A file that will not parse loads empty. It is kept aside as PlayerFireworkData.yml.broken
        // rather than written over, so its entries are not lost.
        if (newPlayerData.length() > 0 && PlayerData.getKeys(false).isEmpty())
            newPlayerData.renameTo(new File(newPlayerData.getPath() + ".broken"));
        savePlayerData();
    }

    public static void savePlayerData() {
        PlayerData.set("INFO", "Advanced Firework PlayerFireworkData file");
        try {
            PlayerData.save(newPlayerData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * reload file
     */

    public static void save() {
        try {
            PlayerData.save(newPlayerData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        config();
    }
}
