/*
 * Loads MenuItemsMain.yml from the menus folder into MIM, adds default materials for Item1 to
 * Item5 where missing, and writes the file back; config() must run before the static fields are
 * read.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MenuItemsM {

    public static File newMenuItemsMain;
    public static FileConfiguration MIM;

    public static void config() {
        newMenuItemsMain = new File("plugins/AdvancedFirework/menus", "MenuItemsMain.yml");
        // A missing file loads as empty, so every default is written at first start.
        MIM = YamlConfiguration.loadConfiguration(newMenuItemsMain);

        saveMenuItemsM();
    }

    public static void saveMenuItemsM() {
        // INFO is reset on each call; Item1 to Item4 all default to GUNPOWDER and are told apart
        // only by key.
        MIM.set("INFO", "Advanced Firework menu (Main) items config");
        if (!MIM.contains("Item1"))
            MIM.set("Item1", Material.GUNPOWDER.toString());
        if (!MIM.contains("Item2"))
            MIM.set("Item2", Material.GUNPOWDER.toString());
        if (!MIM.contains("Item3"))
            MIM.set("Item3", Material.GUNPOWDER.toString());
        if (!MIM.contains("Item4"))
            MIM.set("Item4", Material.GUNPOWDER.toString());
        if (!MIM.contains("Item5"))
            MIM.set("Item5", Material.BEACON.toString());

        // Save errors are printed, not thrown.
        try {
            MIM.save(newMenuItemsMain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            MIM.save(newMenuItemsMain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YamlConfiguration.loadConfiguration(newMenuItemsMain);
    }

}
