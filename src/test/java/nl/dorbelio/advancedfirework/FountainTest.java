/*
 * Places fireworks fountains through the extra menu's fountain button followed by a right-click,
 * and checks the chest that stands for a fountain, the rockets it launches over time, its removal,
 * and the permission each fountain asks for when several exist.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.junit.jupiter.api.Test;

class FountainTest extends ServerTestBase {
    private static final String PLACE = "[Alex] [Firework] Right-click on a block to place the Fireworks fountain!";

    /** /fw, the extra menu, its fountain button (slot 10). */
    private List<String> fountainButton(String player) {
        return run(player + " /fw", player + " click 8", player + " click 10");
    }

    private Material block(int x, int y, int z) {
        return server.getWorld().getBlockAt(x, y, z).getType();
    }

    @Test
    void aChosenFountainStandsAsAChestOnTheClickedBlockLaunchesFireworksAndBlowsUp() {
        run("join Alex af.ff");
        List<String> out = fountainButton("Alex");
        assertTrue(out.contains(PLACE), out::toString);
        assertTrue(out.contains("Alex closes the inventory"));

        // The chest appears on the block above the right-clicked one: clicking 3 63 3 places it at
        // 3 64 3.
        assertEquals(List.of("block 3 64 3 is now CHEST", "[Alex] [Firework] Fireworks fountain successful placed!"),
                run("Alex rightclick 3 63 3"));
        // The selection is used up.
        assertEquals(List.of(), run("Alex rightclick 6 63 6"));
        // The second right-click finds no pending selection, so no chest appears.
        assertEquals(Material.AIR, block(6, 64, 6));

        // Rockets start one tick after placing and then come five ticks apart: one after five
        // ticks in all, two after six.
        run("tick 1");
        assertEquals(1, fireworks().size());
        run("tick 4");
        assertEquals(1, fireworks().size());
        run("tick 1");
        assertEquals(2, fireworks().size());

        // Two hundred ticks after placing, the chest still stands and 35 rockets have risen, each
        // from 3.5 65.0 3.5 above the chest, named AF and with one effect.
        run("tick 194");
        assertEquals(Material.CHEST, block(3, 64, 3));
        assertEquals(35, fireworks().size());
        for (Firework firework : fireworks()) {
            assertEquals("AF", firework.getCustomName());
            assertEquals(List.of(3.5, 65.0, 3.5), List.of(firework.getLocation().getX(), firework.getLocation().getY(), firework.getLocation().getZ()));
            assertEquals(1, firework.getFireworkMeta().getEffects().size());
        }

        // The next tick ends the fountain: the chest turns to air and no rockets follow in the
        // fifty ticks after.
        out = run("tick 1");
        assertTrue(out.contains("[Alex] [Firework] Fireworks fountain blown up!"), out::toString);
        assertTrue(out.contains("block 3 64 3 is now AIR"));
        assertEquals(Material.AIR, block(3, 64, 3));
        run("tick 50");
        assertEquals(35, fireworks().size());
    }

    /** The only fountain, once disabled, is not handed out. */
    @Test
    void theOnlyFountainDisabledIsNotHandedOut() {
        // With the default fountain disabled none is enabled, so the button only says so and
        // leaves nothing to place.
        run("/fireworkfountain disable default", "join Alex af.ff");
        assertTrue(fountainButton("Alex").contains("[Alex] [Firework] There are currently no fountains enabled!"));
        assertEquals(List.of(), run("Alex rightclick 3 63 3"));
    }

    @Test
    void anOccupiedSpotIsRefusedAndTheSelectionStaysPending() {
        run("join Alex af.ff");
        fountainButton("Alex");

        // Right-clicking 3 62 3 aims at 3 63 3, which is stone, so placing is refused and the
        // selection stays pending until 3 63 3 is clicked.
        assertEquals(List.of("[Alex] [Firework] You can't place the Fireworks fountain in a block!"), run("Alex rightclick 3 62 3"));
        assertEquals(Material.STONE, block(3, 63, 3));
        run("tick 10");
        assertTrue(fireworks().isEmpty());

        assertTrue(run("Alex rightclick 3 63 3").contains("block 3 64 3 is now CHEST"));
        run("tick 1");
        assertEquals(1, fireworks().size());
    }

    @Test
    void severalFountainsOpenAMenuWhereEachFountainAsksForItsOwnPermission() {
        // The only fountain asks for af.ff.
        run("join Bob af.fireworkfountain.aa");
        List<String> out = fountainButton("Bob");
        assertTrue(out.contains("[Bob] You don't have permission!"), out::toString);
        assertFalse(out.contains(PLACE.replace("Alex", "Bob")));

        // Preset high keeps only power 3 once powers 1 and 2 are removed, which the last rocket's
        // power shows.
        run("/fireworkpreset add high", "/fireworkpreset removepower high 1", "/fireworkpreset removepower high 2",
                "/fireworkfountain add aa true high", "/fireworkfountain setdisplayname aa &6Zeal", "join Alex af.ff");
        List<String> menu = fountainButton("Alex");
        // With two fountains the button opens a chooser marking each entry by whether the player
        // holds its permission; the two entries are read right after the open line.
        int at = menu.indexOf("Alex opens \"Firework Fountains\" (9 slots)");
        assertEquals(List.of("  0: CHEST x1 \"Firework Fountain\" [You have permission]", "  1: CHEST x1 \"Zeal\" [You don't have permission]"),
                menu.subList(at + 1, Math.min(at + 3, menu.size())));
        out = run("Alex click 1");
        assertTrue(out.contains("[Alex] You don't have permission!"));
        assertFalse(out.contains(PLACE));
        assertTrue(run("Alex click 0").contains(PLACE));

        fountainButton("Bob");
        assertTrue(run("Bob click 0").contains("[Bob] You don't have permission!"));
        assertTrue(run("Bob click 1").contains(PLACE.replace("Alex", "Bob")));
        run("Bob rightclick 3 63 3", "tick 1");
        assertEquals(1, fireworks().size());
        assertEquals(3, fireworks().get(0).getFireworkMeta().getPower());
    }
}
