/*
 * Holds a named firework recipe made of four candidate lists (colors, fade colors, effect types
 * and powers) plus flicker and trail switches, and turns it into firework entities. launchFirework
 * draws a fresh random entry from each non-empty list on every launch, so two launches from one
 * preset usually differ. The preset is persisted under presets.<name> in the shared
 * FireworkGroupStorage configuration. The reset methods and flag setters write it at once, while
 * the add and remove methods only change memory until save is called.
 */
package nl.dorbelio.advancedfirework.groups.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.groups.storage.FireworkGroupStorage;
import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkPreset {

    private static final Random RANDOM = new Random();
    private String name;
    private List<Color> colors;
    private List<Color> fadeColors;
    private List<FireworkEffect.Type> types;
    private List<Integer> powers;
    private boolean withFlicker;
    private boolean withTrail;

    /**
     * The lists are copied, so later changes the caller makes to its own lists do not reach the
     * preset, and the add and remove methods never touch the caller's lists.
     */
    public FireworkPreset(String name, List<Color> colors, List<Color> fadeColors, List<FireworkEffect.Type> types, List<Integer> powers, boolean withFlicker, boolean withTrail) {
        this.name = name;
        this.colors = new ArrayList<>(colors);
        this.fadeColors = new ArrayList<>(fadeColors);
        this.types = new ArrayList<>(types);
        this.powers = new ArrayList<>(powers);
        this.withFlicker = withFlicker;
        this.withTrail = withTrail;
    }

    /**
     * Spawns the entity first, then builds one effect from random picks, and writes the meta back
     * at the end; changes to the meta only take effect once setFireworkMeta is called.
     */
    public void launchFirework(Location location) {
        //launches a random firework
        Firework firework = location.getWorld().spawn(location, Firework.class);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();

        //Create random effect
        FireworkEffect.Builder builder = FireworkEffect.builder();


        // Flicker and trail are each added only when enabled on the preset, and then only with a
        // 50% chance, so enabling them makes them possible, not certain.
        if (withFlicker) //is optional
            if (RANDOM.nextBoolean()) //random is optional
                builder.withFlicker();

        if (withTrail) //is optional
            if (RANDOM.nextBoolean()) //random is optional
                builder.withTrail();


        // nextInt(size) gives an index from 0 to size-1, so with three fade colors it picks index
        // 0, 1 or 2 with equal chance. An empty list leaves that part of the builder unset.
        if (!fadeColors.isEmpty())
            builder.withFade(fadeColors.get(RANDOM.nextInt(fadeColors.size())));

        if (!colors.isEmpty())
            builder.withColor(colors.get(RANDOM.nextInt(colors.size())));

        if (!types.isEmpty())
            builder.with(types.get(RANDOM.nextInt(types.size())));

        //end builder
        FireworkEffect effect = builder.build();

        //first apply effect
        fireworkMeta.addEffect(effect);

        //second apply power
        if (!powers.isEmpty())
            fireworkMeta.setPower(powers.get(RANDOM.nextInt(powers.size())));

        //Finish Firework
        firework.setFireworkMeta(fireworkMeta);
        // Every launched firework carries the same fixed custom name from AdvancedFirework.
        firework.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Overwrites each field under presets.<name>, then calls FireworkGroupStorage.save. Types are
     * stored as enum constant names; colors and powers are written as lists of their objects.
     */
    public void save() {
        FileConfiguration config = FireworkGroupStorage.config;

        config.set("presets." + name + ".flicker", withFlicker);
        config.set("presets." + name + ".trail", withTrail);
        config.set("presets." + name + ".types", types.stream().map(Enum::toString).toList());
        config.set("presets." + name + ".colors", colors);
        config.set("presets." + name + ".fadeColors", fadeColors);
        config.set("presets." + name + ".powers", powers);

        FireworkGroupStorage.save();
    }

    public String getName() {
        return name;
    }

    public void sendInfoMessage(CommandSender sender) {
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
        sender.sendMessage(ChatColor.GREEN + "Name: " + name);
        sender.sendMessage(ChatColor.GREEN + "Flicker: " + withFlicker);
        sender.sendMessage(ChatColor.GREEN + "Trail: " + withTrail);
        sender.sendMessage(ChatColor.GREEN + "Powers: " + String.join(", ", powers.stream().map(Object::toString).toList()));
        sender.sendMessage(ChatColor.GREEN + "Types: " + String.join(", ", types.stream().map(m -> m.toString().toLowerCase()).toList()));
        // Each color is shown by the lower-cased key of the first ListUtil.getColorMap entry whose
        // value equals it. If no entry matches, findFirst().get() throws NoSuchElementException
        // and the remaining lines are not sent.
        sender.sendMessage(ChatColor.GREEN + "Colors: " + String.join(", ", colors.stream().map(m -> ListUtil.getColorMap().entrySet().stream().filter(f -> f.getValue().equals(m)).findFirst().get().getKey().toLowerCase()).toList()));
        sender.sendMessage(ChatColor.GREEN + "Fade colors: " + String.join(", ", fadeColors.stream().map(m -> ListUtil.getColorMap().entrySet().stream().filter(f -> f.getValue().equals(m)).findFirst().get().getKey().toLowerCase()).toList()));
        sender.sendMessage(ChatColor.GREEN + "-----[INFO]-----");
    }

    public void remove() {
        FileConfiguration config = FireworkGroupStorage.config;

        // Setting the section to null drops the preset's whole subtree. The in-memory object is
        // unchanged, and a later save would write it back.
        config.set("presets." + name, null);
        FireworkGroupStorage.save();
    }

    public void resetColor() {
        // Replaces the list with a fresh copy of every color from ListUtil and persists it
        // immediately.
        colors = new ArrayList<>(ListUtil.getColors());
        this.save();
    }

    public void resetFadeColors() {
        fadeColors = new ArrayList<>(ListUtil.getColors());
        this.save();
    }

    public void resetPowers() {
        powers = new ArrayList<>(ListUtil.getPowers());
        this.save();
    }

    public void resetTypes() {
        types = new ArrayList<>(ListUtil.getFireworkEffectTypes());
        this.save();
    }

    /**
     * Add a color to the prest list
     * @param color the color
     * @return true if succeeded
     */
    public boolean addColor(Color color) {
        // Duplicates are refused, so a color appears at most once and has the same chance in
        // launchFirework as any other. The change is not saved here.
        if (!colors.contains(color))
            return colors.add(color);
        return false;
    }

    /**
     * Add a color to the prest fade list
     * @param color the color
     * @return true if succeeded
     */
    public boolean addFadeColor(Color color) {
        if (!fadeColors.contains(color))
            return fadeColors.add(color);
        return false;
    }

    /**
     * Add a type to the prest list
     * @param type the type
     * @return true if succeeded
     */
    public boolean addType(FireworkEffect.Type type) {
        if (!types.contains(type))
            return types.add(type);
        return false;
    }

    /**
     * Add a power to the prest list
     * @param power the power
     * @return true if succeeded
     */
    public boolean addPower(int power) {
        if (!powers.contains(power))
            return powers.add(power);
        return false;
    }


    public void removePower(int power) {
        // The index is looked up first because powers.remove(power) would resolve to remove(int
        // index) and delete by position. For example, with powers [1, 3], removing 3 that way
        // would be out of range.
        int index = powers.indexOf(power);
        if (index != -1)
            powers.remove(index);
    }

    public void removeType(FireworkEffect.Type type) {
        int index = types.indexOf(type);
        if (index != -1)
            types.remove(index);
    }

    public void removeFadeColor(Color color) {
        int index = fadeColors.indexOf(color);
        if (index != -1)
            fadeColors.remove(index);
    }

    public void removeColor(Color color) {
        int index = colors.indexOf(color);
        if (index != -1)
            colors.remove(index);
    }

    /**
     * Unlike the add and remove methods, the flag setters persist right away.
     */
    public void setFlicker(boolean flicker) {
        withFlicker = flicker;
        this.save();
    }

    public void setTrail(boolean trail) {
        withTrail = trail;
        this.save();
    }
}
