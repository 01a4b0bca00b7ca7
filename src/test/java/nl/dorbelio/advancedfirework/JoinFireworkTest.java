/*
 * Tests the firework launched when a player joins, chosen through the join entry of the /fw extra
 * menu. It covers saving the choice across a restart, the all and random colour options, the
 * option being off, no choice being made, and missing type permissions. Each test sets the
 * firework-on-join option where needed, joins players with given permission nodes and clicks menu
 * slots by number. The messages and fireworkLines helpers cut the output down to chat lines and
 * launch lines.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The firework on join. */
class JoinFireworkTest extends ServerTestBase {

    /**
     * The two chat lines a player with no join firework chosen receives, both on joining and on
     * pressing the launch button.
     */
    private static final List<String> NOT_SELECTED = List.of("[Alex] [Firework] You don't have select a firework on join",
            "[Alex] use '/fw' --> Extra --> select firework on join to select a firework");

    @Test
    void chosenJoinFireworkIsKeptAndLaunchesWhenThePlayerJoinsAgain() throws Exception {
        setOption("firework-on-join", true);
        run("join Alex af.join af.join.burst");
        // /fw, then extra slot 8, then slot 4 opens the type menu. Picking type slot 4 opens the
        // colour menu for burst.
        assertTrue(run("Alex /fw", "Alex click 8", "Alex click 4").contains("Alex opens \"Select a type\" (9 slots)"));
        assertTrue(run("Alex click 4").contains("Alex opens \"Select a color for burst\" (27 slots)"));
        assertTrue(run("Alex click 5").contains("Alex closes the inventory"));
        String uuid = server.getPlayerExact("Alex").getUniqueId().toString();
        // The choice is stored as one integer keyed by the player's UUID. This burst pick with
        // colour slot 5 is saved as 44.
        assertEquals(44, YamlConfiguration.loadConfiguration(new File(FOLDER, "data/PlayerData.yml")).getInt(uuid));

        restart();
        // After the restart Alex holds only af.join, without af.join.burst, yet the saved burst
        // still launches.
        assertEquals(List.of("Alex joined the game"), run("join Alex af.join"));
        // Nothing appears in the first 14 ticks after joining. The firework comes on the 15th, at
        // the join spot with power 1, using the chosen colour as both colour and fade, with
        // flicker.
        assertEquals(List.of(), run("tick 14"));
        assertEquals(List.of("firework at 0.5 64.0 0.5, power 1, name AF: BURST colours [GREEN] fade [GREEN] flicker"), run("tick 1"));
    }

    @Test
    void joinColourMenuAllRandomAndBack() throws Exception {
        setOption("firework-on-join", true);
        run("join Alex *");
        assertTrue(run("Alex /fw", "Alex click 8", "Alex click 4", "Alex click 8", "Alex click 21").contains("Alex opens \"Select a type\" (9 slots)"));
        // All 17 colour names in the order a firework line lists them.
        String all = "AQUA, BLACK, BLUE, FUCHSIA, GRAY, GREEN, LIME, MAROON, NAVY, OLIVE, ORANGE, PURPLE, RED, SILVER, TEAL, WHITE, YELLOW";
        run("Alex click 8", "Alex click 17");
        // Extra slot 6 launches the chosen join firework at once. The all-colours choice puts all
        // 17 colours in both the colour and the fade list.
        assertEquals(List.of("firework at 0.5 64.0 0.5, power 1, name AF: CREEPER colours [" + all + "] fade [" + all + "] flicker"),
                fireworkLines(run("Alex /fw", "Alex click 8", "Alex click 6")));
        run("Alex /fw", "Alex click 8", "Alex click 4", "Alex click 2", "Alex click 23");
        List<String> random = fireworkLines(run("Alex /fw", "Alex click 8", "Alex click 6"));
        assertEquals(1, random.size());
        // The random choice yields a single colour, and the backreference \1 requires the fade
        // colour to be that same colour.
        assertTrue(random.get(0).matches("firework at 0.5 64.0 0.5, power 1, name AF: BALL_LARGE colours \\[(\\w+)] fade \\[\\1] flicker"),
                random.get(0));
    }

    @Test
    void withoutAChoiceOrWithTheOptionOffNoFireworkLaunches() throws Exception {
        run("join Alex *");
        // With the option off, both the join entry (slot 4) and the launch button (slot 6) refuse
        // with the same message.
        assertEquals(List.of("[Alex] [Firework] Firework on join is not available!"), messages(run("Alex /fw", "Alex click 8", "Alex click 4")));
        assertEquals(List.of("[Alex] [Firework] Firework on join is not available!"), messages(run("Alex click 6")));

        setOption("firework-on-join", true);
        run("quit Alex");
        // Once the option is on, a player with no choice gets the NOT_SELECTED lines when joining
        // again.
        assertEquals(NOT_SELECTED, messages(run("join Alex *")));
        assertEquals(NOT_SELECTED, messages(run("Alex /fw", "Alex click 8", "Alex click 6")));
        // Carl joins with no permissions and gets only the join line, without the NOT_SELECTED
        // lines.
        assertEquals(List.of("Carl joined the game"), run("join Carl"));
        run("tick 20");
        // No firework entity exists 20 ticks later, past the 15-tick delay seen in the first test.
        assertEquals(List.of(), fireworks());
    }

    /** The type menu's items show the af.join.TYPE node; a player without it may not choose that type. */
    @Test
    void joinTypeMenuTurnsAwayPlayersWithoutTheJoinTypePermission() throws Exception {
        setOption("firework-on-join", true);
        run("join Bob af.join");
        // The type menu's types sit on the even slots 0, 2, 4, 6 and 8.
        for (int typeSlot = 0; typeSlot <= 8; typeSlot += 2) {
            run("Bob /fw", "Bob click 8", "Bob click 4");
            List<String> out = run("Bob click " + typeSlot);
            // subList(1, ...) skips the click line. Math.min(3, size) keeps the range valid when
            // fewer lines come back, so assertEquals reports the mismatch instead of subList
            // throwing.
            assertEquals(List.of("[Bob] You don't have permission!", "sound ENTITY_ENDER_DRAGON_GROWL for Bob"), out.subList(1, Math.min(3, out.size())),
                    "type slot " + typeSlot);
        }
    }

    private static List<String> messages(List<String> out) {
        // Chat lines start with "[" followed by the recipient's name or "console".
        return out.stream().filter(line -> line.startsWith("[")).toList();
    }

    private static List<String> fireworkLines(List<String> out) {
        return out.stream().filter(line -> line.startsWith("firework at")).toList();
    }
}
