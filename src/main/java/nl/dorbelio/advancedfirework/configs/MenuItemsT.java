/*
 * Loads MenuItemsType.yml from the menus folder into MIT, fills Item1 to Item5 with default
 * materials where missing and saves; config() must run before MIT or newMenuItemsType is used.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MenuItemsT {

  public static File newMenuItemsType;
  public static FileConfiguration MIT;

  public static void config() {
    newMenuItemsType = new File("plugins/AdvancedFirework/menus", "MenuItemsType.yml");
    // An absent file loads empty, so all five defaults are written at first start.
    MIT = YamlConfiguration.loadConfiguration(newMenuItemsType);

    saveMenuItemsT();
  }

  public static void saveMenuItemsT() {
    // INFO is overwritten on each call, while existing Item values are kept.
    MIT.set("INFO", "Advanced Firework menu (type menu after choosing a power) items config");
    if (!MIT.contains("Item1"))
      MIT.set("Item1", Material.SNOWBALL.toString());
    if (!MIT.contains("Item2"))
      MIT.set("Item2", Material.SLIME_BALL.toString());
    if (!MIT.contains("Item3"))
      MIT.set("Item3", Material.BLAZE_POWDER.toString());
    if (!MIT.contains("Item4"))
      MIT.set("Item4", Material.NETHER_STAR.toString());
    if (!MIT.contains("Item5"))
      MIT.set("Item5", Material.CREEPER_HEAD.toString());


    // Write errors are printed and not rethrown.
    try {
      MIT.save(newMenuItemsType);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void save() {
    try {
      MIT.save(newMenuItemsType);
    } catch (Exception e) {
      e.printStackTrace();
    }
    YamlConfiguration.loadConfiguration(newMenuItemsType);
  }

}
