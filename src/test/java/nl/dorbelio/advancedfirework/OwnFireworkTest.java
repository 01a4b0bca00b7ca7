/*
 * Tests the own-firework menu, where a player toggles colours, fade colours, type, power, trail,
 * flicker and ride, then launches, saves, resets or relaunches a save. The own helper reopens the
 * menu before clicking the given slots, so choices carry over between openings until a reset.
 * Spawned rockets are read back through fireworks() and compared with FireworkEffect objects built
 * directly. Saves are checked in data/PlayerFireworkData.yml and again after a restart. The rules
 * covered are the 140-tick ride window, the Own-Firework-Ride option, the default for an empty
 * save, and the af.own and af.save permissions.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The own-firework menu (extra menu slot 8) and its rules. */
class OwnFireworkTest extends ServerTestBase {

    /** Opens the own-firework menu through /fw and the extra menu, then clicks the slots. */
    private List<String> own(int... slots) {
        // Slot 8 is clicked twice: on the /fw menu to reach the extra menu, then on the extra menu
        // to open the own-firework menu.
        List<String> shown = new ArrayList<>(run("Alex /fw", "Alex click 8", "Alex click 8"));
        for (int slot : slots) {
            shown.addAll(run("Alex click " + slot));
        }
        return shown;
    }

    private static FireworkEffect effect(Firework firework) {
        // Fails unless the rocket has exactly one effect, so callers always compare a single
        // effect.
        assertEquals(1, firework.getFireworkMeta().getEffects().size());
        return firework.getFireworkMeta().getEffects().get(0);
    }

    private Firework newest() {
        // The last firework in fireworks(), the one from the latest launch.
        return fireworks().get(fireworks().size() - 1);
    }

    @Test
    void ownFireworkTogglesLaunchesRidesResetsAndSaves() {
        run("join Alex *");
        Player alex = server.getPlayerExact("Alex");
        assertTrue(own().contains("Alex opens \"Create your own firework!\" (54 slots)"));
        // Red and blue on, blue off again; fade red, star, power 2, trail, flicker, ride; launch.
        own(12, 2, 2, 39, 25, 19, 45, 46, 47, 49);
        assertEquals(1, fireworks().size());
        Firework rocket = fireworks().get(0);
        // Blue toggled on and off again leaves red alone. The fade is red, the type is star, and
        // trail and flicker are on.
        assertEquals(FireworkEffect.builder().with(Type.STAR).withColor(Color.RED).withFade(Color.RED).withFlicker().withTrail().build(),
                effect(rocket));
        assertEquals(2, rocket.getFireworkMeta().getPower());
        // With ride on, Alex is the rocket's only passenger.
        assertEquals(List.of(alex), rocket.getPassengers());

        // No damage reaches the rider for 140 ticks.
        assertEquals(List.of("Alex takes fall damage: cancelled"), run("Alex damage fall"));
        run("tick 140");
        assertEquals(List.of("Alex takes fall damage: not cancelled"), run("Alex damage fall"));

        // Save into slot 2: the choices are written under the player's UUID and the save index.
        assertTrue(own(52).contains("Alex opens \"Save current firework\" (5 slots)"));
        // Save-menu slot 1 is reported as slot 2, so menu slots count from 0 and the message
        // counts from 1.
        assertTrue(run("Alex click 1").contains("[Alex] [Firework] Firework saved at slot 2"));
        YamlConfiguration saves = YamlConfiguration.loadConfiguration(new File(FOLDER, "data/PlayerFireworkData.yml"));
        // The key is the UUID followed by the zero-based index 1. The list holds three true flags,
        // the type, the power, and red twice, once prefixed P and once S, since red was picked as
        // both colour and fade.
        assertEquals(List.of("true", "true", "true", "star", "2", "PRED", "SRED"), saves.getStringList(alex.getUniqueId() + "1"));

        // Reset clears every choice: nothing glows and a launch carries no explosion.
        List<String> reset = own(53);
        assertTrue(reset.contains("[Alex] [Firework] Settings reset!"));
        // Only the output from the last opening of the menu to the end is searched, so no item in
        // the reset menu is shown as enchanted.
        assertFalse(String.join("\n", reset.subList(reset.lastIndexOf("Alex opens \"Create your own firework!\" (54 slots)"), reset.size()))
                .contains("enchanted"));
        run("Alex click 49");
        // A launch after the reset has no effect, power 1 and no rider.
        assertEquals(List.of(), newest().getFireworkMeta().getEffects());
        assertEquals(1, newest().getFireworkMeta().getPower());
        assertEquals(List.of(), newest().getPassengers());
    }

    @Test
    void aSavedFireworkLaunchedFromItsSaveHasTheSameEffect() throws Exception {
        run("join Alex *");
        List<Firework> launched = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each save has another type (slots 22-26) and power (slots 18-20); the first has every
            // colour and fade colour, trail and flicker; the others one colour and one fade colour.
            own(53, 22 + i, 18 + i % 3);
            if (i == 0) {
                // Clicks every slot from 0 to 16 and from 27 to 46 except 44. This turns on every
                // colour and fade colour plus trail (45) and flicker (46).
                own(IntStream.concat(IntStream.rangeClosed(0, 16), IntStream.rangeClosed(27, 46)).filter(slot -> slot != 44).toArray());
            } else {
                // One colour slot i, one fade slot 43 - i, and slot 45 or 46 depending on whether
                // i is even or odd.
                own(i, 43 - i, 45 + i % 2);
            }
            own(49);
            Firework fromMenu = newest();
            own(52);
            // Saves into slot i, reopens /fw, goes to extra slot 16 and launches save i from
            // there.
            run("Alex click " + i, "Alex /fw", "Alex click 8", "Alex click 16", "Alex click " + i);
            // Each pass spawns two rockets, one from the menu and one from the save, so pass i
            // ends with 2i + 2.
            assertEquals(launched.size() * 2 + 2, fireworks().size());
            assertEquals(effect(fromMenu), effect(newest()), "save " + i);
            assertEquals(fromMenu.getFireworkMeta().getPower(), newest().getFireworkMeta().getPower(), "save " + i);
            launched.add(fromMenu);
        }
        FireworkEffect first = effect(launched.get(0));
        // The first save has BALL from slot 22, all 17 colours and fade colours, flicker and
        // trail.
        assertEquals(List.of(Type.BALL, 17, 17, true, true), List.of(first.getType(), first.getColors().size(), first.getFadeColors().size(),
                first.hasFlicker(), first.hasTrail()));
        // The fifth save uses slot 26, giving CREEPER, and power slot 18 + 4 % 3 = 19, giving
        // power 2.
        assertEquals(List.of(Type.CREEPER, 2), List.of(effect(launched.get(4)).getType(), launched.get(4).getFireworkMeta().getPower()));

        // The saves live in data/PlayerFireworkData.yml and launch the same after a restart.
        restart();
        // After the restart, save 0 launched from the saves list gives the same effect as before.
        run("join Alex *", "Alex /fw", "Alex click 8", "Alex click 16", "Alex click 0");
        assertEquals(effect(launched.get(0)), effect(newest()));
    }

    @Test
    void launchIsRefusedDuringTheRideWindow() {
        run("join Alex *");
        // Red, ride on and launch: Alex rides the first rocket.
        own(12, 47, 49);
        run("tick 139");
        // Slot 47 again turns ride off. The launch refused at tick 139 is therefore refused by the
        // window alone, and the menu stays open.
        own(47);
        assertFalse(run("Alex click 49").contains("Alex closes the inventory"));
        assertEquals(1, fireworks().size());
        assertEquals(List.of("Alex takes fall damage: cancelled"), run("Alex damage fall"));
        // One more tick (140) closes the window. The launch goes through and, with ride off,
        // carries no rider.
        run("tick 1");
        assertTrue(run("Alex click 49").contains("Alex closes the inventory"));
        assertEquals(2, fireworks().size());
        assertEquals(List.of(), newest().getPassengers());
    }

    @Test
    void rideIsOffWhenTheOptionIsFalse() throws Exception {
        setOption("Own-Firework-Ride", false);
        run("join Alex *");
        List<String> shown = own(12, 47);
        // The message text has two spaces after "[Firework]".
        assertTrue(shown.contains("[Alex] [Firework]  Ride is disabled"), shown.toString());
        // The fourth line from the end is the ride item at slot 47, shown with no enchanted mark,
        // so the toggle did not take.
        assertEquals("  47: SADDLE x1 \"Ride\"", shown.get(shown.size() - 4));
        own(49);
        assertEquals(List.of(), newest().getPassengers());
        assertEquals(List.of("Alex takes fall damage: not cancelled"), run("Alex damage fall"));
    }

    @Test
    void savingWithNothingChosenAndMissingPermissions() {
        // With no choices, a save stores a blue large ball of power 1.
        run("join Alex *");
        own(52);
        // Stores the empty choice in save slot 0, then launches it back from the saves list.
        run("Alex click 0", "Alex /fw", "Alex click 8", "Alex click 16", "Alex click 0");
        assertEquals(FireworkEffect.builder().with(Type.BALL_LARGE).withColor(Color.BLUE).build(), effect(newest()));
        assertEquals(1, newest().getFireworkMeta().getPower());

        // Without af.own the menu stays shut; without af.save the save menu does.
        run("join Bob", "Bob /fw", "Bob click 8");
        // The item line carries the refusal in its lore, followed by a growl sound and the chat
        // message.
        assertEquals(List.of("Bob clicks slot 8: FIREWORK_STAR x1 \"Own firework\" [You don't have permission]",
                "sound ENTITY_ENDER_DRAGON_GROWL for Bob", "[Bob] You don't have permission!"), run("Bob click 8"));
        run("join Carl af.own", "Carl /fw", "Carl click 8", "Carl click 8");
        List<String> save = run("Carl click 52");
        assertTrue(save.contains("[Carl] You don't have permission!"));
        // No output line mentions opening, so the save menu never appeared.
        assertFalse(String.join("\n", save).contains("opens"));
    }
}
