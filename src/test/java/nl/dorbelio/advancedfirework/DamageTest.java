/*
 * Checks that damage from a firework named "AF" is cancelled, both for the extra menu's random
 * rocket and for an own firework, while an unnamed firework and fall damage still hurt.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.junit.jupiter.api.Test;

class DamageTest extends ServerTestBase {

    @Test
    void fireworksThePlugInSpawnsDealNoDamageOthersAndFallsStillDo() {
        run("join Alex af.random", "Alex /fw", "Alex click 8", "Alex click 0");
        assertEquals(1, fireworks().size());
        assertEquals("AF", fireworks().get(0).getCustomName());
        assertTrue(run("Alex damage firework").contains("Alex takes firework damage: cancelled"));

        // Own fireworks carry the name too.
        run("join Bo af.own", "Bo /fw", "Bo click 8", "Bo click 8", "Bo click 12", "Bo click 49");
        assertEquals("AF", fireworks().get(1).getCustomName());
        assertTrue(run("Bo damage firework").contains("Bo takes firework damage: cancelled"));

        // Spawned straight into the world, this firework has no custom name, so its damage must
        // not be cancelled.
        server.getWorld().spawn(new Location(server.getWorld(), 0.5, 64, 0.5), Firework.class);
        assertTrue(run("Alex damage firework").contains("Alex takes firework damage: not cancelled"));
        assertTrue(run("Alex damage fall").contains("Alex takes fall damage: not cancelled"));
    }
}
