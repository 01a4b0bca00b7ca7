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

        server.getWorld().spawn(new Location(server.getWorld(), 0.5, 64, 0.5), Firework.class);
        assertTrue(run("Alex damage firework").contains("Alex takes firework damage: not cancelled"));
        assertTrue(run("Alex damage fall").contains("Alex takes fall damage: not cancelled"));
    }
}
