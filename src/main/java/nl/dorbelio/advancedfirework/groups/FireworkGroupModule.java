/*
 * Keeps the plugin's in-memory registry of firework locations, groups, presets, fountains and
 * shows. The constructor binds five commands to handlers that receive this module, loads each kind
 * from FireworkGroupStorage.config, and then registers the fountain and show menu logic as event
 * listeners. Presets load first because groups, fountains and shows resolve their preset by name,
 * and locations load before groups because groups resolve their member locations by name. Add and
 * remove methods keep each in-memory set and the object's own saved copy in step, and removing a
 * location or preset first detaches it from the objects that still reference it.
 */
package nl.dorbelio.advancedfirework.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.groups.commands.FireworkFountainCommand;
import nl.dorbelio.advancedfirework.groups.commands.FireworkGroupCommand;
import nl.dorbelio.advancedfirework.groups.commands.FireworkLocationCommand;
import nl.dorbelio.advancedfirework.groups.commands.FireworkPresetCommand;
import nl.dorbelio.advancedfirework.groups.commands.FireworkShowCommand;
import nl.dorbelio.advancedfirework.groups.objects.FireworkFountain;
import nl.dorbelio.advancedfirework.groups.objects.FireworkFountainLogic;
import nl.dorbelio.advancedfirework.groups.objects.FireworkGroup;
import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;
import nl.dorbelio.advancedfirework.groups.objects.FireworkPreset;
import nl.dorbelio.advancedfirework.groups.objects.FireworkShow;
import nl.dorbelio.advancedfirework.groups.objects.FireworkShowLogic;
import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;
import nl.dorbelio.advancedfirework.groups.types.GroupType;
import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Owned by the plugin instance passed in; everything it holds is filled once in the constructor
 * and then changed only through the add and remove methods.
 */
public class FireworkGroupModule {

    private AdvancedFirework plugin;

    /**
     * HashSets have no order, so when two entries share a name that differs only in case, which
     * one a name lookup returns is unspecified.
     */
    private Set<FireworkGroup> groups = new HashSet<>();
    private Set<FireworkLocation> locations = new HashSet<>();
    private Set<FireworkPreset> presets = new HashSet<>();
    private Set<FireworkFountain> fountains = new HashSet<>();
    private Set<FireworkShow> shows = new HashSet<>();
    /**
     * Both logic objects are final and are built only after every set is loaded; they act as
     * Bukkit listeners and back the two open menu methods.
     */
    private final FireworkFountainLogic fireworkFountainLogic;
    private final FireworkShowLogic fireworkShowLogic;

    public FireworkGroupModule(AdvancedFirework plugin) {
        this.plugin = plugin;

        // Each command handler gets this module so it can reach the registries and the add and
        // remove methods.
        plugin.getCommand("fireworkgroup").setExecutor(new FireworkGroupCommand(this));
        plugin.getCommand("fireworklocation").setExecutor(new FireworkLocationCommand(this));
        plugin.getCommand("fireworkpreset").setExecutor(new FireworkPresetCommand(this));
        plugin.getCommand("fireworkfountain").setExecutor(new FireworkFountainCommand(this));
        plugin.getCommand("fireworkshow").setExecutor(new FireworkShowCommand(this));

        // The order matters: loadFountains and loadShows call getPreset("default").get(), which
        // only succeeds because loadPresets has already ensured a preset named default exists.
        loadPresets();
        loadLocations();
        loadGroups();
        loadFountains();
        loadShows();

        fireworkFountainLogic = new FireworkFountainLogic(this);
        // Registering with the plugin ties these listeners to the plugin's lifecycle in Bukkit's
        // event system.
        plugin.getServer().getPluginManager().registerEvents(fireworkFountainLogic, plugin);

        fireworkShowLogic = new FireworkShowLogic(this);
        plugin.getServer().getPluginManager().registerEvents(fireworkShowLogic, plugin);

        // Counts are taken after the default preset, fountain and show may have been added, so a
        // fresh install reports at least one of each.
        plugin.getLogger().info(
                "Loaded " + locations.size() + " location(s), " +
                        groups.size() + " group(s), " +
                        presets.size() + " preset(s), " +
                        fountains.size() + " fountain(s) and " +
                        shows.size() + " show(s)."
        );
    }

    public void openFountainMenu(Player player) {
        fireworkFountainLogic.open(player);
    }

    public void openShowMenu(Player player) {
        fireworkShowLogic.open(player);
    }

    /**
     * Matching ignores case, so a request for "Stage" finds a location stored as "stage"; an
     * unknown name yields an empty Optional.
     */
    public Optional<FireworkLocation> getLocation(String name) {
        return locations.stream().filter(loc -> loc.getName().equalsIgnoreCase(name)).findFirst();
    }

    public Optional<FireworkGroup> getGroup(String name) {
        return groups.stream().filter(group -> group.getName().equalsIgnoreCase(name)).findFirst();
    }

    public Optional<FireworkFountain> getFountain(String name) {
        return fountains.stream().filter(f -> f.getName().equalsIgnoreCase(name)).findFirst();
    }

    public Optional<FireworkShow> getShow(String name) {
        return shows.stream().filter(s -> s.getName().equalsIgnoreCase(name)).findFirst();
    }

    public Set<FireworkLocation> getLocations() {
        return locations;
    }

    public Set<FireworkGroup> getGroups() {
        return groups;
    }

    public Set<FireworkPreset> getPresets() {
        return presets;
    }

    public Set<FireworkFountain> getFountains() {
        return getFountains(false);
    }

    /**
     * With onlyEnabled true a new filtered set is built, so changes to it do not touch the
     * registry; with false the live set itself is returned and changes to it do.
     */
    public Set<FireworkFountain> getFountains(boolean onlyEnabled) {
        if (onlyEnabled) {
            return fountains.stream().filter(f -> f.isEnabled()).collect(Collectors.toSet());
        }
        return this.fountains;
    }

    public Set<FireworkShow> getShows() {
        return getShows(false);
    }

    public Set<FireworkShow> getShows(boolean onlyEnabled) {
        if (onlyEnabled) {
            return shows.stream().filter(f -> f.isEnabled()).collect(Collectors.toSet());
        }
        return this.shows;
    }

    /**
     * Every group is asked to drop the location, and the sender gets one message for each group
     * that reports it held it, before the location leaves the registry and removes itself.
     */
    public void removeLocation(CommandSender sender, FireworkLocation location) {
        groups.forEach(group -> {
            if (group.removeLocation(location)) {
                sender.sendMessage(ChatColor.YELLOW + "Location was removed from group '" + group.getName() + "'.");
            }
        });

        locations.remove(location);
        location.remove();
    }

    /**
     * The world name is taken from the Bukkit location and kept as a separate string, matching how
     * loadLocations rebuilds entries from "world", "x", "y" and "z".
     */
    public void addLocation(Location location, String name) {
        FireworkLocation loc = new FireworkLocation(name, location, location.getWorld().getName());
        loc.save();
        locations.add(loc);
    }

    /**
     * The group's scheduler is stopped before it removes itself, so a removed group stops firing.
     */
    public void removeGroup(FireworkGroup group) {
        groups.remove(group);
        group.stopScheduler();
        group.remove();
    }

    public void removeFountain(FireworkFountain fountain) {
        fountains.remove(fountain);
        fountain.remove();
    }

    public void removeShow(FireworkShow show) {
        shows.remove(show);
        show.remove();
    }

    public void addGroup(FireworkGroup group) {
        groups.add(group);
        group.save();
    }

    public void addFountain(FireworkFountain fountain) {
        fountains.add(fountain);
        fountain.save();
    }

    public void addShow(FireworkShow show) {
        shows.add(show);
        show.save();
    }

    public Optional<FireworkPreset> getPreset(String name) {
        return presets.stream().filter(preset -> preset.getName().equalsIgnoreCase(name)).findFirst();
    }

    public void addPreset(FireworkPreset fireworkPreset) {
        presets.add(fireworkPreset);
        fireworkPreset.save();
    }

    /**
     * Holders are matched by preset name, ignoring case, not by object identity; each match is
     * switched to the default preset and saved, and the sender is told, before the preset itself
     * is dropped.
     */
    public void removePreset(CommandSender sender, FireworkPreset preset) {
        // Relies on a preset named default existing, which loadPresets guarantees at startup.
        FireworkPreset defaultPreset = getPreset("default").get();
        groups.stream()
                .filter(group -> group.getPreset().getName().equalsIgnoreCase(preset.getName()))
                .forEach(group -> {
                    group.setPreset(defaultPreset);
                    group.save();
                    sender.sendMessage(ChatColor.YELLOW + "Group '" + group.getName() + "' preset has been restored to default preset.");
                });
        fountains.stream()
                .filter(f -> f.getPreset().getName().equalsIgnoreCase(preset.getName()))
                .forEach(f -> {
                    f.setPreset(defaultPreset);
                    f.save();
                    sender.sendMessage(ChatColor.YELLOW + "Fountain '" + f.getName() + "' preset has been restored to default preset.");
                });
        shows.stream()
                .filter(s -> s.getPreset().getName().equalsIgnoreCase(preset.getName()))
                .forEach(s -> {
                    s.setPreset(defaultPreset);
                    s.save();
                    sender.sendMessage(ChatColor.YELLOW + "Show '" + s.getName() + "' preset has been restored to default preset.");
                });
        presets.remove(preset);
        preset.remove();
    }

    public Optional<FireworkPreset> getDefaultPreset() {
        return getPreset("default");
    }

    /**
     * Only direct child keys of "locations" are read; a missing section gives an empty set, so
     * nothing loads and no warning is logged.
     */
    private void loadLocations() {
        FileConfiguration config = FireworkGroupStorage.config;
        ConfigurationSection locationsSection = config.getConfigurationSection("locations");
        Set<String> locations = locationsSection == null ? new HashSet<>() : locationsSection.getKeys(false);
        locations.forEach(name -> {
            // Each entry is loaded in its own try block, so one broken entry logs a warning and
            // the rest still load.
            try {
                ConfigurationSection info = config.getConfigurationSection("locations." + name);
                Location location = new Location(Bukkit.getWorld(info.getString("world")), info.getDouble("x"), info.getDouble("y"), info.getDouble("z"));
                this.locations.add(new FireworkLocation(name, location, info.getString("world")));
            } catch (Exception e) {
                plugin.getLogger().warning("Could not load FireworkLocation '" + name + "' because of an error: " + e);
            }
        });
    }

    /**
     * Groups refer to locations and presets by name only, so both must already be loaded.
     */
    private void loadGroups() {
        FileConfiguration config = FireworkGroupStorage.config;
        ConfigurationSection groupsSection = config.getConfigurationSection("groups");
        Set<String> groups = groupsSection == null ? new HashSet<>() : groupsSection.getKeys(false);
        groups.forEach(name -> {
            try {
                List<FireworkLocation> locs = new ArrayList<>();
                ConfigurationSection info = config.getConfigurationSection("groups." + name);
                List<String> groupLocations = info.getStringList("locations");
                // Location names are sorted alphabetically, so a group's location list follows
                // name order rather than stored order.
                Collections.sort(groupLocations);
                // Names that match no loaded location are dropped silently instead of failing the
                // group.
                groupLocations.forEach(locName -> getLocation(locName).ifPresent(fwloc -> locs.add(fwloc)));
                // A missing preset key reads as "default", and a name that matches no preset also
                // falls back to the default preset.
                Optional<FireworkPreset> preset = getPreset(info.getString("preset", "default"));
                if (!preset.isPresent()) {
                    preset = getDefaultPreset();
                }
                // GroupType.valueOf throws on a missing or unknown type string, and the catch
                // below turns that into a warning and skips only this group; a missing
                // intervalTicks reads as 0 and a missing enabled as false.
                this.groups.add(new FireworkGroup(name, locs, info.getInt("intervalTicks"), GroupType.valueOf(info.getString("type")), info.getBoolean("enabled"), preset.get()));
            } catch (Exception e) {
                plugin.getLogger().warning("Could not load FireworkGroup '" + name + "' because of an error: " + e);
            }
        });
    }

    /**
     * Presets are read field by field, and the catch logs and skips any preset whose effect type
     * name is unknown.
     */
    private void loadPresets() {
        FileConfiguration config = FireworkGroupStorage.config;
        ConfigurationSection presetsSection = config.getConfigurationSection("presets");
        Set<String> presets = presetsSection == null ? new HashSet<>() : presetsSection.getKeys(false);
        presets.forEach(name -> {
            try {
                // presetsSection cannot be null here, because a null section gives an empty key
                // set and the loop body never runs.
                ConfigurationSection info = presetsSection.getConfigurationSection(name);
                boolean flicker = info.getBoolean("flicker");
                boolean trail = info.getBoolean("trail");
                // Each stored type string must exactly match a FireworkEffect.Type constant name,
                // or valueOf throws and the preset is skipped.
                List<FireworkEffect.Type> types = info.getStringList("types").stream().map(type -> FireworkEffect.Type.valueOf(type)).collect(Collectors.toList());
                List<Integer> powers = info.getIntegerList("powers");
                // The unchecked cast expects the list to hold deserialized Bukkit Color objects as
                // stored by the configuration API.
                List<Color> colors = (List<Color>) info.getList("colors");
                List<Color> fadeColors = (List<Color>) info.getList("fadeColors");
                this.presets.add(new FireworkPreset(name, colors, fadeColors, types, powers, flicker, trail));
            } catch (Exception e) {
                plugin.getLogger().warning("Could not load FireworkPreset '" + name + "' because of an error: " + e);
            }
        });

        // The lookup ignores case, so a stored preset named "Default" also counts as the default
        // and stops this one from being built.
        if (!getPreset("default").isPresent()) {
            // The built-in default takes every entry from the ListUtil colour, effect type and
            // power lists, with flicker and trail on, and is saved so it is read from storage next
            // time.
            FireworkPreset defaultPreset = new FireworkPreset("default", ListUtil.getColors().stream().toList(), ListUtil.getColors().stream().toList(), ListUtil.getFireworkEffectTypes().stream().toList(), ListUtil.getPowers().stream().toList(), true, true);
            defaultPreset.save();
            this.presets.add(defaultPreset);
        }
    }

    /**
     * Shows read their fields by full path from the root config; a missing enabled or
     * permissionCheck reads as false.
     */
    private void loadShows() {
        FileConfiguration config = FireworkGroupStorage.config;
        ConfigurationSection showsSection = config.getConfigurationSection("shows");
        Set<String> shows = showsSection == null ? new HashSet<>() : showsSection.getKeys(false);
        // Fetched once before the loop and used as the fallback for every show whose preset name
        // is missing or unknown.
        FireworkPreset defaultPreset = getPreset("default").get();
        shows.forEach(name -> {
            try {
                String displayName = config.getString("shows." + name + ".displayName");
                boolean enabled = config.getBoolean("shows." + name + ".enabled");
                boolean permissionCheck = config.getBoolean("shows." + name + ".permissionCheck");
                String presetName = config.getString("shows." + name + ".preset");

                FireworkPreset preset = defaultPreset;
                Optional<FireworkPreset> optionalPreset = getPreset(presetName);
                if (optionalPreset.isPresent()) {
                    preset = optionalPreset.get();
                }

                FireworkShow fireworkShow = new FireworkShow(name, displayName, enabled, permissionCheck, preset);
                this.shows.add(fireworkShow);
            } catch (Exception e) {
                plugin.getLogger().warning("Could not load FireworkShow '" + name + "' because of an error: " + e);
            }
        });

        // A default show titled "Firework Show", enabled and with permission checks, is added when
        // none loaded; unlike the default preset it is not saved here.
        if (!getShow("default").isPresent()) {
            FireworkShow defaultShow = new FireworkShow("default", "Firework Show", true, true, defaultPreset);
            this.shows.add(defaultShow);
        }
    }

    /**
     * Mirrors loadShows for fountains, with the same per-entry error handling and the same preset
     * fallback.
     */
    private void loadFountains() {
        FileConfiguration config = FireworkGroupStorage.config;
        ConfigurationSection fountainsSection = config.getConfigurationSection("fountains");
        Set<String> fountains = fountainsSection == null ? new HashSet<>() : fountainsSection.getKeys(false);
        FireworkPreset defaultPreset = getPreset("default").get();
        fountains.forEach(name -> {
            try {
                String displayName = config.getString("fountains." + name + ".displayName");
                boolean enabled = config.getBoolean("fountains." + name + ".enabled");
                boolean permissionCheck = config.getBoolean("fountains." + name + ".permissionCheck");
                String presetName = config.getString("fountains." + name + ".preset");

                FireworkPreset preset = defaultPreset;
                Optional<FireworkPreset> optionalPreset = getPreset(presetName);
                if (optionalPreset.isPresent()) {
                    preset = optionalPreset.get();
                }

                FireworkFountain fireworkFountain = new FireworkFountain(name, displayName, enabled, permissionCheck, preset);
                this.fountains.add(fireworkFountain);
            } catch (Exception e) {
                plugin.getLogger().warning("Could not load FireworkFountain '" + name + "' because of an error: " + e);
            }
        });

        // As with shows, a default fountain titled "Firework Fountain" is added to the set without
        // being saved.
        if (!getFountain("default").isPresent()) {
            FireworkFountain defaultFountain = new FireworkFountain("default", "Firework Fountain", true, true, defaultPreset);
            this.fountains.add(defaultFountain);
        }
    }

}
