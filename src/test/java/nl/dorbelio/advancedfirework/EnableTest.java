/*
 * After the plugin enables in the test server, checks that every configuration, menu and data file
 * is written with sample defaults, that the group module holds its default preset, fountain and
 * show, and that bStats, the update check, the listeners and the commands have started.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends ServerTestBase {

    @Test
    void enableWritesEveryFileWithItsDefaultsAndStartsTheModules() {
        // Twelve files across the plugin folder and its menus and data subfolders; the name is the
        // assertion message, so a failure names the missing file.
        for (String name : List.of("Options.yml", "Messages.yml", "MenuTitles.yml", "Translations.yml", "menus/MenuItemsMain.yml",
                "menus/MenuItemsExtra.yml", "menus/MenuItemsType.yml", "menus/MenuItemsFireworks.yml", "menus/MenuItemsOwnFirework.yml",
                "data/PlayerData.yml", "data/PlayerFireworkData.yml", "data/FireworkGroups.yml")) {
            assertTrue(new File(FOLDER, name).isFile(), name);
        }
        YamlConfiguration options = YamlConfiguration.loadConfiguration(new File(FOLDER, "Options.yml"));
        assertTrue(options.getBoolean("update-check"));
        assertFalse(options.getBoolean("give-firework"));
        assertEquals(29, options.getInt("show-ticks"));
        assertEquals(4, options.getInt("throwable-fireworks-amount"));
        assertEquals("Firework power selection", YamlConfiguration.loadConfiguration(new File(FOLDER, "MenuTitles.yml")).getString("Main-Menu"));
        assertEquals("&fAqua", YamlConfiguration.loadConfiguration(new File(FOLDER, "Translations.yml")).getString("color-aqua"));
        assertEquals("&fLarge Ball", YamlConfiguration.loadConfiguration(new File(FOLDER, "Translations.yml")).getString("type-ball-large"));

        // The group module: the default preset is saved, a default fountain and show exist.
        YamlConfiguration groups = YamlConfiguration.loadConfiguration(new File(FOLDER, "data/FireworkGroups.yml"));
        // Seventeen entries, as many as ListUtil's colours.
        assertEquals(17, groups.getList("presets.default.colors").size());
        // The counts in the startup log must agree with those defaults, with no locations or
        // groups.
        assertTrue(server.shown().contains("[AdvancedFirework] Loaded 0 location(s), 0 group(s), 1 preset(s), 1 fountain(s) and 1 show(s)."));
        assertEquals(List.of("[console] -----[LIST]-----", "[console]  - default", "[console] -----[LIST]-----"), run("/fireworkshow list"));

        // bStats and the update check start; listeners and commands answer.
        assertTrue(new File("plugins/bStats/config.yml").isFile());
        assertTrue(server.shown().contains("[AdvancedFirework] Checking for updates..."));
        run("join Alex *");
        // The default power-menu title on /fw shows the command and MenuTitles.yml are wired up.
        assertTrue(run("Alex /fw").contains("Alex opens \"Firework power selection\" (9 slots)"));
    }
}
