/*
 * Tests the firework show started from the extra menu's show button. Options tune the show before
 * a player with af.show joins. The test presses the button, advances the server by ticks and then
 * counts the fireworks in the world. It also checks which chat lines, sounds and teleports the
 * server showed.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.junit.jupiter.api.Test;

class ShowTest extends ServerTestBase {
    /**
     * Matches only Alex's line, so the checks for Bob spell out their own.
     */
    private static final String STARTED = "[Alex] [Firework] Show started!";

    /** /fw, the extra menu, its show button (slot 2). */
    private List<String> showButton(String player) {
        // Click 8 on the main menu opens the extra menu, and click 2 there is the show button;
        // every shown line of all three steps comes back.
        return run(player + " /fw", player + " click 8", player + " click 2");
    }

    @Test
    void theOnlyShowStartsAtOnceAndLaunchesItsRoundsAroundThePlayerHeldInTheirColumn() throws Exception {
        // With 3 rounds, 10 ticks apart and 2 fireworks each, the rounds land at ticks 1, 11 and
        // 21. That gives 2, 4 and then 6 fireworks, which the asserts below trace.
        setOption("show-ticks", 3);
        setOption("show-speed", 10);
        setOption("show-offset", 5);
        run("join Alex af.show");

        List<String> out = showButton("Alex");
        assertTrue(out.contains(STARTED), out::toString);
        // Starting the show closes the menu the button was in.
        assertTrue(out.contains("Alex closes the inventory"));
        run("tick 1");
        assertEquals(2, fireworks().size());
        run("tick 9");
        assertEquals(2, fireworks().size());
        run("tick 1");
        assertEquals(4, fireworks().size());

        // Within the block column the player moves; leaving it puts them back.
        assertEquals(List.of("Alex is at 0.9 64.0 0.2"), run("Alex move 0.9 64 0.2"));
        // Leaving the column teleports the player back to the last allowed spot, 0.9 64 0.2, not
        // to where they joined.
        assertEquals(List.of("Alex teleports to 0.9 64.0 0.2", "Alex is at 0.9 64.0 0.2"), run("Alex move 3.5 64 0.5"));

        // Ticks 12 to 31 take in the third round at tick 21 and then the end of the show.
        out = run("tick 20");
        assertTrue(out.contains("[Alex] [Firework] show ended!"), out::toString);
        assertEquals(6, fireworks().size());
        for (Firework firework : fireworks()) {
            Location at = firework.getLocation();
            // Each firework the show launches carries the name AF.
            assertEquals("AF", firework.getCustomName());
            assertEquals(64, at.getY());
            // The offset of 5 bounds each coordinate. The player stays near the origin, so
            // measuring from 0 is close enough.
            assertTrue(Math.abs(at.getX()) <= 5 && Math.abs(at.getZ()) <= 5, at::toString);
            assertEquals(1, firework.getFireworkMeta().getEffects().size());
            assertTrue(firework.getFireworkMeta().getPower() >= 1 && firework.getFireworkMeta().getPower() <= 3);
        }

        // After the show the player walks freely and nothing more is launched.
        assertEquals(List.of("Alex is at 3.5 64.0 0.5"), run("Alex move 3.5 64 0.5"));
        // Forty more ticks with no new firework show that the show has stopped.
        run("tick 40");
        assertEquals(6, fireworks().size());
    }

    @Test
    void aPlayerRunsOneShowAtATime() {
        run("join Alex af.show");
        assertTrue(showButton("Alex").contains(STARTED));

        // Refused both when the only show starts at once and from the menu of several shows.
        List<String> again = showButton("Alex");
        assertFalse(again.contains(STARTED));
        assertTrue(again.contains("Alex closes the inventory"));
        // A second show turns the button into a menu of shows; clicking the first entry is refused
        // the same way.
        run("/fireworkshow add second false default");
        showButton("Alex");
        assertFalse(run("Alex click 0").contains(STARTED));

        // After 600 ticks the default show has launched 29 rounds of two and ended, so a new start
        // is accepted.
        run("tick 600");
        assertEquals(29 * 2, fireworks().size());
        showButton("Alex");
        assertTrue(run("Alex click 0").contains(STARTED));
    }

    @Test
    void severalShowsOpenAMenuOfTheEnabledOnesSortedByDisplayNameAndAClickStartsThatShow() {
        // Preset high loses powers 1 and 2 and keeps only 3; low keeps only 1. The default show
        // uses low. Show off is disabled, so its display name Beta must not appear in the menu.
        run("/fireworkpreset add high", "/fireworkpreset removepower high 1", "/fireworkpreset removepower high 2",
                "/fireworkpreset add low", "/fireworkpreset removepower low 2", "/fireworkpreset removepower low 3",
                "/fireworkshow setpreset default low",
                "/fireworkshow add zed false low", "/fireworkshow setdisplayname zed Alpha",
                "/fireworkshow add abc false high", "/fireworkshow setdisplayname abc &cZulu",
                "/fireworkshow add off false low", "/fireworkshow setdisplayname off Beta", "/fireworkshow disable off",
                "join Alex af.show");

        List<String> menu = showButton("Alex");
        int at = menu.indexOf("Alex opens \"Firework Shows\" (9 slots)");
        // The menu shows display names rather than show names, with the colour code of &cZulu not
        // shown, in the order Alpha, Firework Show, Zulu.
        assertEquals(List.of("  0: BEACON x1 \"Alpha\" [You have permission]", "  1: BEACON x1 \"Firework Show\" [You have permission]",
                "  2: BEACON x1 \"Zulu\" [You have permission]"), menu.subList(at + 1, Math.min(at + 4, menu.size())));

        // Slot 2 is Zulu, that is show abc on preset high, so each of its fireworks has power 3.
        assertTrue(run("Alex click 2").contains(STARTED));
        run("tick 1");
        assertEquals(2, fireworks().size());
        fireworks().forEach(firework -> assertEquals(3, firework.getFireworkMeta().getPower()));

        // With every show disabled, the button gives the message instead of a menu.
        run("/fireworkshow disable default", "/fireworkshow disable zed", "/fireworkshow disable abc");
        assertTrue(showButton("Alex").contains("[Alex] [Firework] There are currently no shows enabled!"));
    }

    /** The only show, once disabled, does not start. */
    @Test
    void theOnlyShowDisabledDoesNotStart() {
        run("/fireworkshow disable default", "join Alex af.show");
        List<String> out = showButton("Alex");
        assertTrue(out.contains("[Alex] [Firework] There are currently no shows enabled!"), out::toString);
        assertFalse(out.contains(STARTED));
    }

    @Test
    void aPlayerWithoutThePermissionIsTurnedAway() {
        run("join Alex");
        List<String> out = showButton("Alex");
        assertTrue(out.contains("sound ENTITY_ENDER_DRAGON_GROWL for Alex"), out::toString);
        assertTrue(out.contains("[Alex] You don't have permission!"));
        assertFalse(out.contains(STARTED));

        // With several shows, a show with its permission check asks for af.fireworkshow.<name>.
        run("/fireworkshow add vip true default", "join Bob af.show");
        List<String> menu = showButton("Bob");
        assertTrue(menu.contains("  1: BEACON x1 \"vip\" [You don't have permission]"), menu::toString);
        out = run("Bob click 1");
        assertTrue(out.contains("[Bob] You don't have permission!"));
        assertFalse(out.contains("[Bob] [Firework] Show started!"));
        run("tick 100");
        // Neither player managed to start a show, so not one firework exists.
        assertEquals(0, fireworks().size());
    }

    @Test
    void withShowWalkThePlayerMayLeaveTheirColumn() throws Exception {
        // With show-walk on, the same move that was undone earlier now stands.
        setOption("show-walk", true);
        run("join Alex af.show");
        assertTrue(showButton("Alex").contains(STARTED));
        assertEquals(List.of("Alex is at 3.5 64.0 0.5"), run("Alex move 3.5 64 0.5"));
    }
}
