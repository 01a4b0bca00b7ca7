/*
 * Binds a named show, which can optionally be gated by a permission, to a preset. The show runs as
 * a repeating scheduler task that fires random fireworks around a player until a tick counter runs
 * out. When the counter reaches zero, the task messages the player, fires
 * FireworkShowFinishedEvent and cancels itself. Settings persist under shows.<name> in
 * FireworkGroupStorage, with the preset stored by name; the setters change memory only.
 */
package nl.dorbelio.advancedfirework.groups.objects;

import java.util.Random;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.groups.events.FireworkShowFinishedEvent;
import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FireworkShow {

    private static final Random RANDOM = new Random();

    private String name;
    private String displayName;
    private boolean enabled;
    private boolean permissionCheck;
    private FireworkPreset preset;

    public FireworkShow(String name, String displayName, boolean enabled, boolean permissionCheck, FireworkPreset preset) {
        this.name = name;
        this.displayName = displayName;
        this.enabled = enabled;
        this.permissionCheck = permissionCheck;
        this.preset = preset;
    }

    /**
     * With checking off, every player passes; otherwise the permission node comes from
     * getPermission.
     */
    public boolean hasPermission(Player player) {
        if (!permissionCheck)
            return true;
        return player.hasPermission(getPermission());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public FireworkPreset getPreset() {
        return preset;
    }

    public void setPreset(FireworkPreset preset) {
        this.preset = preset;
    }

    public String getName() {
        return name;
    }

    /**
     * The show named "default" always maps to af.show, even when permission checking is on. "none"
     * is only a label for when no check applies, and hasPermission never tests it.
     */
    public String getPermission() {
        if (name.equals("default"))
            return "af.show";
        else if (permissionCheck)
            return "af.fireworkshow." + name;
        else
            return "none";
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Ampersand codes are first turned into real colour codes so that stripColor can remove them;
     * "&aBig Show" becomes "Big Show". The menu sorts on this value.
     */
    public String getNormalizedDisplayName() {
        return ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', displayName));
    }

    /**
     * Start the firework show
     *
     * @param player User who started the firework show
     */
    public void start(Player player) {
        player.sendMessage(Messages.showStart());

        // Create a class for temporary information
        class ShowState {
            int showTicks = Options.o.getInt("show-ticks", 29);
            int offset = Options.o.getInt("show-offset", 20);
            int speed = Options.o.getInt("show-speed", 20);
            int fireworks = Options.o.getInt("show-fireworks", 2);
            int taskId; // ID hierbij toevoegen
        }

        final ShowState taskReference = new ShowState();

        // Runs with no delay and then every speed ticks. With the defaults (29 show ticks, 2
        // fireworks), the runs at counts 29 down to 1 launch 58 fireworks in total, and the run at
        // 0 only ends the show.
        taskReference.taskId = AdvancedFirework.getPlugin().getServer().getScheduler().scheduleSyncRepeatingTask(AdvancedFirework.getPlugin(), () -> {
            int showTicks = taskReference.showTicks;
            int offset = taskReference.offset;

            if (showTicks >= 0) {
                if (showTicks > 0) {
                    for (int i = 0; i < taskReference.fireworks; i++) {
                        // Each axis offset is nextInt(2*offset)-offset, which ranges from -offset
                        // to offset-1 (-20 to 19 by default). It is applied to the player's
                        // position at that moment, so the show follows a moving player. An offset
                        // of 0 makes nextInt throw IllegalArgumentException.
                        Location fireworkLocation = player.getLocation().add(RANDOM.nextInt(offset * 2) - offset, 0, RANDOM.nextInt(offset * 2) - offset);
                        preset.launchFirework(fireworkLocation);
                    }
                }

                if (showTicks == 0) {
                    player.sendMessage(Messages.showEnd());

                    FireworkShowFinishedEvent finishedEvent = new FireworkShowFinishedEvent(player, this);

                    Bukkit.getPluginManager().callEvent(finishedEvent);

                    Bukkit.getScheduler().cancelTask(taskReference.taskId);
                }

                // After the final run the counter goes negative, so the showTicks >= 0 guard keeps
                // any further run from acting.
                taskReference.showTicks--;
            }

        }, 0, taskReference.speed);
    }

    public void sendInfoMessage(CommandSender sender) {
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
        sender.sendMessage(ChatColor.GREEN + "Name: " + name);
        sender.sendMessage(ChatColor.GREEN + "DisplayName: " + ChatColor.translateAlternateColorCodes('&', displayName));
        sender.sendMessage(ChatColor.GREEN + "Preset: " + preset.getName());
        sender.sendMessage(ChatColor.GREEN + "Enabled: " + enabled);
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
    }

    public void save() {
        FileConfiguration config = FireworkGroupStorage.config;

        config.set("shows." + name + ".displayName", displayName);
        config.set("shows." + name + ".enabled", enabled);
        config.set("shows." + name + ".permissionCheck", permissionCheck);
        // Only the preset's name is stored; the preset's own lists are saved by the preset itself.
        config.set("shows." + name + ".preset", preset.getName());
        FireworkGroupStorage.save();
    }

    public void remove() {
        FileConfiguration config = FireworkGroupStorage.config;

        config.set("shows." + name, null);
        FireworkGroupStorage.save();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPermissionCheck(boolean flag) {
        this.permissionCheck = flag;
    }
}
