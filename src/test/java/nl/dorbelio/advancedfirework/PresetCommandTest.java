/*
 * Tests /fireworkpreset: adding presets, emptying and refilling their colours, fade colours, types
 * and powers, setting flicker and trail, resets, duplicate values, removal and argument checks.
 * Results are read back from info output, from the presets section of data/FireworkGroups.yml, and
 * from what a group using the preset launches. Removing a preset moves each group, fountain and
 * show that used it back to the default preset, and the default preset itself cannot be removed.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class PresetCommandTest extends ServerTestBase {

    private static List<String> console(String... lines) {
        // Prefixes each line with "[console] ", the tag on every line a console command prints.
        return Arrays.stream(lines).map(l -> "[console] " + l).toList();
    }

    private static YamlConfiguration groupsFile() {
        return YamlConfiguration.loadConfiguration(new File(FOLDER, "data/FireworkGroups.yml"));
    }

    @Test
    void presetCommandsSetWhatItsFireworksAreMadeOf() {
        assertEquals(console("Preset added."), run("/fireworkpreset add p"));
        // Empties p's colours and fade colours. Colours are passed in lower case to one command
        // and as map keys to the other, so names match regardless of case.
        for (String colour : ListUtil.getColorMap().keySet()) {
            run("/fireworkpreset removecolor p " + colour.toLowerCase(), "/fireworkpreset removefadecolor p " + colour);
        }
        // Removes all five types a new preset starts with, as the 5 saved types below show.
        for (String type : List.of("ball", "ball_large", "burst", "creeper", "star")) {
            run("/fireworkpreset removetype p " + type);
        }
        // Removing powers 1 and 3 leaves power 2. Both "off" and "false" set a flag to false, and
        // "Blue" matches blue.
        assertEquals(console("Added color!", "Added fade color!", "Added type!", "Removed power!",
                "Removed power!", "Flicker updated to false", "Trail updated to false"),
                run("/fireworkpreset addcolor p red", "/fireworkpreset addfadecolor p Blue", "/fireworkpreset addtype p star",
                        "/fireworkpreset removepower p 1", "/fireworkpreset removepower p 3", "/fireworkpreset setflicker p off",
                        "/fireworkpreset settrail p false"));
        assertEquals(console("-----[INFO]-----", "Name: p", "Flicker: false", "Trail: false",
                "Powers: 2", "Types: star", "Colors: red", "Fade colors: blue",
                "-----[INFO]-----"), run("/fireworkpreset info p"));

        // A group with this preset launches exactly that firework.
        run("join Alex *", "Alex /fireworklocation add a", "/fireworkgroup add g 10 all", "/fireworkgroup setpreset g p",
                "/fireworkgroup addlocation g a");
        // The group launches exactly the preset's power, type, colour and fade, with no flicker or
        // trail.
        assertTrue(run("tick 11").contains("firework at 0.5 64.0 0.5, power 2, name AF: STAR colours [RED] fade [BLUE]"));

        assertEquals(console("Colors reset!", "Added power!"), run("/fireworkpreset reset p colors", "/fireworkpreset addpower p 4"));
        // reset colors restores all 17 colours, and addpower 4 appends to the remaining [2].
        assertEquals(17, groupsFile().getList("presets.p.colors").size());
        assertEquals(List.of(2, 4), groupsFile().getIntegerList("presets.p.powers"));

        assertTrue(run("/fireworkpreset remove p").contains("[console] Preset removed."));
        assertFalse(groupsFile().contains("presets.p"));
        // After removal, only default is listed.
        assertEquals(console("-----[LIST]-----", " - default", "-----[LIST]-----"), run("/fireworkpreset list"));
    }

    @Test
    void presetsRefuseValuesTheyAlreadyHold() {
        run("/fireworkpreset add p");
        // A new preset already holds every colour and fade colour, all 5 types and powers 1 to 3,
        // so each add is refused.
        assertEquals(console("Color already in preset!", "Fade color already in preset!", "Type already in preset!",
                "Power already in preset!"), run("/fireworkpreset addcolor p red", "/fireworkpreset addfadecolor p red",
                        "/fireworkpreset addtype p ball", "/fireworkpreset addpower p 1"));
        // The refused adds left the saved lists at their starting sizes.
        YamlConfiguration file = groupsFile();
        assertEquals(17, file.getList("presets.p.colors").size());
        assertEquals(17, file.getList("presets.p.fadeColors").size());
        assertEquals(5, file.getStringList("presets.p.types").size());
        assertEquals(List.of(1, 2, 3), file.getIntegerList("presets.p.powers"));
    }

    @Test
    void removingAPresetPutsItsGroupsFountainsAndShowsBackOnDefault() {
        run("/fireworkpreset add p", "/fireworkpreset add q", "/fireworkgroup add g 10 all", "/fireworkgroup setpreset g p",
                "/fireworkgroup add h 10 all", "/fireworkgroup setpreset h q", "/fireworkfountain add f true p", "/fireworkshow add s false p");
        // "P" matches p regardless of case. Only p's users are restored, and messages come in the
        // order group, fountain, show, then the removal.
        assertEquals(console("Group 'g' preset has been restored to default preset.",
                "Fountain 'f' preset has been restored to default preset.",
                "Show 's' preset has been restored to default preset.", "Preset removed."),
                run("/fireworkpreset remove P"));
        assertTrue(run("/fireworkgroup info g").contains("[console] Preset: default"));
        // h used q, not p, so it keeps its preset.
        assertTrue(run("/fireworkgroup info h").contains("[console] Preset: q"));
        assertTrue(run("/fireworkfountain info f").contains("[console] Preset: default"));
        assertTrue(run("/fireworkshow info s").contains("[console] Preset: default"));
        YamlConfiguration file = groupsFile();
        assertEquals("default", file.getString("groups.g.preset"));
        assertEquals("default", file.getString("fountains.f.preset"));
        assertEquals("default", file.getString("shows.s.preset"));
        assertFalse(file.contains("presets.p"));
    }

    @Test
    void presetArgumentsAreChecked() {
        // Each row gives the arguments after /fireworkpreset and the first console line expected.
        String[][] cases = {
            {"add Default", "Name already used"},
            {"info nope", "Preset does not exists."},
            {"removecolor default pink", "Invalid color: AQUA, BLACK, BLUE, FUCHSIA, GRAY, GREEN, LIME, MAROON, NAVY, OLIVE, ORANGE, PURPLE, RED, "
                + "SILVER, TEAL, WHITE, YELLOW"},
            {"removetype default rocket", "Invalid type: BALL, BALL_LARGE, STAR, BURST, CREEPER"},
            {"removepower default 0", "Power must be at least 1"},
            {"addpower default x", "Invalid power"},
            {"reset default sizes", "You can reset: colors, fadecolors, powers and types."},
            {"remove DEFAULT", "You cannot remove the default profile."},
        };
        for (String[] c : cases) {
            // Only the first output line is compared, via get(0).
            assertEquals("[console] " + c[1], run("/fireworkpreset " + c[0]).get(0), c[0]);
        }
        YamlConfiguration file = groupsFile();
        // The refused commands left default with all 17 colours, all 5 types and powers 1 to 3.
        assertEquals(17, file.getList("presets.default.colors").size());
        assertEquals(5, file.getStringList("presets.default.types").size());
        assertEquals(List.of(1, 2, 3), file.getIntegerList("presets.default.powers"));
    }
}
