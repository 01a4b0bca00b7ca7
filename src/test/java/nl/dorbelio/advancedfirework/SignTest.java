/*
 * Tests firework signs. A sign whose first line is [af], in any case, becomes [Firework] once
 * placed with af.sign.place. A random sign then launches a firework for holders of af.sign.random,
 * with a cooldown. A menu sign opens the main menu.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SignTest extends ServerTestBase {

    @Test
    void aRandomSignLaunchesARandomFireworkWithACooldown() {
        run("join Alex af.sign.place af.sign.random");
        // The command takes x y z and the four sign lines split by bars; the readout shows the
        // first two lines rewritten.
        assertEquals(List.of("block 2 64 2 is now OAK_SIGN", "sign at 2.0 64.0 2.0 reads: [Firework]  | Random |  | "),
                run("Alex sign 2 64 2 [af]|random||"));

        run("Alex rightclick 2 64 2");
        assertEquals(1, fireworks().size());
        assertEquals("AF", fireworks().get(0).getCustomName());
        assertEquals(List.of("[Alex] [Firework] Cooldown in progress, wait a few seconds"), run("Alex rightclick 2 64 2"));
        // The cooldown lasts 100 ticks: nothing at tick 99, and the completed message at tick 100.
        assertTrue(run("tick 99").isEmpty());
        assertEquals(List.of("[Alex] [Firework] Cooldown completed!"), run("tick 1"));
        run("Alex rightclick 2 64 2");
        assertEquals(2, fireworks().size());
    }

    @Test
    void aMenuSignOpensTheMainMenu() {
        run("join Alex af.sign.place af.sign.menu", "Alex sign 4 64 4 [AF]|Menu||");
        assertEquals("Alex opens \"Firework power selection\" (9 slots)", run("Alex rightclick 4 64 4").get(0));
    }

    @Test
    void playersWithoutThePermissionsAndOtherSignsAreTurnedAway() {
        run("join Bo", "join Alex af.sign.place");
        // Without af.sign.place the sign still stands, but its text stays raw, so right-clicking
        // it later does nothing.
        assertEquals(List.of("block 6 64 6 is now OAK_SIGN", "[Bo] You don't have permission!", "sound ENTITY_ENDER_DRAGON_GROWL for Bo",
                "sign at 6.0 64.0 6.0 reads: [af] | random |  | "), run("Bo sign 6 64 6 [af]|random||"));
        assertEquals(List.of(), run("Bo rightclick 6 64 6"));

        // Alex may place signs, so only the [af] random sign is rewritten. The other kind and the
        // sign with a plain first line stay silent on a right-click.
        run("Alex sign 2 64 2 [af]|random||", "Alex sign 8 64 8 [af]|other||", "Alex sign 9 64 9 hello|random||");
        assertEquals(List.of("[Bo] You don't have permission!", "sound ENTITY_ENDER_DRAGON_GROWL for Bo"), run("Bo rightclick 2 64 2"));
        assertEquals(List.of(), run("Alex rightclick 8 64 8", "Alex rightclick 9 64 9"));
        assertTrue(fireworks().isEmpty());
    }
}
