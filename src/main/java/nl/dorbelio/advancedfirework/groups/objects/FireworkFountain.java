/*
 * Holds one configurable fountain: its name, display name, enabled and permission flags, and the
 * preset it fires. start places a chest and runs a repeating task on the main thread. That task
 * launches the preset above the chest, then plays flames and an explosion, and finally removes the
 * chest. While the fountain runs, its chest location sits in AFFirework.loc, and the task takes it
 * out at the end. save and remove write under "fountains.<name>" in the shared group storage
 * config and flush it to disk.
 */
package nl.dorbelio.advancedfirework.groups.objects;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FireworkFountain {

    private String name;
    private String displayName;
    private boolean enabled;
    private boolean permissionCheck;
    private FireworkPreset preset;

    public FireworkFountain(String name, String displayName, boolean enabled, boolean permissionCheck, FireworkPreset preset) {
        this.name = name;
        this.displayName = displayName;
        this.enabled = enabled;
        this.permissionCheck = permissionCheck;
        this.preset = preset;
    }

    /**
     * When checking is off, any player passes without a lookup; otherwise the node comes from
     * getPermission.
     */
    public boolean hasPermission(Player p) {
        if (!permissionCheck) {
            return true;
        }

        return p.hasPermission(getPermission());
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public FireworkPreset getPreset() {
        return this.preset;
    }

    public void setPreset(FireworkPreset preset) {
        this.preset = preset;
    }

    public String getName() {
        return this.name;
    }

    /**
     * "default" always maps to "af.ff", whatever the flag says. Other fountains get a node built
     * from their name only when checking is on, and the literal "none" otherwise.
     */
    public String getPermission() {
        if (this.name.equals("default")) {
            return "af.ff";
        }

        if (permissionCheck) {
            return "af.fireworkfountain." + this.name;
        }

        return "none";
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Codes are translated first so that stripColor can remove them. For example, "&aRed" becomes
     * "Red". FireworkFountainLogic sorts its menu by this value.
     */
    public String getNormalizedDisplayName() {
        return ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.displayName));
    }

    // Start fountain
    public void start(Player p, Location loc, Location launchLoc) {

        AFFirework.loc.add(loc);
        loc.getBlock().setType(Material.CHEST);
        p.sendMessage(Messages.FountainPlaced());
        // The lambda can only capture effectively final locals, so the mutable countdown and the
        // task's own id live in this holder. The id is needed inside the lambda so the task can
        // cancel itself.
        class FountainState {
            int taskId = 0;
            int fountainTicks = 40;
        }

        FountainState helper = new FountainState();
        // The task runs every 5 ticks, starting at once. The counter goes from 40 down to 0, which
        // gives 41 runs, about 200 ticks. Launches happen at 40 through 6 (35 of them) and flames
        // at 6 through 0. At 6, both happen.
        helper.taskId = AdvancedFirework.getPlugin().getServer().getScheduler().scheduleSyncRepeatingTask(AdvancedFirework.getPlugin(),() -> {
            if (helper.fountainTicks >= 0) {
                if (helper.fountainTicks >= 6) {
                    this.preset.launchFirework(launchLoc);
                }
                if (helper.fountainTicks <= 6) {
                    loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
                }
                // The last run cleans up and cancels the task. The decrement that follows takes
                // the counter to -1, so the outer check turns any later run into a no-op.
                if (helper.fountainTicks == 0) {
                    p.sendMessage(Messages.FountainEnd());
                    loc.getWorld().playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 10, 1);
                    loc.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 1, 0.5D, 0.5D, 0.5D);
                    loc.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 1, 0.5D, 0.5D, 0.5D);
                    loc.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 1, 0.5D, 0.5D, 0.5D);
                    loc.getBlock().setType(Material.AIR);
                    AFFirework.loc.remove(loc);
                    Bukkit.getScheduler().cancelTask(helper.taskId);
                }
                helper.fountainTicks--;
            }
        }, 0, 5);
    }

    public void sendInfoMessage(CommandSender sender) {
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
        sender.sendMessage(ChatColor.GREEN + "Name: " + this.name);
        sender.sendMessage(ChatColor.GREEN + "DisplayName: " + ChatColor.translateAlternateColorCodes('&', this.displayName));
        sender.sendMessage(ChatColor.GREEN + "Preset: " + this.preset.getName());
        sender.sendMessage(ChatColor.GREEN + "Enabled: " + this.enabled);
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
    }

    public void save() {
        FileConfiguration config = FireworkGroupStorage.config;
        config.set("fountains." + this.name + ".displayName", this.displayName);
        config.set("fountains." + this.name + ".enabled", this.enabled);
        config.set("fountains." + this.name + ".permissionCheck", this.permissionCheck);
        // The preset is stored by name only.
        config.set("fountains." + this.name + ".preset", this.preset.getName());

        FireworkGroupStorage.save();
    }

    public void remove() {
        FileConfiguration config = FireworkGroupStorage.config;
        // Setting the section to null deletes the whole fountain entry.
        config.set("fountains." + this.name, null);

        FireworkGroupStorage.save();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPermissionCheck(boolean flag) {
        this.permissionCheck = flag;
    }
}
