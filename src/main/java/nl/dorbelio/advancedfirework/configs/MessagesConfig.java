/*
 * Keeps player-facing chat messages in plugins/AdvancedFirework/Messages.yml, parsed into the
 * static configuration m. config() binds the file and loads it, then saveMessages() adds an
 * English default for each absent key and writes the file, so edited text is kept. Defaults hold
 * '&' colour codes and tokens such as <SLOT> as plain text; nothing here translates or replaces
 * them.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesConfig {

    public static File newMessages;
    public static FileConfiguration m;

    public static void config() {
        // The trailing slash in the parent path makes no difference; the file is the same
        // Messages.yml, resolved against the working directory.
        newMessages = new File("plugins/AdvancedFirework/", "Messages.yml");
        m = YamlConfiguration.loadConfiguration(newMessages);
        saveMessages();
    }

    public static void saveMessages() {

        // INFO alone is rewritten on every call; each message below is set only when its key is
        // absent.
        m.set("INFO", "Advanced Firework Messages");

        /*-----------------------------------[Messages]-----------------------------------*/

        if (!m.contains("no-permission"))
            m.set("no-permission", "&4You don't have permission!");
        if (!m.contains("fw-join-notselected-1"))
            m.set("fw-join-notselected-1", "&fYou don't have select a firework on join");
        if (!m.contains("fw-join-notselected-2"))
            m.set("fw-join-notselected-2", "&fuse '/fw' --> Extra --> select firework on join to select a firework");
        // <SLOT> and the &l code stay in the stored text exactly as written.
        if (!m.contains("save-firework"))
            m.set("save-firework", "Firework saved at slot &l<SLOT>");
        if (!m.contains("fountain-placed"))
            m.set("fountain-placed", "Fireworks fountain successful placed!");
        if (!m.contains("fountain-end"))
            m.set("fountain-end", "Fireworks fountain blown up!");
        if (!m.contains("fountain-block"))
            m.set("fountain-block", "You can't place the Fireworks fountain in a block!");
        if (!m.contains("fountain-place"))
            m.set("fountain-place", "Right-click on a block to place the Fireworks fountain!");
        if (!m.contains("show-start"))
            m.set("show-start", "Show started!");
        if (!m.contains("show-end"))
            m.set("show-end", "show ended!");
        if (!m.contains("show-already"))
            m.set("show-already", "&4You started already another show!");
        if (!m.contains("sign-cooldown"))
            m.set("sign-cooldown", "Cooldown completed!");
        if (!m.contains("sign-progress"))
            m.set("sign-progress", "Cooldown in progress, wait a few seconds");
        if (!m.contains("save-another"))
            m.set("save-another", "Typ a player name in the chat or type 'end' to exit");
        if (!m.contains("join-firework-disabled"))
            m.set("join-firework-disabled", "&cFirework on join is not available!");
        if (!m.contains("all-fountains-disabled"))
            m.set("all-fountains-disabled", "&cThere are currently no fountains enabled!");
        if (!m.contains("all-shows-disabled"))
            m.set("all-shows-disabled", "&cThere are currently no shows enabled!");

        // A write failure is only printed, so config() returns with m holding the defaults in
        // memory.
        try {
            m.save(newMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes m as it stands, without filling in missing messages; a failure is only printed.
     */
    public static void save() {
        try {
            m.save(newMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YamlConfiguration.loadConfiguration(newMessages);
    }
}
