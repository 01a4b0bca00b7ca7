/*
 * Drives the firework group commands from the console and checks two things: what they print and
 * what they write to data/FireworkGroups.yml. Each test first has a joined player make named
 * locations. It then adds a group, changes it and advances time with tick commands, counting the
 * firework lines that appear. The launched helper keeps only firework lines, so counts and
 * coordinates ignore chat output. The tests cover launch timing per interval, enabling and
 * disabling, the all, cycle and random types, waiting for an online player, and refused arguments.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class GroupCommandTest extends ServerTestBase {

    /** The fireworks among the lines, as "X Y Z, power P, name AF: ...". */
    private static List<String> launched(List<String> lines) {
        // Firework lines begin with "firework at " (12 characters). Cutting that prefix leaves "X
        // Y Z, power P, ...", so callers can split on spaces and read X as the first token.
        return lines.stream().filter(l -> l.startsWith("firework at ")).map(l -> l.substring(12)).toList();
    }

    /** Locations a at 0.5 64 0.5, b at 10 64 0 and c at 20 64 0, made by Alex. */
    private void threeLocations() {
        // Location a is added before any move, at the join position, which later assertions read
        // as 0.5 64.0 0.5.
        run("join Alex *", "Alex /fireworklocation add a", "Alex move 10 64 0", "Alex /fireworklocation add b",
                "Alex move 20 64 0", "Alex /fireworklocation add c");
    }

    @Test
    void anEnabledGroupLaunchesItsPresetAtItsLocationsEveryInterval() {
        threeLocations();
        assertEquals(List.of("[console] Group added."), run("/fireworkgroup add g 20 cycle"));
        // The interval of 40 replaces the 20 given at add. Removing powers 1 and 3 leaves preset p
        // with power 2 only, so every launch below must read "power 2".
        run("/fireworkgroup settype g all", "/fireworkgroup setinterval g 40", "/fireworkpreset add p", "/fireworkpreset removepower p 1",
                "/fireworkpreset removepower p 3", "/fireworkgroup setpreset g p");
        // b is added before a, yet info lists a before b and the first round launches at a first.
        assertEquals(List.of("[console] Location added to group.", "[console] Location added to group."),
                run("/fireworkgroup addlocation g b", "/fireworkgroup addlocation g a"));
        assertEquals(List.of("[console] -----[INFO]-----", "[console] Name: g", "[console] Interval ticks: 40", "[console] Type: ALL",
                "[console] Preset: p", "[console] Enabled: true", "[console] Locations: (2)", "[console]  - a", "[console]  - b",
                "[console] -----[INFO]-----"), run("/fireworkgroup info g"));

        // With an interval of 40, 45 ticks hold one round, and type ALL launches once per
        // location: 2 fireworks.
        List<String> round = launched(run("tick 45"));
        assertEquals(2, round.size());
        assertTrue(round.get(0).startsWith("0.5 64.0 0.5, power 2, name AF: "), round.get(0));
        assertTrue(round.get(1).startsWith("10.0 64.0 0.0, power 2, name AF: "), round.get(1));
        // 45 + 30 = 75 ticks have passed, short of the second round. 10 more ticks (85) pass it
        // and both locations launch again.
        assertEquals(List.of(), launched(run("tick 30")));
        assertEquals(2, launched(run("tick 10")).size());

        assertEquals(List.of("[console] Disabled."), run("/fireworkgroup disable g"));
        // The enabled flag is written to the file as soon as the group is disabled, with no
        // restart needed.
        assertFalse(groupsFile().getBoolean("groups.g.enabled"));
        assertEquals(List.of(), launched(run("tick 100")));
        // A round comes one tick after enableall, so enabling starts a fresh timer rather than
        // waiting out the old interval.
        assertEquals(2, launched(run("/fireworkgroup enableall", "tick 1")).size());
        // The expected output has only these two lines, so the 100 ticks between disableall and
        // enable launched nothing.
        assertEquals(List.of("[console] All groups disabled.", "[console] Enabled."),
                run("/fireworkgroup disableall", "tick 100", "/fireworkgroup enable g"));
        // Advances the one tick after enabling, as after enableall above, before the 40-tick
        // window below is counted.
        run("tick 1");

        assertEquals(List.of("[console] Location removed from group."), run("/fireworkgroup removelocation g b"));
        // Only a is left in the group, so the round in these 40 ticks launches just once, at 0.5
        // 64.0 0.5.
        List<String> one = launched(run("tick 40"));
        assertEquals(1, one.size());
        assertTrue(one.get(0).startsWith("0.5 64.0 0.5"), one.get(0));
        assertEquals(List.of("[console] Locations cleared."), run("/fireworkgroup clearlocations g"));
        // The group is still enabled, but with no locations a round launches nothing.
        assertEquals(List.of(), launched(run("tick 100")));

        // A removed group is gone and launches no more.
        run("/fireworkgroup addlocation g a");
        assertEquals(List.of("[console] Group removed."), run("/fireworkgroup remove g"));
        // With no groups left, list prints only its header and footer lines.
        assertEquals(List.of("[console] -----[LIST]-----", "[console] -----[LIST]-----"), run("/fireworkgroup list"));
        // Remove deletes the whole groups.g section from the file, not only its locations.
        assertFalse(groupsFile().contains("groups.g"));
        assertEquals(List.of(), launched(run("tick 100")));
    }

    @Test
    void randomPicksOneLocationARoundAndCycleGoesThroughThemInOrder() {
        threeLocations();
        run("/fireworkgroup add g 10 random", "/fireworkgroup addlocation g a", "/fireworkgroup addlocation g b", "/fireworkgroup addlocation g c");
        // Rounds at ticks 10 to 300; each launches one firework a tick later.
        List<String> random = launched(run("tick 305"));
        // 30 rounds give 30 fireworks: random launches at a single location per round, not at all
        // three.
        assertEquals(30, random.size());
        // Over 30 rounds each location's X value (0.5, 10.0, 20.0) turns up, and no other value
        // does.
        assertEquals(Set.of("0.5", "10.0", "20.0"), random.stream().map(l -> l.split(" ")[0]).collect(Collectors.toSet()));

        // settype restarts the timer: a round at once, then one every 10 ticks.
        run("/fireworkgroup settype g cycle");
        // Five rounds fit in 41 ticks. Their X values walk a, b, c and wrap back to a, b.
        assertEquals(List.of("0.5", "10.0", "20.0", "0.5", "10.0"), launched(run("tick 41")).stream().map(l -> l.split(" ")[0]).toList());

        // With a location fewer the cycle goes on through the ones left.
        run("/fireworkgroup removelocation g c");
        // 20 ticks hold two rounds, and neither may use the removed c at X 20.0.
        List<String> after = launched(run("tick 20"));
        assertEquals(2, after.size());
        assertTrue(after.stream().noneMatch(l -> l.startsWith("20.0")), after.toString());
    }

    @Test
    void aGroupWaitsWhileNoPlayerIsOnline() {
        // Alex quits after the group is set up, leaving an enabled group with a location but
        // nobody online.
        run("join Alex *", "Alex /fireworklocation add a", "/fireworkgroup add g 10 all", "/fireworkgroup addlocation g a", "quit Alex");
        assertEquals(List.of(), launched(run("tick 50")));
        // fireworks() is empty too, so no firework entity was spawned, not merely no firework line
        // printed.
        assertEquals(List.of(), fireworks());
        // Any player joining is enough. With an interval of 10, a round comes within 11 ticks of
        // the join.
        assertEquals(1, launched(run("join Bob", "tick 11")).size());
    }

    @Test
    void groupArgumentsAreChecked() {
        run("join Alex *", "Alex /fireworklocation add a", "/fireworkgroup add g 10 all");
        // Each row is a command and the one console line it must print. Rows run in order: "G"
        // clashes with "g", so group names are compared regardless of case. The last two rows
        // depend on each other, since a is added and then refused as a duplicate.
        String[][] cases = {
            {"/fireworkgroup add h ten all", "Invalid ticks number."},
            {"/fireworkgroup add h 0 all", "Invalid ticks number, must be greater than 0."},
            {"/fireworkgroup add h 10 circle", "Invalid type, choose from: all, cycle, random."},
            {"/fireworkgroup add G 10 all", "Name already used"},
            {"/fireworkgroup setinterval g -5", "Invalid ticks number, must be greater than 0."},
            {"/fireworkgroup settype g circle", "Invalid type, choose from: all, cycle, random."},
            {"/fireworkgroup setpreset g nope", "Preset does not exists!"},
            {"/fireworkgroup enable nope", "Group does not exists."},
            {"/fireworkgroup addlocation g nowhere", "Location does not exists."},
            {"/fireworkgroup removelocation g a", "Location not in group."},
            {"/fireworkgroup addlocation g a", "Location added to group."},
            {"/fireworkgroup addlocation g a", "Location already in group."},
        };
        for (String[] c : cases) {
            // Passing c[0] as the message names the command whose output differed.
            assertEquals(List.of("[console] " + c[1]), run(c[0]), c[0]);
        }
        // Only g is listed, so none of the refused adds created a group.
        assertEquals(List.of("[console] -----[LIST]-----", "[console]  - g", "[console] -----[LIST]-----"), run("/fireworkgroup list"));
        YamlConfiguration file = groupsFile();
        // The refused setinterval, settype and setpreset left the saved group untouched: interval
        // 10, type ALL, preset default, and a as its one location.
        assertEquals(10, file.getInt("groups.g.intervalTicks"));
        assertEquals("ALL", file.getString("groups.g.type"));
        assertEquals("default", file.getString("groups.g.preset"));
        assertEquals(List.of("a"), file.getStringList("groups.g.locations"));
    }

    private static YamlConfiguration groupsFile() {
        // Loads the file fresh from disk on each call, so assertions see what the plugin last
        // wrote.
        return YamlConfiguration.loadConfiguration(new File(FOLDER, "data/FireworkGroups.yml"));
    }
}
