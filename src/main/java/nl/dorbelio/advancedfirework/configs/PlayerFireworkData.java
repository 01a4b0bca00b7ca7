/*
 * Holds firework data in plugins/AdvancedFirework/data/PlayerFireworkData.yml through the static
 * configuration PlayerFireworkData. config() loads the file, passes it through
 * ConfigUtil.keepUnparsable, and savePlayerFireworkData() then writes it back with only the INFO
 * header. save() writes the data and reruns config(), which loads the file into a new object.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import nl.dorbelio.advancedfirework.utilities.ConfigUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerFireworkData {

    public static File newPlayerFireworkData;
    public static FileConfiguration PlayerFireworkData;

    public static void config() {
        newPlayerFireworkData = new File("plugins/AdvancedFirework/data", "PlayerFireworkData.yml");
        PlayerFireworkData = YamlConfiguration.loadConfiguration(newPlayerFireworkData);
        ConfigUtil.keepUnparsable(newPlayerFireworkData, PlayerFireworkData);
        savePlayerFireworkData();
    }

    public static void savePlayerFireworkData() {
        PlayerFireworkData.set("INFO", "Advanced Firework PlayerFireworkData file");
        try {
            PlayerFireworkData.save(newPlayerFireworkData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * reload file
     */

    public static void save() {
        try {
            PlayerFireworkData.save(newPlayerFireworkData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After this the static field points at a new configuration, so a reference taken to the
        // old one no longer sees later changes.
        config();
    }
}
