/*
 * Runs one sub-command script against both /fireworkfountain and /fireworkshow, since both manage
 * named entries in FireworkGroups.yml alike: adding, display name, preset, permission check and
 * enabled state, info and list, and removal, with the refusals for the default entry, a taken name
 * and an unknown preset.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class FountainShowCommandTest extends ServerTestBase {

    @Test
    void fountainCommandsAddChangeAndRemoveFountains() {
        manageThroughItsCommand("fountain");
    }

    @Test
    void showCommandsAddChangeAndRemoveShows() {
        manageThroughItsCommand("show");
    }

    /** The fountain and show commands take the same sub-commands and answer alike. */
    private void manageThroughItsCommand(String kind) {
        String command = "/firework" + kind + " ";
        // "fountain" becomes "Fountain" for the replies.
        String noun = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
        // Preset p gives setpreset a target other than default.
        run("/fireworkpreset add p");
        assertEquals(List.of("[console] " + noun + " added, configure a displayName to make everything fancy."),
                run(command + "add lobby false default"));
        // Turning the permission check on makes the entry demand af.firework plus the kind plus
        // its name, here af.fireworkfountain.lobby.
        assertEquals(List.of("[console] DisplayName updated to: Big Lobby", "[console] " + noun + " preset updated!",
                "[console] Set permission check to true", "[console] Players must now have the permission: af.firework" + kind + ".lobby",
                "[console] Disabled."), run(command + "setdisplayname lobby &6Big Lobby", command + "setpreset lobby p",
                        command + "setpermissioncheck lobby true", command + "disable lobby"));
        assertEquals(List.of("[console] -----[INFO]-----", "[console] Name: lobby", "[console] DisplayName: Big Lobby", "[console] Preset: p",
                "[console] Enabled: false", "[console] -----[INFO]-----"), run(command + "info lobby"));
        assertEquals(List.of("[console] -----[LIST]-----", "[console]  - default", "[console]  - lobby", "[console] -----[LIST]-----"),
                run(command + "list"));
        // The file keeps the display name with its & code, while info shows it without.
        YamlConfiguration file = YamlConfiguration.loadConfiguration(new File(FOLDER, "data/FireworkGroups.yml"));
        String key = kind + "s.lobby.";
        assertEquals("&6Big Lobby", file.getString(key + "displayName"));
        assertEquals("p", file.getString(key + "preset"));
        assertTrue(file.getBoolean(key + "permissionCheck"));
        assertFalse(file.getBoolean(key + "enabled"));

        assertEquals(List.of("[console] Enabled."), run(command + "enable lobby"));
        assertEquals(List.of("[console] You cannot remove the default firework " + kind + "! But you can disable it."), run(command + "remove default"));
        // Names clash regardless of case: LOBBY is refused while lobby exists.
        assertEquals(List.of("[console] Name already used"), run(command + "add LOBBY true default"));
        assertEquals(List.of("[console] Invalid preset name."), run(command + "add hall true nope"));
        assertEquals(List.of("[console] " + noun + " removed."), run(command + "remove lobby"));
        assertEquals(List.of("[console] " + noun + " does not exists."), run(command + "info lobby"));
        // Removal also drops the entry's section from the file.
        assertFalse(YamlConfiguration.loadConfiguration(new File(FOLDER, "data/FireworkGroups.yml")).contains(kind + "s.lobby"));
    }
}
