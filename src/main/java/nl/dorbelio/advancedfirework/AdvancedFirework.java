/*
 * Runs the plugin's lifecycle: on enable it stores itself in a static field, loads every YAML
 * config, registers the menu and plugin listeners, builds the firework group module and the bStats
 * tracker, and then starts a repeating update check. The update check runs on an asynchronous
 * timer, reads a version from a remote text page and sets a shared flag when that version is
 * newer, which other code reads through isUpdateAvailable. The fwr and fw labels are routed to a
 * config reload or the main menu, and on disable each listed class's static cleanup method is
 * called.
 */
package nl.dorbelio.advancedfirework;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import nl.dorbelio.advancedfirework.configs.MenuItemsE;
import nl.dorbelio.advancedfirework.configs.MenuItemsF;
import nl.dorbelio.advancedfirework.configs.MenuItemsM;
import nl.dorbelio.advancedfirework.configs.MenuItemsO;
import nl.dorbelio.advancedfirework.configs.MenuItemsT;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.MessagesConfig;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.configs.PlayerData;
import nl.dorbelio.advancedfirework.configs.PlayerFireworkData;
import nl.dorbelio.advancedfirework.configs.ReloadConfigs;
import nl.dorbelio.advancedfirework.configs.TranslationsConfig;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;
import nl.dorbelio.advancedfirework.inventories.MenuExtra;
import nl.dorbelio.advancedfirework.inventories.MenuInstanceFirework;
import nl.dorbelio.advancedfirework.inventories.MenuJoin;
import nl.dorbelio.advancedfirework.inventories.MenuMain;
import nl.dorbelio.advancedfirework.inventories.MenuOwn;
import nl.dorbelio.advancedfirework.inventories.MenuPowers;
import nl.dorbelio.advancedfirework.inventories.MenuSaves;
import nl.dorbelio.advancedfirework.inventories.listeners.MenuBall;
import nl.dorbelio.advancedfirework.inventories.listeners.MenuBurst;
import nl.dorbelio.advancedfirework.inventories.listeners.MenuCreeper;
import nl.dorbelio.advancedfirework.inventories.listeners.MenuLargeBall;
import nl.dorbelio.advancedfirework.inventories.listeners.MenuStar;
import nl.dorbelio.advancedfirework.listeners.ChatListener;
import nl.dorbelio.advancedfirework.listeners.EntityDamageListener;
import nl.dorbelio.advancedfirework.listeners.PlayerJoinListener;
import nl.dorbelio.advancedfirework.listeners.PlayerQuitListener;
import nl.dorbelio.advancedfirework.listeners.SignsListener;
import nl.dorbelio.advancedfirework.listeners.ThrowableFireworkListener;
import nl.dorbelio.advancedfirework.utilities.BstatsTracker;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The Advanced Firework plugin's main class.
 *
 */
public class AdvancedFirework extends JavaPlugin {

    /**
     * Custom string, used to track if a firework is created through this plugin.
     */
    public static final String FIREWORK_CUSTOM_NAME = "AF";

    /**
     * Static handle returned by getPlugin; it is null until onEnable assigns it, so static callers
     * must not use it earlier.
     */
    private static AdvancedFirework instance;
    /**
     * Set to true by the update checker when a newer version is found; nothing resets it, so it
     * stays true for the life of this instance.
     */
    private boolean update = false;
    /**
     * Printed one per line beneath the update banner when a newer version is found.
     */
    public static final String[] downloadUrls = {
        "https://dev.bukkit.org/projects/advanced-firework",
        "https://modrinth.com/plugin/advanced-firework",
        "https://www.spigotmc.org/resources/advancedfirework.20105"
    };
    /**
     * Created in onEnable after the listeners are registered, so getFireworkGroupModule returns
     * null before then.
     */
    private FireworkGroupModule fireworkGroupModule;

    @Override
    public void onEnable() {
        // Assigned first so that code reached while loading configs or constructing listeners can
        // already call getPlugin.
        instance = this;

        // Configs load before the listeners and the update checker, because startUpdateChecker
        // reads values from Options.o.
        configs();
        registerEvents();
        fireworkGroupModule = new FireworkGroupModule(this);
        // The tracker takes the group module, so the module has to be built before it.
        new BstatsTracker(this, fireworkGroupModule);

        getLogger().info("Enabled");
        // Started last; it returns at once when update-check is false.
        startUpdateChecker();
    }

    /**
     * Get the firework group module instance powering the group system.
     *
     * @return The {@link FireworkGroupModule} instance.
     */
    public FireworkGroupModule getFireworkGroupModule() {
        return fireworkGroupModule;
    }

    /**
     * The method to load and setup all the necessary yaml configs.
     */
    private void configs() {
        getLogger().info("Loading configs...");

        // Each config() call loads one YAML file into static fields; the MenuItems classes also
        // write defaults for missing keys and save.
        PlayerData.config();
        MenuItemsO.config();
        MenuItemsE.config();
        MenuItemsM.config();
        MenuTitles.config();
        MenuItemsT.config();
        MenuItemsF.config();
        Options.config();
        PlayerFireworkData.config();
        MessagesConfig.config();
        TranslationsConfig.config();
        FireworkGroupStorage.config();

        getLogger().info("Config files loaded.");
    }

    /**
     * The method to load all the necessary listener classes.
     * IMPORTANT: add new listeners to this method!
     */
    private void registerEvents() {
        // Each listener is a fresh instance registered against this plugin; a class left out of
        // this list receives no events.
        PluginManager pm = getServer().getPluginManager();

        // Menu listeners
        pm.registerEvents(new MenuMain(), this);
        pm.registerEvents(new MenuPowers(), this);
        pm.registerEvents(new MenuExtra(), this);
        pm.registerEvents(new MenuBall(), this);
        pm.registerEvents(new MenuLargeBall(), this);
        pm.registerEvents(new MenuBurst(), this);
        pm.registerEvents(new MenuStar(), this);
        pm.registerEvents(new MenuCreeper(), this);
        pm.registerEvents(new MenuSaves(), this);
        pm.registerEvents(new MenuOwn(), this);
        pm.registerEvents(new MenuJoin(), this);

        // Plugin Listeners
        pm.registerEvents(new PlayerJoinListener(), this);
        pm.registerEvents(new ChatListener(), this);
        pm.registerEvents(new PlayerQuitListener(), this);
        pm.registerEvents(new MenuInstanceFirework(), this);
        pm.registerEvents(new ThrowableFireworkListener(), this);
        pm.registerEvents(new EntityDamageListener(), this);
        pm.registerEvents(new SignsListener(), this);
    }

    /**
     * Initiate the auto update checker.
     * When a new update is detected, show a message in console.
     */
    private void startUpdateChecker() {
        // Defaults to true when the key is missing, so checks run unless explicitly turned off.
        if (!Options.o.getBoolean("update-check", true)) {
            getLogger().info("Update check is disabled in config.");
            return;
        }

        // Runs off the main thread with no initial delay and repeats every 1728000 ticks; at the
        // standard 20 ticks per second that is 86400 seconds, once a day.
        Bukkit.getScheduler().runTaskTimerAsynchronously(this, () -> {
            getLogger().info("Checking for updates...");

            try {
                // The address comes from the update-url option; a missing or malformed value
                // throws and is reported below as a failed check.
                URL url = new URL(Options.o.getString("update-url"));

                List<String> words = new ArrayList<>();

                // The whole response is split into whitespace-separated tokens, and both the
                // stream and the scanner are closed when the block ends.
                try (InputStream input = url.openStream(); Scanner scanner = new Scanner(input)) {
                    while (scanner.hasNext()) {
                        words.add(scanner.next());
                    }

                    // Each token containing AFT marks the next token as the remote version, e.g.
                    // the tokens AFT and 2.4.0 give serverVersion 2.4.0.
                    for (int i = 0; i <= (words.size() - 1); i++) {
                        if (words.get(i).contains("AFT")) {
                            String serverVersion = words.get(i + 1).trim();
                            String localVersion = this.getDescription().getVersion();

                            // Parts are compared as numbers, so 2.10.0 counts as newer than 2.9.5.
                            if (isNewerVersion(localVersion, serverVersion)) {
                                update = true;
                                getLogger().info("==========================================================");
                                getLogger().info("Update available (" + serverVersion + ")! Download from your preferred platform: ");

                                for (String downloadLink : downloadUrls) {
                                    getLogger().info("- " + downloadLink);
                                }

                                getLogger().info("===========================================================");
                            }
                        }
                    }

                    // Logged only while no check so far has found an update, because the flag is
                    // never cleared.
                    if (!update)
                        getLogger().info("You are up-to-date!");
                }

            } catch (Exception e) {
                // Any exception from the connection, the address or version parsing ends only this
                // run; the timer still fires the next day.
                getLogger().info("Update check failed!");
                e.printStackTrace();
            }
        }, 0, 1728000L);
    }

    /**
     * Checks if the upstream version is newer than local version.
     *
     * @param localVersion  The current local version of the plugin.
     * @param serverVersion The current newest version of the plugin.
     * @return 'True' if an update is available.
     */
    private boolean isNewerVersion(String localVersion, String serverVersion) {
        // Both versions need at least three dot-separated integer parts; fewer parts or
        // non-numeric text throw, and the caller reports a failed check. Example: local 2.3.5
        // against server 2.4.0 returns true at the minor step, against 2.3.4 it returns false.
        String[] localParts = localVersion.split("\\.");
        String[] serverParts = serverVersion.split("\\.");

        // Compare major version
        if (Integer.parseInt(serverParts[0]) != Integer.parseInt(localParts[0])) {
            // A differing major number decides the result on its own; minor and patch are not
            // looked at.
            return Integer.parseInt(serverParts[0]) > Integer.parseInt(localParts[0]);
        }

        // Compare minor version
        if (Integer.parseInt(serverParts[1]) != Integer.parseInt(localParts[1])) {
            return Integer.parseInt(serverParts[1]) > Integer.parseInt(localParts[1]);
        }

        // Compare patch version
        if (Integer.parseInt(serverParts[2]) > Integer.parseInt(localParts[2])) {
            return true;
        }

        // Equal versions, or a lower remote patch, report no update.
        return false;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Dispatch uses the typed label, case-insensitively, and the reload branch sits before the
        // player check so the console can also run fwr.
        if (label.equalsIgnoreCase("fwr")) {
            if (sender.hasPermission("af.reload"))
                ReloadConfigs.reload(sender);
            else
                sender.sendMessage(Messages.AF + ChatColor.RED + "You don't have permission!");
            // Returning true marks the command as handled, so Bukkit shows no usage text even when
            // permission is denied.
            return true;
        }
        // Non-players get false for any other label, which makes Bukkit show the command's usage
        // text.
        if (!(sender instanceof Player p))
            return false;

        if (label.equalsIgnoreCase("fw"))
            MenuMain.Menu(p);

        // A player typing any other label of this plugin gets true with no action taken.
        return true;
    }

    @Override
    public void onDisable() {
        // Calls each class's static cleanup method before logging that the plugin is disabled.
        this.getLogger().info("Cleaning up...");
        MenuOwn.cleanup();
        ChatListener.cleanup();
        MenuInstanceFirework.cleanup();
        AFFirework.cleanup();
        SignsListener.cleanup();
        this.getLogger().info("Disabled");
    }

    /**
     * Check if a new update is available.
     *
     * @return 'True' if a new update is available.
     */
    public boolean isUpdateAvailable() {
        return this.update;
    }

    /**
     * Get the instance of the plugin.
     *
     * @return The instance of the plugin.
     */
    public static AdvancedFirework getPlugin() {
        return instance;
    }

}
