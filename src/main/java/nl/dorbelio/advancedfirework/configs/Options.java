/*
 * Keeps behaviour switches and numbers in plugins/AdvancedFirework/Options.yml, parsed into the
 * static configuration o. It uses the same cycle as the other config classes: config() loads the
 * file, and saveOptions() fills in absent keys and writes it. giveFirework derives a number from
 * the give-firework switch.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Options {

    public static File newOptions;
    public static FileConfiguration o;

    public static void config() {
        newOptions = new File("plugins/AdvancedFirework/", "Options.yml");
        o = YamlConfiguration.loadConfiguration(newOptions);
        saveOptions();
    }

    public static void saveOptions() {

        o.set("INFO", "Advanced Firework Options");

        // Defaults are stored as YAML booleans and integers, not strings.
        if (!o.contains("update-check"))
            o.set("update-check", true);
        if (!o.contains("give-firework"))
            o.set("give-firework", false);
        if (!o.contains("firework-on-join"))
            o.set("firework-on-join", false);
        if (!o.contains("show-walk"))
            o.set("show-walk", false);
        // The show- numbers are stored as given; nothing here checks their range.
        if (!o.contains("show-ticks"))
            o.set("show-ticks", 29);
        if (!o.contains("show-speed"))
            o.set("show-speed", 20);
        if (!o.contains("show-fireworks"))
            o.set("show-fireworks", 2);
        if (!o.contains("show-offset"))
            o.set("show-offset", 10);
        if (!o.contains("Own-Firework-Ride"))
            o.set("Own-Firework-Ride", true);
        if (!o.contains("throwable-fireworks-amount"))
            o.set("throwable-fireworks-amount", 4);
        if (!o.contains("update-url"))
            o.set("update-url", "https://updates.example/versions.txt/");

        try {
            o.save(newOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            o.save(newOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YamlConfiguration.loadConfiguration(newOptions);
    }

    /**
     * give-firework is read as text and compared with "true" ignoring case, so a missing key or
     * any other value gives 27. Example: true with displayGive true gives 45; true with
     * displayGive false, or false with either, gives 27.
     */
    public static int giveFirework(boolean displayGive) {
        if ("true".equalsIgnoreCase(o.getString("give-firework"))) {
            if (displayGive) return 45;
            else return 27;
        } else {
            return 27;
        }
    }
}
