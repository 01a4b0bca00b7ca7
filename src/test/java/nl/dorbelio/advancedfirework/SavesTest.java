package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.entity.Firework;
import org.junit.jupiter.api.Test;

/** Your saves, edit and saves of another (extra menu slots 16, 12 and 14). */
class SavesTest extends ServerTestBase {

    private static final FireworkEffect SAVED = FireworkEffect.builder().with(Type.CREEPER).withColor(Color.RED).withFade(Color.TEAL).withTrail()
            .build();

    /** Opens the extra menu and clicks the slots, one line each. */
    private List<String> extra(String player, int... slots) {
        run(player + " /fw", player + " click 8");
        return run(Arrays.stream(slots).mapToObj(slot -> player + " click " + slot).toArray(String[]::new));
    }

    private Firework newest() {
        return fireworks().get(fireworks().size() - 1);
    }

    private void assertSavedFirework(double x, double z) {
        Firework firework = newest();
        assertEquals(List.of(SAVED), firework.getFireworkMeta().getEffects());
        assertEquals(3, firework.getFireworkMeta().getPower());
        assertEquals(List.of(x, 64.0, z), List.of(firework.getLocation().getX(), firework.getLocation().getY(), firework.getLocation().getZ()));
    }

    @Test
    void yourSavesEditAndSavesOfAnother() {
        run("join Alex *", "join Bob *");
        // Alex saves red, fade teal, creeper, power 3, trail into save 2, then resets the menu.
        extra("Alex", 8, 12, 41, 26, 20, 45, 52, 1);
        extra("Alex", 8, 53);

        // Your saves: save 2 is used, the others empty; an empty one launches nothing.
        List<String> saves = extra("Alex", 16);
        assertTrue(saves.contains("Alex opens \"Your saves\" (5 slots)"));
        assertTrue(saves.contains("  0: FIREWORK_STAR x1 \"Save 1\" [Empty]"));
        assertTrue(saves.contains("  1: FIREWORK_ROCKET x1 \"Save 2\" [Used], power 0"));
        run("Alex click 0");
        assertEquals(List.of(), fireworks());
        run("Alex click 1");
        assertEquals(1, fireworks().size());
        assertSavedFirework(0.5, 0.5);

        // Edit loads save 2 into the own-firework menu: its choices glow and launch again.
        List<String> edit = extra("Alex", 12, 1);
        assertTrue(edit.contains("Alex opens \"Select you want to edit\" (5 slots)"));
        for (String chosen : List.of("  12: RED_DYE x1 \"Red\" enchanted", "  20: GUNPOWDER x1 \"Power 3\" enchanted",
                "  26: CREEPER_HEAD x1 \"Creeper\" enchanted", "  41: LIGHT_BLUE_DYE x1 \"Fade color: Teal\" enchanted",
                "  45: WHITE_WOOL x1 \"Trail\" enchanted")) {
            assertTrue(edit.contains(chosen), chosen);
        }
        assertEquals(5, edit.stream().filter(line -> line.endsWith("enchanted")).count());
        run("Alex click 49");
        assertEquals(2, fireworks().size());
        assertSavedFirework(0.5, 0.5);

        // Saves of another: Bob names Alex in chat and launches Alex's save 2 where Bob stands.
        run("Bob move 10 64 10");
        assertTrue(extra("Bob", 14).contains("[Bob] [Firework] Typ a player name in the chat or type 'end' to exit"));
        assertEquals(List.of(), run("Bob chat Alex"));
        List<String> other = run("tick 1");
        assertTrue(other.contains("Bob opens \"Firework saves of: Alex\" (5 slots)"));
        assertTrue(other.contains("  1: FIREWORK_ROCKET x1 \"Save 2\" [Used], power 0"));
        run("Bob click 1");
        assertEquals(3, fireworks().size());
        assertSavedFirework(10, 10);
    }

    @Test
    void savesOfAnotherPromptEndsWithEndOrOneName() {
        run("join Bob *");
        extra("Bob", 14);
        assertEquals(List.of("[Bob] [Firework] You can now chat"), run("Bob chat end"));
        assertEquals(List.of("<Bob> hi"), run("Bob chat hi", "tick 1"));

        // An unknown name is answered and ends the prompt too.
        extra("Bob", 14);
        assertEquals(List.of("[Bob] [Firework] Player not found"), run("Bob chat Nobody", "tick 1"));
        assertEquals(List.of("<Bob> hi"), run("Bob chat hi", "tick 1"));
    }

    /** A rocket in the player's own inventory, below each saves menu, is no save: nothing loads or is stored. */
    @Test
    void rocketsInTheOwnInventoryBelowTheSavesMenusAreNoSaves() throws Exception {
        setOption("give-firework", true);
        run("join Alex *", "join Bob *", "Alex /fw", "Alex click 2", "Alex click 0", "Alex click 27", "Bob /fw", "Bob click 2", "Bob click 0",
                "Bob click 27");
        List<String> out = new ArrayList<>(extra("Alex", 16, 5));
        out.addAll(extra("Alex", 12, 5));
        out.addAll(extra("Alex", 8, 52, 5));
        extra("Bob", 14);
        run("Bob chat Alex", "tick 1");
        out.addAll(run("Bob click 5"));
        assertEquals(List.of(), out.stream().filter(line -> line.startsWith("[") || line.contains("closes")).toList());
        assertEquals(List.of(), fireworks());
    }

    @Test
    void editAndSavesOfAnotherNeedTheirPermissions() {
        run("join Carl");
        for (int slot : new int[] {12, 14}) {
            List<String> shown = extra("Carl", slot);
            assertTrue(shown.contains("[Carl] You don't have permission!"), shown.toString());
            assertFalse(String.join("\n", shown).contains("opens"));
        }
        assertEquals(List.of("<Carl> Alex"), run("Carl chat Alex", "tick 1"));
    }
}
