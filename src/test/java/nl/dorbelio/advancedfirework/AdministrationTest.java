/*
 * Drives the plugin through scripted server commands and checks its administration paths:
 * disabling clears per-player state and removes standing fountain chests, /fwr reloads edited
 * files for permitted senders and recovers from files that no longer parse, the update check logs
 * and announces newer releases, and bStats charts report the options and module counts. Each test
 * compares the output lines that run returns, or reads the written YAML files back.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import nl.dorbelio.advancedfirework.inventories.MenuOwn;
import nl.dorbelio.advancedfirework.listeners.ChatListener;
import nl.dorbelio.advancedfirework.utilities.BstatsTracker;

import org.bstats.charts.CustomChart;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class AdministrationTest extends ServerTestBase {

    /**
     * A placed fountain stands as a chest one block above the right-clicked block, and the later
     * menu clicks are expected to enter the player into both MenuOwn.OTrail and ChatListener.chat,
     * so stopping has all three to undo.
     */
    @Test
    void disableClearsPlayerStateAndTurnsStandingFountainsBackToAir() {
        run("join Alex *", "Alex /fw", "Alex click 8", "Alex click 10", "Alex rightclick 3 63 3", "tick 10");
        assertEquals(Material.CHEST, server.getWorld().getBlockAt(3, 64, 3).getType());
        run("Alex /fw", "Alex click 8", "Alex click 8", "Alex click 45", "Alex /fw", "Alex click 8", "Alex click 14");
        assertTrue(MenuOwn.OTrail.contains("Alex") && ChatListener.chat.contains("Alex"));

        stop();

        assertEquals(Material.AIR, server.getWorld().getBlockAt(3, 64, 3).getType());
        assertTrue(MenuOwn.OTrail.isEmpty() && ChatListener.chat.isEmpty());
    }

    /**
     * The title is edited on disk only, so the new text in the /fw title shows that reload read
     * the file; the console needs no permission, while a player needs af.reload.
     */
    @Test
    void reloadReadsEditedFilesForTheConsoleAndPermittedPlayersOnly() throws Exception {
        File titles = new File(FOLDER, "MenuTitles.yml");
        Files.writeString(titles.toPath(), Files.readString(titles.toPath()).replace("Firework power selection", "Pick a power"));

        assertEquals(List.of("[console] [AdvancedFirework] Config and data files reloaded!"), run("/fwr"));
        run("join Alex af.reload", "join Bo");
        assertEquals(List.of("[Bo] [AdvancedFirework] You don't have permission!"), run("Bo /fwr"));
        assertEquals(List.of("[Alex] [AdvancedFirework] Config and data files reloaded!"), run("Alex /fwr"));
        assertEquals("Alex opens \"Pick a power\" (9 slots)", run("Alex /fw").get(0));
    }

    @Test
    void reloadRecreatesAFileThatNoLongerParsesAndCountsIt() throws Exception {
        File titles = new File(FOLDER, "MenuTitles.yml");
        // An unclosed flow sequence is invalid YAML, so reload counts one problem and writes the
        // default file in its place, as the Main-Menu check reads back.
        Files.writeString(titles.toPath(), "Main-Menu: [unclosed");

        assertEquals(List.of("[console] [AdvancedFirework] Can't load MenuTitles.yml",
                "[console] [AdvancedFirework] new MenuTitles.yml created!",
                "[console] [AdvancedFirework] Config and data files reloaded/created!",
                "[console] [AdvancedFirework] There were 1 problem(s)!"), run("/fwr"));
        assertEquals("Firework power selection", YamlConfiguration.loadConfiguration(titles).getString("Main-Menu"));
    }

    /** A data file that no longer parses keeps its entries: they are written back as last loaded. */
    @Test
    void reloadKeepsTheEntriesOfADataFileThatNoLongerParses() throws Exception {
        // The clicks and the preset command give each data file an entry to lose: a number in
        // PlayerData.yml, a list under the UUID plus "0" in PlayerFireworkData.yml and presets.p
        // in FireworkGroups.yml.
        setOption("firework-on-join", true);
        run("join Alex *", "Alex /fw", "Alex click 8", "Alex click 4", "Alex click 4", "Alex click 5", "Alex /fw", "Alex click 8", "Alex click 8",
                "Alex click 52", "Alex click 0", "/fireworkpreset add p");
        String uuid = server.getPlayerExact("Alex").getUniqueId().toString();
        File data = new File(FOLDER, "data");
        for (String name : List.of("PlayerData.yml", "PlayerFireworkData.yml", "FireworkGroups.yml")) {
            // Appending an unclosed sequence breaks each of the three files, hence three problems.
            Files.writeString(new File(data, name).toPath(), "broken: [", StandardOpenOption.APPEND);
        }
        assertTrue(run("/fwr").contains("[console] [AdvancedFirework] There were 3 problem(s)!"));
        assertEquals(44, YamlConfiguration.loadConfiguration(new File(data, "PlayerData.yml")).getInt(uuid));
        assertEquals(List.of("false", "false", "false", "balllarge", "1", "PBLUE"),
                YamlConfiguration.loadConfiguration(new File(data, "PlayerFireworkData.yml")).getStringList(uuid + "0"));
        assertTrue(YamlConfiguration.loadConfiguration(new File(data, "FireworkGroups.yml")).contains("presets.p.types"));

        // At the start, with nothing loaded yet, such a file is kept aside as it was.
        String broken = Files.readString(new File(data, "PlayerFireworkData.yml").toPath()) + "broken: [";
        // After a restart nothing is loaded to write back, so the exact broken text must turn up
        // under the .broken suffix, and the contains check shows that text still holds the
        // player's entry.
        Files.writeString(new File(data, "PlayerFireworkData.yml").toPath(), broken);
        restart();
        assertEquals(broken, Files.readString(new File(data, "PlayerFireworkData.yml.broken").toPath()));
        assertTrue(broken.contains(uuid + "0:"));
    }

    /**
     * The versions source is rewritten to name a newer release before restarting; the player
     * notice reaches only the holder of af.updatenotice, and only on the fortieth tick after
     * joining.
     */
    @Test
    void aNewerVersionIsLoggedWithTheLinksAndToldToPlayersWithTheNoticePermission() throws Exception {
        assertTrue(server.shown().contains("[AdvancedFirework] You are up-to-date!"));
        writeVersions("AFV 1.0.0 AFT 99.0.0");
        restart();
        assertTrue(server.shown().contains("[AdvancedFirework] Update available (99.0.0)! Download from your preferred platform: "));
        assertTrue(server.shown().contains("[AdvancedFirework] - https://modrinth.com/plugin/advanced-firework"));

        run("join Alex af.updatenotice", "join Bo");
        assertTrue(run("tick 39").isEmpty());
        assertEquals(List.of("[Alex] [AdvancedFirework] Update available! Download now from your preferred platform: ",
                "[Alex] https://dev.bukkit.org/projects/advanced-firework", "[Alex] https://modrinth.com/plugin/advanced-firework",
                "[Alex] https://www.spigotmc.org/resources/advancedfirework.20105"), run("tick 1"));
    }

    @Test
    void anUnreadableVersionsFileFailsTheCheck() throws Exception {
        // With versions.txt gone the check fails at startup, and no notice follows within those
        // forty ticks.
        Files.delete(new File("versions.txt").toPath());
        restart();
        assertTrue(server.shown().contains("[AdvancedFirework] Update check failed!"));
        run("join Alex af.updatenotice");
        assertTrue(run("tick 40").isEmpty());
    }

    @Test
    void bstatsChartsReportTheOptionsAndTheGroupModuleCounts() throws Exception {
        // The presets count of 2 is the default preset plus party, give_firework is true from the
        // option set here, and the fountain and show counts are the defaults.
        setOption("give-firework", true);
        run("/fireworkpreset add party");
        AdvancedFirework plugin = (AdvancedFirework) server.getPlugin();

        Map<String, String> charts = charts(new BstatsTracker(plugin, plugin.getFireworkGroupModule()));

        assertEquals(Map.of("give_firework", "true", "firework_on_join", "false", "show_walk", "false",
                "own_firework_ride", "true", "update_check", "true", "firework_presets", "2", "firework_groups", "0",
                "firework_locations", "0", "firework_fountains", "1", "firework_shows", "1"), charts);
    }

    /** Each chart's id and the value it would send, read from the tracker's bStats instance. */
    private static Map<String, String> charts(BstatsTracker tracker) throws ReflectiveOperationException {
        // The private chain tracker.metrics, then metricsBase.customCharts, holds the registered
        // charts.
        Object metrics = field(tracker, "metrics");
        Set<?> charts = (Set<?>) field(field(metrics, "metricsBase"), "customCharts");
        Map<String, String> values = new TreeMap<>();
        for (Object chart : charts) {
            // Each chart renders its request JSON with a no-op error handler, and the two patterns
            // cut out chartId and the quoted value, so firework_presets maps to "2"; a value that
            // is not a quoted string leaves the pattern unmatched and the whole JSON as the value.
            String json = ((CustomChart) chart).getRequestJsonObject((message, error) -> { }, false).toString();
            values.put(json.replaceAll(".*\"chartId\":\"([^\"]+)\".*", "$1"), json.replaceAll(".*\"value\":\"([^\"]*)\".*", "$1"));
        }
        assertFalse(values.isEmpty());
        return values;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only in the owner's runtime class, so each name must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
