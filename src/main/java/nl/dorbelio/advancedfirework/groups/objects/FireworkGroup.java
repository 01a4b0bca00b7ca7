/*
 * A named group of firework locations, fired on a repeating timer with one preset. The constructor
 * wraps the list in a synchronized list and starts the timer at once if the group is enabled. Each
 * round, the executor for the group's type chooses which locations fire. Changing the interval or
 * the type restarts the timer. Every setter and location change then saves the group under
 * "groups.<name>".
 */
package nl.dorbelio.advancedfirework.groups.objects;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;
import nl.dorbelio.advancedfirework.groups.types.AbstractGroupTypeExecutor;
import nl.dorbelio.advancedfirework.groups.types.GroupType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitTask;

public class FireworkGroup {

    private String name;
    private List<FireworkLocation> locations;
    private int intervalTicks;
    private GroupType type;
    private boolean enabled;
    private FireworkPreset preset;

    private BukkitTask task;
    /**
     * The executor is derived from type and is replaced together with it in setType.
     */
    private AbstractGroupTypeExecutor exeuctor;

    public FireworkGroup(String name, List<FireworkLocation> locations, int intervalTicks, GroupType type, boolean enabled, FireworkPreset preset) {
        this.name = name;
        // synchronizedList wraps the given list rather than copying it.
        this.locations = Collections.synchronizedList(locations);
        this.intervalTicks = intervalTicks;
        this.type = type;
        this.enabled = enabled;
        this.exeuctor = type.getExecutor();
        this.preset = preset;

        startScheduler();
    }

    /**
     * Returns false without starting anything when the group is disabled. Otherwise it cancels any
     * previous task first, so each group has only one timer.
     */
    public boolean startScheduler() {
        if (!enabled) {
            return false;
        }

        if (task != null) {
            task.cancel();
        }

        // The timer runs off the main thread. Each launch is handed back to the main thread with
        // runTask, because world changes must happen there. The commands change the locations on
        // the main thread, so a round holds the list's lock while it reads them.
        task = Bukkit.getScheduler().runTaskTimerAsynchronously(AdvancedFirework.getPlugin(), () -> {
            synchronized (this.locations) {
                // An empty group or an empty server skips the round, but the timer keeps running.
                if (this.locations.isEmpty() || (Bukkit.getOnlinePlayers().size() == 0)) {
                    return;
                }
                List<FireworkLocation> locations = exeuctor.execute(this.locations);
                // Each chosen location gets its own main-thread task. That task reads the preset
                // field when it runs, so a preset change takes effect without a restart.
                locations.forEach(location -> Bukkit.getScheduler().runTask(AdvancedFirework.getPlugin(), () -> location.launchFirework(preset)));
            }

        }, 0, intervalTicks);
        return true;
    }

    public boolean stopScheduler() {
        if (task != null) {
            task.cancel();
            task = null;

            return true;
        }

        return false;
    }

    public boolean restartScheduler() {
        stopScheduler();
        return startScheduler();
    }

    public String getName() {
        return name;
    }

    public FireworkPreset getPreset() {
        return this.preset;
    }

    /**
     * FireworkLocation does not override equals, so contains and remove match by object identity.
     */
    public boolean removeLocation(FireworkLocation loc) {
        if (this.locations.contains(loc)) {
            locations.remove(loc);
            save();
            return true;
        }

        return false;
    }

    public boolean addLocation(FireworkLocation loc) {
        if (this.locations.contains(loc)) {
            return false;
        }

        locations.add(loc);
        // The list is kept sorted by name after each add, so the info output and the saved list
        // come out alphabetical.
        Collections.sort(locations, (a, b) -> a.getName().compareTo(b.getName()));
        save();
        return true;
    }

    public void save() {
        FileConfiguration config = FireworkGroupStorage.config;
        // Locations are saved by name only; their coordinates live under "locations.<name>".
        config.set("groups." + this.name + ".locations", this.locations.stream().map(loc -> loc.getName()).collect(Collectors.toList()));
        config.set("groups." + this.name + ".intervalTicks", this.intervalTicks);
        config.set("groups." + this.name + ".enabled", this.enabled);
        // The type is saved upper-cased.
        config.set("groups." + this.name + ".type", this.type.toString().toUpperCase());
        config.set("groups." + this.name + ".preset", this.preset.getName());

        FireworkGroupStorage.save();
    }

    public void remove() {
        FileConfiguration config = FireworkGroupStorage.config;
        config.set("groups." + this.name, null);

        FireworkGroupStorage.save();
    }

    public void sendInfoMessage(CommandSender sender) {
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
        sender.sendMessage(ChatColor.GREEN + "Name: " + this.name);
        sender.sendMessage(ChatColor.GREEN + "Interval ticks: " + this.intervalTicks);
        sender.sendMessage(ChatColor.GREEN + "Type: " + this.type.toString());
        sender.sendMessage(ChatColor.GREEN + "Preset: " + this.preset.getName());
        sender.sendMessage(ChatColor.GREEN + "Enabled: " + this.enabled);
        sender.sendMessage(ChatColor.GREEN + "Locations: (" + this.locations.size() + ")");
        this.locations.forEach(loc -> sender.sendMessage(ChatColor.GREEN + " - " + loc.getName()));
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
    }

    public void clearLocations() {
        this.locations.clear();
        save();
    }

    /**
     * The timer is started or stopped to match the flag before the group is saved.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) {
            startScheduler();
        } else {
            stopScheduler();
        }
        save();
    }

    public void setInterval(int ticks) {
        this.intervalTicks = ticks;
        restartScheduler();
        save();
    }

    public void setType(GroupType type) {
        this.type = type;
        this.exeuctor = type.getExecutor();
        restartScheduler();
        save();
    }

    public void setPreset(FireworkPreset fireworkPreset) {
        this.preset = fireworkPreset;
        save();
    }
}
