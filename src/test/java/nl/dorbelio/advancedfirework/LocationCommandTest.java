/*
 * Tests /fireworklocation add, list, move, tp and remove. It checks the chat output and the
 * coordinates saved under locations in data/FireworkGroups.yml. A player adds, moves and visits
 * locations from their own position, while the console lists and removes them. The second test
 * checks refusals and that they leave the saved file unchanged.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LocationCommandTest extends ServerTestBase {

    /**
     * Reloads the file from disk on each call, so every assertion sees the latest write.
     */
    private static YamlConfiguration groupsFile() {
        return YamlConfiguration.loadConfiguration(new File(FOLDER, "data/FireworkGroups.yml"));
    }

    @Test
    void locationsAreAddedListedMovedVisitedAndRemoved() {
        run("join Alex *", "Alex move 5 64 7");
        assertEquals(List.of("[Alex] Location added"), run("Alex /fireworklocation add gate"));
        run("Alex move 10 64 0", "Alex /fireworklocation add well");
        assertEquals(List.of("[console] -----[LIST]-----", "[console]  - gate", "[console]  - well", "[console] -----[LIST]-----"),
                run("/fireworklocation list"));
        // A location is saved with its world name and x, y, z. gate was added at 5 64 7, so its z
        // is 7.0.
        assertEquals("world", groupsFile().getString("locations.gate.world"));
        assertEquals(7.0, groupsFile().getDouble("locations.gate.z"));

        // Move takes the player's place (10 64 0); tp brings the player back there.
        assertEquals(List.of("[Alex] Location moved."), run("Alex /fireworklocation move gate"));
        assertEquals(10.0, groupsFile().getDouble("locations.gate.x"));
        assertEquals(0.0, groupsFile().getDouble("locations.gate.z"));
        run("Alex move 3 64 3");
        assertEquals(List.of("Alex teleports to 10.0 64.0 0.0"), run("Alex /fireworklocation tp gate"));

        // Remove also takes the location out of the groups that hold it.
        run("/fireworkgroup add g 20 all", "/fireworkgroup addlocation g well");
        // The group notice is printed before the removal message, and afterwards the group's saved
        // location list is empty.
        assertEquals(List.of("[console] Location was removed from group 'g'.", "[console] Location removed."),
                run("/fireworklocation remove well"));
        assertFalse(groupsFile().contains("locations.well"));
        assertEquals(List.of(), groupsFile().getStringList("groups.g.locations"));
    }

    @Test
    void locationArgumentsAreChecked() {
        run("join Alex *", "Alex /fireworklocation add gate", "Alex move 9 64 9");
        // "GATE" clashes with "gate", so location names are compared regardless of case.
        assertEquals(List.of("[Alex] Name already used, use the move sub-command to move the location."), run("Alex /fireworklocation add GATE"));
        for (String sub : List.of("add", "move", "tp")) {
            // add, move and tp need a player's position, so the console is refused for all three.
            assertEquals(List.of("[console] This command is player only."), run("/fireworklocation " + sub + " gate"), sub);
        }
        assertEquals(List.of("[Alex] Location does not exists."), run("Alex /fireworklocation tp nowhere"));
        assertEquals(List.of("[console] Location does not exists."), run("/fireworklocation remove nowhere"));
        // gate keeps its first x of 0.5, so the refused "add GATE" made at 9 64 9 did not move it.
        assertEquals(0.5, groupsFile().getDouble("locations.gate.x"));
    }
}
