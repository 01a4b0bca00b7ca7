/*
 * Exercises the /fw menu tree through scripted clicks: the power menu, where slots 0, 2, 4 and 6
 * pick power 0 to 3 and 8 the extra menu, then each power's type menu with types at slots 0 to 8
 * in steps of two, then the colour menus. Launched rockets are read from output lines starting
 * with "firework at" and given stacks from lines containing " gets ".
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The /fw menus, power 0 and the extra menu's random and throwable fireworks. */
class FireworkMenuTest extends ServerTestBase {

    /**
     * The expected colour per slot in ListUtil's order, so slot 12 is RED; ALL is the whole list
     * as a rocket line prints it.
     */
    private static final List<String> COLOURS = List.of("AQUA", "BLACK", "BLUE", "FUCHSIA", "GRAY", "GREEN", "LIME", "MAROON", "NAVY",
            "OLIVE", "ORANGE", "PURPLE", "RED", "SILVER", "TEAL", "WHITE", "YELLOW");
    private static final String ALL = String.join(", ", COLOURS);

    @Test
    void colourMenuLaunchesARocketOfThatColourTypeAndPower() {
        run("join Alex *");
        assertTrue(run("Alex /fw").contains("  6: GUNPOWDER x1 \"Power 3\""));
        // Power slot 6 leads to power 3, whose type menu has the star at slot 6, whose colour menu
        // has red at slot 12.
        assertTrue(run("Alex click 6").contains("  6: NETHER_STAR x1 \"Star\" [You have permission]"));
        List<String> menu = run("Alex click 6");
        assertEquals("Alex opens \"Firework star (power3)\" (27 slots)", menu.get(1));
        assertTrue(menu.contains("  12: RED_DYE x1 \"Red\""));

        List<String> out = run("Alex click 12");
        assertEquals(List.of("firework at 0.5 64.0 0.5, power 3, name AF: STAR colours [RED] fade [RED] flicker"), fireworkLines(out));
        assertTrue(out.contains("Alex closes the inventory"));
    }

    /** A menu title written with a colour code still finds its menu's buttons. */
    @Test
    void menuWithAColouredTitleKeepsItsButtons() throws Exception {
        File file = new File(FOLDER, "MenuTitles.yml");
        YamlConfiguration titles = YamlConfiguration.loadConfiguration(file);
        // Written straight to the file and loaded by /fwr; slot 2 must still open the power 1 type
        // menu.
        titles.set("Main-Menu", "\u00a76Firework power selection");
        titles.save(file);
        run("/fwr", "join Alex *", "Alex /fw");
        assertTrue(run("Alex click 2").contains("Alex opens \"Firework selection (power1)\" (9 slots)"));
    }

    /** Without the give row, the player's own inventory below a colour menu gives no rockets. */
    @Test
    void ownInventoryBelowAColourMenuGivesNothingWithoutTheGiveRow() {
        // The extra menu's slot 18 first hands out throwable snowballs; raw slot 27 then lies just
        // past the 27-slot colour menu, in the player's own inventory, where a give button would
        // sit with the give row on.
        run("join Alex *", "Alex /fw", "Alex click 8", "Alex click 18");
        for (int typeSlot = 0; typeSlot <= 8; typeSlot += 2) {
            run("Alex /fw", "Alex click 2", "Alex click " + typeSlot);
            assertEquals(List.of(), givenLines(run("Alex click 27")), "type slot " + typeSlot);
        }
    }

    /** MenuCreeper: every button of the three creeper colour menus, with the give row on. */
    @Test
    void creeperMenuLaunchesAndGivesEachColourInListOrder() throws Exception {
        // give-firework adds the give row, so the creeper menus reach slots 27 to 44.
        setOption("give-firework", true);
        run("join Alex *");
        // In the power 2 menu slot i launches COLOURS[i], with that colour as fade too: slot 9 is
        // OLIVE.
        for (int slot = 0; slot <= 16; slot++) {
            assertEquals(List.of("firework at 0.5 64.0 0.5, power 2, name AF: CREEPER colours [" + COLOURS.get(slot) + "] fade ["
                    + COLOURS.get(slot) + "] flicker"), fireworkLines(creeper(2, slot)));
        }
        // Slot 17 launches four rockets, each with all seventeen colours.
        List<String> all = fireworkLines(creeper(1, 17));
        assertEquals(4, all.size());
        assertTrue(all.stream().allMatch(line -> line.equals("firework at 0.5 64.0 0.5, power 1, name AF: CREEPER colours [" + ALL
                + "] fade [" + ALL + "] flicker")), all.toString());
        // Slot 21 goes back to the type menu of the same power, here power 3.
        assertTrue(creeper(3, 21).contains("Alex opens \"Firework selection (power3)\" (9 slots)"));
        List<String> random = fireworkLines(creeper(3, 23));
        assertEquals(1, random.size());
        // The backreference requires the fade to repeat the one random colour.
        assertTrue(random.get(0).matches("firework at 0.5 64.0 0.5, power 3, name AF: CREEPER colours \\[(\\w+)] fade \\[\\1] flicker"),
                random.get(0));

        for (int slot = 27; slot <= 43; slot++) {
            // Give slot s hands out 64 rockets of COLOURS[s - 27] named in capitalised form, so
            // slot 29 gives "Blue"; unlike launched rockets these carry a trail.
            assertEquals(List.of("Alex gets 64 of FIREWORK_ROCKET x64 \"[Firework] " + title(COLOURS.get(slot - 27)) + "\", power 2: CREEPER colours ["
                    + COLOURS.get(slot - 27) + "] fade [" + COLOURS.get(slot - 27) + "] flicker trail"), givenLines(creeper(2, slot)));
        }
        // Slot 44 gives one stack per colour, seventeen in list order.
        List<String> given = givenLines(creeper(1, 44));
        assertEquals(17, given.size());
        for (int i = 0; i < 17; i++) {
            assertTrue(given.get(i).endsWith("power 1: CREEPER colours [" + COLOURS.get(i) + "] fade [" + COLOURS.get(i) + "] flicker trail"), given.get(i));
        }
    }

    @Test
    void typeMenusTurnAwayPlayersWithoutTheTypePermission() {
        // A player with no permissions is refused at every type button of every power, with a
        // message and a growl sound; the first output line is left out of the comparison.
        run("join Bob");
        for (int powerSlot : new int[] {0, 2, 4, 6}) {
            run("Bob /fw", "Bob click " + powerSlot);
            for (int typeSlot = 0; typeSlot <= 8; typeSlot += 2) {
                List<String> out = run("Bob click " + typeSlot);
                assertEquals(List.of("[Bob] You don't have permission!", "sound ENTITY_ENDER_DRAGON_GROWL for Bob"), out.subList(1, out.size()),
                        "power slot " + powerSlot + ", type slot " + typeSlot);
            }
        }
    }

    @Test
    void giveRowNeedsGiveFireworkAndTheTypeGivePermission() throws Exception {
        // Type permissions alone open the colour menus, and without give-firework the power 1 ball
        // menu has 27 slots, so no give row.
        run("join Bob af.ball af.largeball af.burst af.star af.creeper");
        assertTrue(run("Bob /fw", "Bob click 2", "Bob click 0").contains("Bob opens \"Firework ball (power1)\" (27 slots)"));

        // With the option on, both give buttons of every power 2 type menu still refuse this
        // player and give nothing, leaving the first inventory slot empty.
        setOption("give-firework", true);
        for (int typeSlot = 0; typeSlot <= 8; typeSlot += 2) {
            for (int giveSlot : new int[] {27, 44}) {
                List<String> out = run("Bob /fw", "Bob click 4", "Bob click " + typeSlot, "Bob click " + giveSlot);
                assertTrue(out.contains("[Bob] You don't have permission!"), "type slot " + typeSlot + ", give slot " + giveSlot);
                assertEquals(List.of(), givenLines(out));
            }
        }
        assertNull(server.getPlayerExact("Bob").getInventory().getItem(0));
    }

    @Test
    void powerZeroColourMenuLaunchesFireworksThatExplodeAtOnce() {
        run("join Alex *");
        // Power 0 has its own menu titles and launches at power -2, which both the rocket lines
        // and the entity's meta show.
        assertTrue(run("Alex /fw", "Alex click 0").contains("Alex opens \"select an equal exploding type\" (9 slots)"));
        assertTrue(run("Alex click 4").contains("Alex opens \"select color for burst\" (27 slots)"));
        assertEquals(List.of("firework at 0.5 64.0 0.5, power -2, name AF: BURST colours [OLIVE] fade [OLIVE] flicker"),
                fireworkLines(run("Alex click 9")));

        run("Alex /fw", "Alex click 0");
        assertTrue(run("Alex click 2").contains("Alex opens \"select color for large ball\" (27 slots)"));
        // Slot 21 returns to the power 0 type menu, not a numbered power menu.
        assertEquals(List.of("Alex opens \"select an equal exploding type\" (9 slots)"), run("Alex click 21").subList(1, 2));
        run("Alex click 2");
        assertEquals(4, fireworkLines(run("Alex click 17")).stream()
                .filter(line -> line.equals("firework at 0.5 64.0 0.5, power -2, name AF: BALL_LARGE colours [" + ALL + "] fade [" + ALL + "] flicker"))
                .count());

        List<String> random = fireworkLines(run("Alex /fw", "Alex click 0", "Alex click 8", "Alex click 23"));
        assertEquals(1, random.size());
        assertTrue(random.get(0).matches("firework at 0.5 64.0 0.5, power -2, name AF: CREEPER colours \\[(\\w+)] fade \\[\\1] flicker"),
                random.get(0));
        assertEquals(-2, fireworks().get(fireworks().size() - 1).getFireworkMeta().getPower());
    }

    @Test
    void extraMenuLaunchesARandomFireworkAndGivesThrowableFireworks() {
        run("join Alex *");
        List<String> random = fireworkLines(run("Alex /fw", "Alex click 8", "Alex click 0"));
        assertEquals(1, random.size());
        // The random button may pick any power from 1 to 3 and any of the five types, with its one
        // colour reused as fade.
        assertTrue(random.get(0).matches("firework at 0.5 64.0 0.5, power [123], name AF: (BALL|BALL_LARGE|BURST|STAR|CREEPER) colours \\[(\\w+)] "
                + "fade \\[\\2] flicker"), random.get(0));

        // Four snowballs, the throwable-fireworks-amount default; throwing one to 5 64 5 adds a
        // second firework where it lands.
        assertTrue(run("Alex /fw", "Alex click 8", "Alex click 18").contains("Alex gets 4 of SNOWBALL x4 \"[Firework] Throwable fireworks\""));
        run("Alex throw 5 64 5");
        Firework landed = fireworks().get(fireworks().size() - 1);
        assertEquals(2, fireworks().size());
        assertEquals(5.0, landed.getLocation().getX());
        assertEquals(5.0, landed.getLocation().getZ());
        assertEquals(1, landed.getFireworkMeta().getEffects().size());
    }

    @Test
    void extraMenuChecksPermissionsAndOnlyThrowableSnowballsLaunch() {
        run("join Carl");
        // Without permissions both extra-menu buttons refuse, and nothing is spawned or given.
        for (int slot : new int[] {0, 18}) {
            List<String> out = run("Carl /fw", "Carl click 8", "Carl click " + slot);
            assertTrue(out.contains("[Carl] You don't have permission!"), "slot " + slot);
        }
        assertEquals(List.of(), fireworks());
        assertNull(server.getPlayerExact("Carl").getInventory().getItem(0));

        run("join Alex af.throwable");
        run("Alex /fw", "Alex click 8", "Alex click 18", "Alex /fw", "Alex click 8", "Alex click 18");
        assertEquals(4, server.getPlayerExact("Alex").getInventory().getItem(0).getAmount());
        // A plain snowball lacks the throwable display name, so its landing launches nothing.
        server.getPlayerExact("Carl").getInventory().addItem(new ItemStack(Material.SNOWBALL));
        run("Carl throw 5 64 5");
        assertEquals(List.of(), fireworks());
    }

    /** Opens the creeper colour menu of this power and clicks the slot. */
    private List<String> creeper(int power, int slot) {
        // Power slot 2 * power picks power 1 to 3, and type slot 8 is the creeper.
        return run("Alex /fw", "Alex click " + (2 * power), "Alex click 8", "Alex click " + slot);
    }

    private static String title(String colour) {
        return colour.charAt(0) + colour.substring(1).toLowerCase();
    }

    private static List<String> fireworkLines(List<String> out) {
        return out.stream().filter(line -> line.startsWith("firework at")).toList();
    }

    private static List<String> givenLines(List<String> out) {
        return out.stream().filter(line -> line.contains(" gets ")).toList();
    }
}
