/*
 * Reloads every config and data file of the plugin for a command sender, one file after another in
 * a fixed order. Each file is read into the configuration object its class already holds. If that
 * throws, the sender is told, the class's setup rebuilds the file, and a problem count goes up. A
 * failure never stops the files after it, and a single summary at the end reports success or the
 * number of problems.
 */
package nl.dorbelio.advancedfirework.configs;

import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadConfigs {

    public static void reload(CommandSender sender) {

        // Counts failed loads; with two bad files the summary ends "There were 2 problem(s)!".
        int problems = 0;

        try {
            // load() fills the existing object, so on success any code holding
            // PlayerData.PlayerData keeps the same reference.
            PlayerData.PlayerData.load(PlayerData.newPlayerData);
        } catch (Exception e) {
            // Messages.AF is put before every line sent to the sender.
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load PlayerData.yml");
            // config() turns a file that will not parse into an empty configuration and saves it:
            // config files get their defaults. This data file is first written back from the
            // entries loaded last, which a failed load leaves in place, so none is lost.
            PlayerData.savePlayerData();
            PlayerData.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new PlayerData.yml created!");
            problems++;
        }

        try {
            Options.o.load(Options.newOptions);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load Options.yml");
            // Options.o now refers to a new object, unlike after a successful load.
            Options.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new Options.yml created!");
            problems++;
        }

        try {
            // A successful load adds no defaults, since saveMenuTitles() is not called on this
            // path.
            MenuTitles.MT.load(MenuTitles.newMenuTitles);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load MenuTitles.yml");
            MenuTitles.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new MenuTitles.yml created!");
            problems++;
        }

        try {
            // The menu-item classes follow the same pattern: load in place, and config() on
            // failure.
            MenuItemsM.MIM.load(MenuItemsM.newMenuItemsMain);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load MenuItemsMain.yml");
            MenuItemsM.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new MenuItemsMain.yml created!");
            problems++;
        }

        try {
            MenuItemsE.MIE.load(MenuItemsE.newMenuItemsExtra);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load MenuItemsExtra.yml");
            MenuItemsE.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new MenuItemsExtra.yml created!");
            problems++;
        }

        try {
            MenuItemsT.MIT.load(MenuItemsT.newMenuItemsType);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load MenuItemsType.yml");
            MenuItemsT.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new MenuItemsType.yml created!");
            problems++;
        }

        try {
            MenuItemsF.MIF.load(MenuItemsF.newMenuItemsFirework);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load MenuItemsFireworks.yml");
            MenuItemsF.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new MenuItemsFireworks.yml created!");
            problems++;
        }

        try {
            MenuItemsO.MIO.load(MenuItemsO.newMenuItemsOwn);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load MenuItemsOwnFirework.yml");
            MenuItemsO.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new MenuItemsOwnFirework.yml created!");
            problems++;
        }

        try {
            // The recovery here replaces PlayerFireworkData.PlayerFireworkData with a new object, as
            // save() does.
            PlayerFireworkData.PlayerFireworkData.load(PlayerFireworkData.newPlayerFireworkData);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF +ChatColor.RED + "Can't load PlayerFireworkData.yml");
            PlayerFireworkData.savePlayerFireworkData();
            PlayerFireworkData.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new PlayerFireworkData.yml created!");
            problems++;
        }

        try {
            MessagesConfig.m.load(MessagesConfig.newMessages);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load Messages.yml");
            MessagesConfig.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new Messages.yml created!");
            problems++;
        }

        try {
            // TranslationsConfig.config() rebuilds the file with defaults from the translation
            // keys, colours and firework types.
            TranslationsConfig.translationsConfig.load(TranslationsConfig.translationsFile);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load Translations.yml");
            TranslationsConfig.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new Translations.yml created!");
            problems++;
        }

        try {
            // saveDefaults() runs before config() here, whereas the other recoveries above call
            // config() alone or after a save.
            FireworkGroupStorage.config.load(FireworkGroupStorage.file);
        } catch (Exception e) {
            sender.sendMessage(Messages.AF + ChatColor.RED + "Can't load FireworkGroups.yml");
            FireworkGroupStorage.saveDefaults();
            FireworkGroupStorage.config();
            sender.sendMessage(Messages.AF + ChatColor.DARK_PURPLE + "new FireworkGroups.yml created!");
            problems++;
        }

        // Both branches still report the files as reloaded; only the colour and the extra count
        // line differ.
        if (problems == 0) {
            sender.sendMessage(Messages.AF + ChatColor.GREEN + "Config and data files reloaded!");
        } else {
            sender.sendMessage(Messages.AF + ChatColor.BLUE + "Config and data files reloaded/created!");
            // Example: with problems at 1 this reads "There were 1 problem(s)!", with the number
            // in bold and the rest in blue.
            sender.sendMessage(Messages.AF + ChatColor.BLUE + "There were " + ChatColor.BOLD + problems + ChatColor.BLUE + " problem(s)!");
        }
    }
}
