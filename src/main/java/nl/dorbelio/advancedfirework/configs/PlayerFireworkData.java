package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import nl.dorbelio.advancedfirework.utilities.ConfigUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerFireworkData {

    public static File newPlayerData;
    public static FileConfiguration PlayerData;

    public static void config() {
        newPlayerData = new File("plugins/AdvancedFirework/data", "PlayerFireworkData.yml");
        PlayerData = YamlConfiguration.loadConfiguration(newPlayerData);
        ConfigUtil.keepUnparsable(newPlayerData, PlayerData);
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
