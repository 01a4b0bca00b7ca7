/*
 * Builds two locations, a preset, a group, a fountain and a show through commands, then records
 * their info output. After a restart it checks that the same commands print the same lines and
 * that the loaded group still launches. Comparing the whole output of STATE before and after the
 * restart covers every field those info commands print.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.junit.jupiter.api.Test;

class GroupStorageTest extends ServerTestBase {

    /**
     * Commands whose combined output describes every object made below. The same array runs before
     * and after the restart so the two outputs can be compared line for line.
     */
    private static final String[] STATE = {"/fireworklocation list", "/fireworkpreset info p", "/fireworkgroup info g", "/fireworkfountain info f",
        "/fireworkshow info s"};

    @Test
    void whatTheCommandsCreateIsLoadedAfterARestart() throws Exception {
        run("join Alex *", "Alex move 5 64 5", "Alex /fireworklocation add a", "Alex move 10 64 0", "Alex /fireworklocation add b");
        run("/fireworkpreset add p", "/fireworkpreset removefadecolor p aqua", "/fireworkpreset removetype p creeper",
                "/fireworkpreset addpower p 4", "/fireworkpreset setflicker p off");
        // Removes every colour in the map except LIME and RED, so the preset's colours print as
        // "lime, red".
        ListUtil.getColorMap().keySet().stream().filter(c -> !List.of("LIME", "RED").contains(c)).forEach(c -> run("/fireworkpreset removecolor p " + c));
        run("/fireworkgroup add g 30 all", "/fireworkgroup addlocation g b", "/fireworkgroup addlocation g a", "/fireworkgroup settype g cycle",
                "/fireworkgroup setpreset g p");
        // setpreset comes last, so only it can have saved the fountain's and the show's preset.
        run("/fireworkfountain add f false default", "/fireworkfountain setdisplayname f &bSpray", "/fireworkfountain setpreset f p");
        run("/fireworkshow add s true default", "/fireworkshow disable s", "/fireworkshow setpreset s p");
        List<String> before = run(STATE);
        assertTrue(before.containsAll(List.of("[console]  - a", "[console]  - b", "[console] Colors: lime, red", "[console] Powers: 1, 2, 3, 4",
                "[console] Types: ball, ball_large, star, burst", "[console] Flicker: false", "[console] Type: CYCLE",
                "[console] DisplayName: Spray", "[console] Enabled: false")), before.toString());
        // The group, the fountain and the show each report preset p: three lines in all.
        assertEquals(3, before.stream().filter(l -> l.equals("[console] Preset: p")).count());

        restart();
        assertTrue(server.shown().contains("[AdvancedFirework] Loaded 2 location(s), 1 group(s), 2 preset(s), 2 fountain(s) and 2 show(s)."));
        // Exact equality also checks order, so the loaded objects list and print as they did
        // before the restart.
        assertEquals(before, run(STATE));

        // The loaded group launches its preset at its first location, the location keeps its place.
        List<String> round = run("join Alex *", "tick 31").stream().filter(l -> l.startsWith("firework at")).toList();
        assertEquals(1, round.size());
        // Which power, type and colour a launch takes is not fixed. The regex therefore allows any
        // of the preset's powers 1 to 4, its four remaining types and its two colours.
        assertTrue(round.get(0).matches("firework at 5\\.0 64\\.0 5\\.0, power [1-4], name AF: (BALL|BALL_LARGE|STAR|BURST) colours \\[(LIME|RED)\\] .*"),
                round.get(0));
        // Teleporting to b still reaches 10 64 0, so the location kept its coordinates across the
        // restart.
        assertEquals(List.of("Alex teleports to 10.0 64.0 0.0"), run("Alex /fireworklocation tp b"));
    }
}
