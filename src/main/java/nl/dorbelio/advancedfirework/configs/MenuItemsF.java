/*
 * Loads MenuItemsFireworks.yml from the menus folder into the static MIF configuration, fills
 * default materials into twenty keys, Item1 through Item20, wherever a key is absent, and saves
 * the file back. config() has to run before either field is used, since both stay null until then;
 * save() writes whatever MIF holds to the same file.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MenuItemsF {

  public static File newMenuItemsFirework;
  public static FileConfiguration MIF;

  public static void config() {
    // Loading a file that does not exist yields an empty configuration, so the first start writes
    // all twenty defaults.
    newMenuItemsFirework = new File("plugins/AdvancedFirework/menus", "MenuItemsFireworks.yml");
    MIF = YamlConfiguration.loadConfiguration(newMenuItemsFirework);

    saveMenuItemsF();
  }

  public static void saveMenuItemsF() {
    // Only INFO is overwritten each time; Item values already in the file are left as the server
    // owner set them.
    MIF.set("INFO", "Advanced Firework menu (Fireworks) items config");
    if (!MIF.contains("Item1"))
      MIF.set("Item1", Material.CYAN_DYE.toString());
    if (!MIF.contains("Item2"))
      MIF.set("Item2", Material.BLACK_DYE.toString());
    if (!MIF.contains("Item3"))
      MIF.set("Item3", Material.LAPIS_LAZULI.toString());
    if (!MIF.contains("Item4"))
      MIF.set("Item4", Material.PINK_DYE.toString());
    if (!MIF.contains("Item5"))
      MIF.set("Item5", Material.GRAY_DYE.toString());
    if (!MIF.contains("Item6"))
      MIF.set("Item6", Material.GREEN_DYE.toString());
    if (!MIF.contains("Item7"))
      MIF.set("Item7", Material.LIME_DYE.toString());
    // Defaults repeat materials under different keys, e.g. RED_DYE for Item8 and Item13 and
    // YELLOW_DYE for Item10 and Item17, so an entry is identified by its key, not its material.
    if (!MIF.contains("Item8"))
      MIF.set("Item8", Material.RED_DYE.toString());
    if (!MIF.contains("Item9"))
      MIF.set("Item9", Material.BLUE_DYE.toString());
    if (!MIF.contains("Item10"))
      MIF.set("Item10", Material.YELLOW_DYE.toString());
    if (!MIF.contains("Item11"))
      MIF.set("Item11", Material.ORANGE_DYE.toString());
    if (!MIF.contains("Item12"))
      MIF.set("Item12", Material.PURPLE_DYE.toString());
    if (!MIF.contains("Item13"))
      MIF.set("Item13", Material.RED_DYE.toString());
    if (!MIF.contains("Item14"))
      MIF.set("Item14", Material.WHITE_DYE.toString());
    if (!MIF.contains("Item15"))
      MIF.set("Item15", Material.LIGHT_BLUE_DYE.toString());
    if (!MIF.contains("Item16"))
      MIF.set("Item16", Material.SUGAR.toString());
    if (!MIF.contains("Item17"))
      MIF.set("Item17", Material.YELLOW_DYE.toString());
    if (!MIF.contains("Item18"))
      MIF.set("Item18", Material.FIREWORK_ROCKET.toString());
    if (!MIF.contains("Item19"))
      MIF.set("Item19", Material.IRON_DOOR.toString());
    if (!MIF.contains("Item20"))
      MIF.set("Item20", Material.SPONGE.toString());

    // An error here is printed and not rethrown, so config() still returns and MIF keeps the
    // in-memory values.
    try {
      MIF.save(newMenuItemsFirework);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void save() {
    try {
      MIF.save(newMenuItemsFirework);
    } catch (Exception e) {
      e.printStackTrace();
    }
    YamlConfiguration.loadConfiguration(newMenuItemsFirework);
  }

}
