/*
 * Spawns, gives and saves firework rockets for players through the Bukkit API. Most methods spawn
 * a Firework entity at a player or location, build one FireworkEffect with flicker and a fixed,
 * random or full colour set, apply it to the rocket's meta and stamp the plugin's custom name; the
 * *Instance variants instead write a negative power into the meta through reflection. give hands
 * out a named stack of rockets behind per-type permissions, and checkJoin maps a player's stored
 * number to one of the spawn calls. translateToConfig turns a player's picks in MenuOwn's static
 * name lists into an ordered string list saved under the player's UUID plus a slot number.
 * translateFromConfig reads that list back to launch the rocket, and translateFromConfigToEdit
 * reads it back to refill the menu lists before reopening the menu.
 */
package nl.dorbelio.advancedfirework.firework;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import nl.dorbelio.advancedfirework.configs.PlayerData;
import nl.dorbelio.advancedfirework.configs.PlayerFireworkData;
import nl.dorbelio.advancedfirework.inventories.MenuOwn;
import nl.dorbelio.advancedfirework.utilities.ListUtil;
import nl.dorbelio.advancedfirework.utilities.Messages;
import nl.dorbelio.advancedfirework.utilities.TranslationUtil;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Every member is static, so nothing here is per instance: RANDOM and loc are shared by all
 * callers on the server.
 */
public class AFFirework {
    /**
     * One generator serves both random(Location) and getRandomColor, so each call draws the next
     * values from the same sequence instead of reseeding.
     */
    private static final Random RANDOM = new Random();
    /**
     * Public, mutable and static: locations put here stay until cleanup drains them, and any code
     * holding the class can add to or read the list.
     */
    public static ArrayList<Location> loc = new ArrayList<>();

    /**
     * Drains the list from the front, turning the block at each stored location into air. When it
     * returns the list is empty. A location stored twice is simply set to air twice, and an empty
     * list does nothing.
     */
    public static void cleanup() {
        while (!loc.isEmpty())
            loc.remove(0).getBlock().setType(Material.AIR);
    }

    /**
     * Spawns a rocket at the player's location whose burst and fade share the one colour given,
     * with flicker and no trail. Power goes through setPower, so the flight follows the caller's
     * value; checkJoin always passes 1.
     */
    public static void firework(Player p, org.bukkit.Color color, FireworkEffect.Type type, int power) {
        // The rocket exists in the world from this point on. Every later step only changes its
        // meta and name.
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        builder.withFlicker();
        builder.withFade(color);
        builder.withColor(color);

        builder.with(type);

        // The built effect is added to whatever effects the freshly spawned rocket's meta already
        // holds; this method does not call clearEffects, unlike the *Instance variants.
        fwmeta.addEffect(builder.build());
        fwmeta.setPower(power);
        // The edited meta only reaches the rocket through setFireworkMeta, so this call must come
        // after addEffect and setPower for either to take effect.
        fw.setFireworkMeta(fwmeta);
        // Every spawn method here gives its rocket the custom name that marks it as this plugin's.
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Like firework, one colour for burst and fade with flicker, but the power is not set through
     * setPower. A negative value is written into the meta by reflection instead, and the effect
     * list is cleared first.
     */
    public static void fireworkInstance(Player p, org.bukkit.Color color, FireworkEffect.Type type) {
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        builder.withFlicker();
        builder.withFade(color);
        builder.withColor(color);
        builder.with(type);

        // Empties the effect list so the single effect added after the reflective write is the
        // only one on the meta.
        fwmeta.clearEffects();

        // The value is written straight into the meta object's private power field rather than
        // through the public setter.
        try {
            // getDeclaredField searches only the runtime class of the meta, not its superclasses,
            // so the lookup succeeds only when that exact class declares a field called power;
            // otherwise NoSuchFieldException lands in the catch.
            Field f = fwmeta.getClass().getDeclaredField("power");
            // setAccessible(true) lets the private field be written; on a runtime that refuses
            // this, the resulting exception is also caught below.
            f.setAccessible(true);
            f.set(fwmeta, -2);
        } catch (Exception e) {
            // On any failure the stack trace is printed and the method returns before
            // setFireworkMeta and setCustomName. The rocket that was already spawned flies on
            // without this effect and without the plugin's custom name.
            e.printStackTrace();
            return;
        }

        // Here the effect is added after the reflective write. The two writes touch different
        // parts of the meta, so the order makes no difference to the result when both succeed.
        fwmeta.addEffect(builder.build());

        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Same pattern as fireworkInstance, but both the primary and the fade colours come from
     * ListUtil.getColors(), so a single effect carries that whole colour set.
     */
    public static void fireworkInstanceAll(Player p, FireworkEffect.Type type) {
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        builder.withFlicker();
        // getColors is called once for fade and once for the primary colours; the two sets come
        // from separate calls.
        builder.withFade(ListUtil.getColors());
        builder.withColor(ListUtil.getColors());
        builder.with(type);

        fwmeta.clearEffects();
        // In this variant the effect is added before the reflective power write. If that write
        // fails, the effect sits on fwmeta but is never applied, because the return skips
        // setFireworkMeta.
        fwmeta.addEffect(builder.build());

        try {
            Field f = fwmeta.getClass().getDeclaredField("power");
            f.setAccessible(true);
            f.set(fwmeta, -2);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Same flow as fireworkInstance, but the single colour comes from getRandomColor, so burst and
     * fade always match each other and change from call to call.
     */
    public static void randomInstance(Player p, FireworkEffect.Type type) {
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();

        // One draw feeds both withFade and withColor. Drawing twice would let the fade differ from
        // the burst.
        Color color = getRandomColor();

        builder.withFlicker();
        builder.withFade(color);
        builder.withColor(color);
        builder.with(type);

        fwmeta.clearEffects();
        fwmeta.addEffect(builder.build());

        try {
            Field f = fwmeta.getClass().getDeclaredField("power");
            f.setAccessible(true);
            f.set(fwmeta, -2);
        } catch (Exception e) {
            // Unlike the sibling methods, a reflection failure here is reported to the player as a
            // chat message instead of a stack trace. The spawned rocket still keeps no effect and
            // no custom name.
            p.sendMessage(Messages.F + "This time it wen't wrong");
            return;
        }

        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * The location-based twin of randomInstance: no player is involved, so callers can launch a
     * random-coloured rocket anywhere. loc.getWorld() must return a world or the spawn call fails.
     */
    public static void randomInstanceLoction(Location loc, FireworkEffect.Type type) {
        // The parameter named loc shadows the static list field of the same name inside this
        // method, so loc here is always the spawn location.
        Firework fw = loc.getWorld().spawn(loc, Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();

        Color color = getRandomColor();

        builder.withFlicker();
        builder.withFade(color);
        builder.withColor(color);
        builder.with(type);

        fwmeta.clearEffects();
        fwmeta.addEffect(builder.build());

        try {
            Field f = fwmeta.getClass().getDeclaredField("power");
            f.setAccessible(true);
            f.set(fwmeta, -2);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Spawns a rocket whose effect uses every colour from ListUtil.getColors() for both burst and
     * fade, with a caller-chosen power applied through setPower. checkJoin uses it for stored
     * values 18, 37, 56, 75 and 94.
     */
    public static void fireworkAll(Player p, FireworkEffect.Type type, int power) {
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        builder.withFlicker();
        builder.withFade(ListUtil.getColors());
        builder.withColor(ListUtil.getColors());
        builder.with(type);

        fwmeta.addEffect(builder.build());
        fwmeta.setPower(power);
        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Builds a rocket with random colour, type and power at the given location. Each call draws
     * one colour from getRandomColor, one of five types and one power from 1 to 3.
     */
    public static void random(Location location) {
        Color color = getRandomColor();

        // Starts null, but the chain below covers every value typeIndex can take, so it is always
        // set before use.
        FireworkEffect.Type type = null;
        // nextInt(5) yields 0 to 4, and adding 1 gives 1 to 5. For example, a draw of 0 gives 1,
        // which is BALL, and a draw of 4 gives 5, which is STAR. All five branches are equally
        // likely.
        int typeIndex = RANDOM.nextInt(5) + 1;
        // nextInt(3) + 1 gives 1, 2 or 3, each equally likely; it is passed straight to setPower
        // below.
        int powerLevel = RANDOM.nextInt(3) + 1;

        if (typeIndex == 1) {
            type = FireworkEffect.Type.BALL;
        } else if (typeIndex == 2) {
            type = FireworkEffect.Type.BALL_LARGE;
        } else if (typeIndex == 3) {
            type = FireworkEffect.Type.BURST;
        } else if (typeIndex == 4) {
            type = FireworkEffect.Type.CREEPER;
        } else if (typeIndex == 5) {
            type = FireworkEffect.Type.STAR;
        }

        // The rocket is spawned only after colour, type and power are all chosen.
        // location.getWorld() must return a world.
        Firework fw = location.getWorld().spawn(location, Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        builder.withFlicker();
        builder.withFade(color);
        builder.withColor(color);
        builder.with(type);

        fwmeta.addEffect(builder.build());
        fwmeta.setPower(powerLevel);
        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Delegates to random(Location) with the player's current location; the rocket is tied to the
     * player only by where it spawns.
     */
    public static void random(Player p) {
        random(p.getLocation());
    }

    /**
     * Like firework, but the caller supplies type and power while the single colour is drawn from
     * getRandomColor. checkJoin uses it for stored values 19, 38, 57, 76 and 95.
     */
    public static void random2(Player p, FireworkEffect.Type type, int power) {
        Color color = getRandomColor();
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        builder.withFlicker();
        builder.withFade(color);
        builder.withColor(color);
        builder.with(type);

        fwmeta.addEffect(builder.build());
        fwmeta.setPower(power);
        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
    }

    /**
     * Gives the player 64 rockets carrying one effect of the given colour and type, but only if
     * the player holds the give permission for that type. Otherwise the player gets the
     * no-permission message and a growl sound, and receives no items.
     */
    public static void give(Player p, org.bukkit.Color color, FireworkEffect.Type type, int power) {
        // Each of the five effect types has its own node, af.<type>.give, with largeball standing
        // for BALL_LARGE. A type matching none of the branches would skip the check and go
        // straight to building the item.
        if (type.equals(FireworkEffect.Type.BALL)) {
            if (!p.hasPermission("af.ball.give")) {
                p.sendMessage(Messages.noPermission());
                // The sound plays at the player's own location with volume 1 and pitch 1, so it is
                // heard where the denied player stands.
                p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                return;
            }
        } else if (type.equals(FireworkEffect.Type.BALL_LARGE)) {
            if (!p.hasPermission("af.largeball.give")) {
                p.sendMessage(Messages.noPermission());
                p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                return;
            }
        } else if (type.equals(FireworkEffect.Type.BURST)) {
            if (!p.hasPermission("af.burst.give")) {
                p.sendMessage(Messages.noPermission());
                p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                return;
            }
        } else if (type.equals(FireworkEffect.Type.STAR)) {
            if (!p.hasPermission("af.star.give")) {
                p.sendMessage(Messages.noPermission());
                p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                return;
            }
        } else if (type.equals(FireworkEffect.Type.CREEPER)) {
            if (!p.hasPermission("af.creeper.give")) {
                p.sendMessage(Messages.noPermission());
                p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                return;
            }
        }

        // A full stack of 64 identical rockets is built; the effect and power below apply to every
        // rocket in the stack.
        ItemStack firework = new ItemStack(Material.FIREWORK_ROCKET, 64);
        FireworkMeta fwm = (FireworkMeta) firework.getItemMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        // Unlike the spawn methods, the item's effect also has a trail alongside flicker.
        builder.withTrail();
        builder.withFlicker();
        builder.withFade(color);
        builder.withColor(color);
        builder.with(type);

        fwm.addEffect(builder.build());
        // Power is applied with setPower on the item meta. This sets the flight of rockets later
        // launched from the stack, not of any spawned entity.
        fwm.setPower(power);

        // The display name is the message prefix followed by TranslationUtil's text for the
        // colour, so the item is labelled by its colour only, not by type or power.
        fwm.setDisplayName(Messages.F + TranslationUtil.getColorTranslation(color));
        firework.setItemMeta(fwm);
        // Stacks are added to the player's inventory, and updateInventory then resends it so the
        // client shows the new items at once.
        p.getInventory().addItem(firework);
        p.updateInventory();
    }

    /**
     * Returns one of 16 named Bukkit colours with equal chance. OLIVE is not in this pool even
     * though checkJoin and the save format use it.
     */
    private static Color getRandomColor() {
        Color color;
        // nextInt(16) yields 0 to 15, and adding 1 gives 1 to 16. For example, a draw of 0 gives
        // 1, which is AQUA, and a draw of 15 gives 16, which is YELLOW.
        int colorIndex = RANDOM.nextInt(16) + 1;
        if (colorIndex == 1) {
            color = Color.AQUA;
        } else if (colorIndex == 2) {
            color = Color.BLACK;
        } else if (colorIndex == 3) {
            color = Color.BLUE;
        } else if (colorIndex == 4) {
            color = Color.FUCHSIA;
        } else if (colorIndex == 5) {
            color = Color.GRAY;
        } else if (colorIndex == 6) {
            color = Color.GREEN;
        } else if (colorIndex == 7) {
            color = Color.LIME;
        } else if (colorIndex == 8) {
            color = Color.MAROON;
        } else if (colorIndex == 9) {
            color = Color.NAVY;
        } else if (colorIndex == 10) {
            color = Color.ORANGE;
        } else if (colorIndex == 11) {
            color = Color.PURPLE;
        } else if (colorIndex == 12) {
            color = Color.RED;
        } else if (colorIndex == 13) {
            color = Color.SILVER;
        } else if (colorIndex == 14) {
            color = Color.TEAL;
        } else if (colorIndex == 15) {
            color = Color.WHITE;
        } else if (colorIndex == 16) {
            color = Color.YELLOW;
        } else {
            // Only values outside 1 to 16 would reach this branch, and nextInt(16) + 1 never
            // yields them, so AQUA comes back here only through index 1.
            color = Color.AQUA;
        }
        return color;
    }

    /**
     * Launches a rocket at the player based on a number stored as text under their UUID in
     * PlayerData. Values 1 to 95 form five blocks of 19, in the type order BALL, BALL_LARGE,
     * BURST, STAR, CREEPER. Within each block, positions 1 to 17 are fixed colours from AQUA to
     * YELLOW including OLIVE, position 18 uses all colours, and position 19 uses a random colour.
     * Power is always 1, and any other value spawns nothing.
     */
    public static void checkJoin(Player p) {
        // The key is the UUID's string form, and the stored value is read once per branch, so it
        // must exist as a string. For example, "23" gives (23-1)/19 = 1, which is BALL_LARGE, and
        // (23-1)%19 = 3, the fourth colour, FUCHSIA.
        if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("1")) {
            firework(p, Color.AQUA, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("2")) {
            firework(p, Color.BLACK, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("3")) {
            firework(p, Color.BLUE, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("4")) {
            firework(p, Color.FUCHSIA, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("5")) {
            firework(p, Color.GRAY, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("6")) {
            firework(p, Color.GREEN, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("7")) {
            firework(p, Color.LIME, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("8")) {
            firework(p, Color.MAROON, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("9")) {
            firework(p, Color.NAVY, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("10")) {
            firework(p, Color.OLIVE, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("11")) {
            firework(p, Color.ORANGE, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("12")) {
            firework(p, Color.PURPLE, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("13")) {
            firework(p, Color.RED, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("14")) {
            firework(p, Color.SILVER, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("15")) {
            firework(p, Color.TEAL, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("16")) {
            firework(p, Color.WHITE, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("17")) {
            firework(p, Color.YELLOW, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("18")) {
            // Position 18 of the BALL block: instead of one fixed colour, fireworkAll puts every
            // colour from ListUtil on the rocket.
            fireworkAll(p, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("19")) {
            // Position 19 of the BALL block: random2 draws one colour at random, and this closes
            // the first block of 19.
            random2(p, FireworkEffect.Type.BALL, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("20")) {
            // Start of the BALL_LARGE block, values 20 to 38, in the same colour order as the BALL
            // block.
            firework(p, Color.AQUA, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("21")) {
            firework(p, Color.BLACK, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("22")) {
            firework(p, Color.BLUE, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("23")) {
            firework(p, Color.FUCHSIA, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("24")) {
            firework(p, Color.GRAY, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("25")) {
            firework(p, Color.GREEN, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("26")) {
            firework(p, Color.LIME, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("27")) {
            firework(p, Color.MAROON, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("28")) {
            firework(p, Color.NAVY, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("29")) {
            firework(p, Color.OLIVE, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("30")) {
            firework(p, Color.ORANGE, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("31")) {
            firework(p, Color.PURPLE, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("32")) {
            firework(p, Color.RED, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("33")) {
            firework(p, Color.SILVER, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("34")) {
            firework(p, Color.TEAL, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("35")) {
            firework(p, Color.WHITE, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("36")) {
            firework(p, Color.YELLOW, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("37")) {
            fireworkAll(p, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("38")) {
            random2(p, FireworkEffect.Type.BALL_LARGE, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("39")) {
            // Start of the BURST block, values 39 to 57. For example, 57 gives (57-1)%19 = 18, the
            // random-colour slot, so random2 is used.
            firework(p, Color.AQUA, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("40")) {
            firework(p, Color.BLACK, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("41")) {
            firework(p, Color.BLUE, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("42")) {
            firework(p, Color.FUCHSIA, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("43")) {
            firework(p, Color.GRAY, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("44")) {
            firework(p, Color.GREEN, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("45")) {
            firework(p, Color.LIME, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("46")) {
            firework(p, Color.MAROON, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("47")) {
            firework(p, Color.NAVY, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("48")) {
            firework(p, Color.OLIVE, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("49")) {
            firework(p, Color.ORANGE, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("50")) {
            firework(p, Color.PURPLE, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("51")) {
            firework(p, Color.RED, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("52")) {
            firework(p, Color.SILVER, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("53")) {
            firework(p, Color.TEAL, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("54")) {
            firework(p, Color.WHITE, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("55")) {
            firework(p, Color.YELLOW, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("56")) {
            fireworkAll(p, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("57")) {
            random2(p, FireworkEffect.Type.BURST, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("58")) {
            // Start of the STAR block, values 58 to 76.
            firework(p, Color.AQUA, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("59")) {
            firework(p, Color.BLACK, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("60")) {
            firework(p, Color.BLUE, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("61")) {
            firework(p, Color.FUCHSIA, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("62")) {
            firework(p, Color.GRAY, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("63")) {
            firework(p, Color.GREEN, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("64")) {
            firework(p, Color.LIME, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("65")) {
            firework(p, Color.MAROON, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("66")) {
            firework(p, Color.NAVY, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("67")) {
            firework(p, Color.OLIVE, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("68")) {
            firework(p, Color.ORANGE, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("69")) {
            firework(p, Color.PURPLE, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("70")) {
            firework(p, Color.RED, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("71")) {
            firework(p, Color.SILVER, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("72")) {
            firework(p, Color.TEAL, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("73")) {
            firework(p, Color.WHITE, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("74")) {
            firework(p, Color.YELLOW, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("75")) {
            fireworkAll(p, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("76")) {
            random2(p, FireworkEffect.Type.STAR, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("77")) {
            // Start of the CREEPER block, values 77 to 95. Nothing follows 95, so higher numbers
            // or non-numeric text launch no rocket.
            firework(p, Color.AQUA, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("78")) {
            firework(p, Color.BLACK, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("79")) {
            firework(p, Color.BLUE, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("80")) {
            firework(p, Color.FUCHSIA, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("81")) {
            firework(p, Color.GRAY, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("82")) {
            firework(p, Color.GREEN, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("83")) {
            firework(p, Color.LIME, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("84")) {
            firework(p, Color.MAROON, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("85")) {
            firework(p, Color.NAVY, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("86")) {
            firework(p, Color.OLIVE, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("87")) {
            firework(p, Color.ORANGE, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("88")) {
            firework(p, Color.PURPLE, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("89")) {
            firework(p, Color.RED, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("90")) {
            firework(p, Color.SILVER, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("91")) {
            firework(p, Color.TEAL, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("92")) {
            firework(p, Color.WHITE, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("93")) {
            firework(p, Color.YELLOW, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("94")) {
            fireworkAll(p, FireworkEffect.Type.CREEPER, 1);
        } else if (PlayerData.PlayerData.getString("" + p.getUniqueId()).equalsIgnoreCase("95")) {
            random2(p, FireworkEffect.Type.CREEPER, 1);
        }
    }

    /**
     * Saves the player's current picks from the MenuOwn name lists as an ordered string list into
     * PlayerFireworkData under the UUID followed by the slot number. It then closes the inventory
     * and confirms in chat. The order written here is exactly the order translateFromConfig and
     * translateFromConfigToEdit read back.
     */
    public static void translateToConfig(int save, Player p) {
        // Layout by index: 0 trail, 1 flicker, 2 ride (each "true" or "false"), 3 type, 4 power,
        // then one P-prefixed tag per primary colour, then one S-prefixed tag per fade colour. For
        // example: true, false, false, star, 2, PAQUA, SWHITE.
        ArrayList<String> toConfig = new ArrayList<>();
        // Trail.
        if (MenuOwn.OTrail.contains(p.getName())) {
            toConfig.add("true");
        } else {
            toConfig.add("false");
        }
        // Flicker.
        if (MenuOwn.OFlicker.contains(p.getName())) {
            toConfig.add("true");
        } else {
            toConfig.add("false");
        }
        // Ride.
        if (MenuOwn.ORide.contains(p.getName())) {
            toConfig.add("true");
        } else {
            toConfig.add("false");
        }
        // Type.
        if (MenuOwn.TypeBall.contains(p.getName())) {
            toConfig.add("ball");
        } else if (MenuOwn.TypeLargeBall.contains(p.getName())) {
            toConfig.add("balllarge");
        } else if (MenuOwn.TypeBurst.contains(p.getName())) {
            toConfig.add("burst");
        } else if (MenuOwn.TypeStar.contains(p.getName())) {
            toConfig.add("star");
        } else if (MenuOwn.TypeCreeper.contains(p.getName())) {
            toConfig.add("creeper");
        } else {
            // Without any type pick, the save records balllarge, the same fallback the readers use
            // for unknown types.
            toConfig.add("balllarge");
        }
        // Power.
        if (MenuOwn.Opower1.contains(p.getName())) {
            toConfig.add("1");
        } else if (MenuOwn.Opower2.contains(p.getName())) {
            toConfig.add("2");
        } else if (MenuOwn.Opower3.contains(p.getName())) {
            toConfig.add("3");
        } else {
            toConfig.add("1");
        }
        // Colors.
        if (MenuOwn.ColorAqua.contains(p.getName())) {
            toConfig.add("PAQUA");
        }
        if (MenuOwn.ColorBlack.contains(p.getName())) {
            toConfig.add("PBLACK");
        }
        if (MenuOwn.ColorBlue.contains(p.getName())) {
            toConfig.add("PBLUE");
        }
        if (MenuOwn.ColorFuchsia.contains(p.getName())) {
            toConfig.add("PFUCHSIA");
        }
        if (MenuOwn.ColorGray.contains(p.getName())) {
            toConfig.add("PGRAY");
        }
        if (MenuOwn.ColorGreen.contains(p.getName())) {
            toConfig.add("PGREEN");
        }
        if (MenuOwn.ColorLime.contains(p.getName())) {
            toConfig.add("PLIME");
        }
        if (MenuOwn.ColorMaroon.contains(p.getName())) {
            toConfig.add("PMAROON");
        }
        if (MenuOwn.ColorNavy.contains(p.getName())) {
            toConfig.add("PNAVY");
        }
        if (MenuOwn.ColorOlive.contains(p.getName())) {
            toConfig.add("POLIVE");
        }
        if (MenuOwn.ColorOrange.contains(p.getName())) {
            toConfig.add("PORANGE");
        }
        if (MenuOwn.ColorPurple.contains(p.getName())) {
            toConfig.add("PPURPLE");
        }
        if (MenuOwn.ColorRed.contains(p.getName())) {
            toConfig.add("PRED");
        }
        if (MenuOwn.ColorSilver.contains(p.getName())) {
            toConfig.add("PSILVER");
        }
        if (MenuOwn.ColorTeal.contains(p.getName())) {
            toConfig.add("PTEAL");
        }
        if (MenuOwn.ColorWhite.contains(p.getName())) {
            toConfig.add("PWHITE");
        }
        if (MenuOwn.ColorYellow.contains(p.getName())) {
            toConfig.add("PYELLOW");
        }
        // Fade Colors.
        if (MenuOwn.FadeColorAqua.contains(p.getName())) {
            toConfig.add("SAQUA");
        }
        if (MenuOwn.FadeColorBlack.contains(p.getName())) {
            toConfig.add("SBLACK");
        }
        if (MenuOwn.FadeColorBlue.contains(p.getName())) {
            toConfig.add("SBLUE");
        }
        if (MenuOwn.FadeColorFuchsia.contains(p.getName())) {
            toConfig.add("SFUCHSIA");
        }
        if (MenuOwn.FadeColorGray.contains(p.getName())) {
            toConfig.add("SGRAY");
        }
        if (MenuOwn.FadeColorGreen.contains(p.getName())) {
            toConfig.add("SGREEN");
        }
        if (MenuOwn.FadeColorLime.contains(p.getName())) {
            toConfig.add("SLIME");
        }
        if (MenuOwn.FadeColorMaroon.contains(p.getName())) {
            toConfig.add("SMAROON");
        }
        if (MenuOwn.FadeColorNavy.contains(p.getName())) {
            toConfig.add("SNAVY");
        }
        if (MenuOwn.FadeColorOlive.contains(p.getName())) {
            toConfig.add("SOLIVE");
        }
        if (MenuOwn.FadeColorOrange.contains(p.getName())) {
            toConfig.add("SORANGE");
        }
        if (MenuOwn.FadeColorPurple.contains(p.getName())) {
            toConfig.add("SPURPLE");
        }
        if (MenuOwn.FadeColorRed.contains(p.getName())) {
            toConfig.add("SRED");
        }
        if (MenuOwn.FadeColorSilver.contains(p.getName())) {
            toConfig.add("SSILVER");
        }
        if (MenuOwn.FadeColorTeal.contains(p.getName())) {
            // Written in upper case as STEAL; the readers compare against STeal with
            // equalsIgnoreCase, so the case difference does not matter.
            toConfig.add("STEAL");
        }
        if (MenuOwn.FadeColorWhite.contains(p.getName())) {
            toConfig.add("SWHITE");
        }
        if (MenuOwn.FadeColorYellow.contains(p.getName())) {
            toConfig.add("SYELLOW");
        }

        // The key is the UUID string with the slot number appended, so slot 0 for a UUID ending in
        // ...ab becomes ...ab0. Saving again to the same slot replaces the earlier list.
        PlayerFireworkData.PlayerFireworkData.set("" + p.getUniqueId() + save, toConfig);
        // Persists the data right away, so the saved firework survives a restart without waiting
        // for another write.
        PlayerFireworkData.save();
        p.closeInventory();
        // Slots are counted from 0 in code but shown to players from 1, so slot 0 is announced as
        // save 1.
        p.sendMessage(Messages.saveFirework(save + 1));
        // The list is cleared 20 ticks after the save, one second at the usual 20 ticks per
        // second.
        AdvancedFirework.getPlugin().getServer().getScheduler().runTaskLater(AdvancedFirework.getPlugin(), () -> toConfig.clear(), 20);
    }

    /**
     * Launches a rocket built from a saved list at player p. When other is null the list comes
     * from p's own slot; otherwise it comes from other's slot, but the rocket still spawns at p
     * and p is the one who may ride it.
     */
    public static void translateFromConfig(Player p, int save, Player other) {
        ArrayList<String> fromConfig = new ArrayList<>();
        if (other == null) {
            fromConfig.addAll(PlayerFireworkData.PlayerFireworkData.getStringList("" + p.getUniqueId() + save));
        } else {
            fromConfig.addAll(PlayerFireworkData.PlayerFireworkData.getStringList("" + other.getUniqueId() + save));
        }
        // The rocket is spawned before the list is parsed. A missing or empty save still yields a
        // rocket, with no trail, no flicker, BALL_LARGE and power 1.
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        FireworkMeta fwmeta = fw.getFireworkMeta();
        FireworkEffect.Builder builder = FireworkEffect.builder();
        // Trail.
        if (fromConfig.size() > 0 && fromConfig.get(0).replaceAll("'", "").equalsIgnoreCase("true")) {
            builder.trail(true);
        } else {
            builder.trail(false);
        }
        // Flicker.
        if (fromConfig.size() > 1 && fromConfig.get(1).replaceAll("'", "").equalsIgnoreCase("true")) {
            builder.flicker(true);
        } else {
            builder.flicker(false);
        }
        // Ride.
        if (fromConfig.size() > 2 && fromConfig.get(2).replaceAll("'", "").equalsIgnoreCase("true")) {
            // Ride mode puts p on the rocket as a passenger and starts MenuOwn.timer for p; this
            // happens before the meta is set, while the rocket is already in the world.
            fw.addPassenger(p);
            MenuOwn.timer(p);
        }
        // Type.
        if (fromConfig.size() > 3 && fromConfig.get(3).replaceAll("'", "").equalsIgnoreCase("ball"))
            builder.with(FireworkEffect.Type.BALL);
        else if (fromConfig.size() > 3 && fromConfig.get(3).equalsIgnoreCase("balllarge")) {
            builder.with(FireworkEffect.Type.BALL_LARGE);
        } else if (fromConfig.size() > 3 && fromConfig.get(3).equalsIgnoreCase("burst")) {
            builder.with(FireworkEffect.Type.BURST);
        } else if (fromConfig.size() > 3 && fromConfig.get(3).equalsIgnoreCase("star")) {
            builder.with(FireworkEffect.Type.STAR);
        } else if (fromConfig.size() > 3 && fromConfig.get(3).equalsIgnoreCase("creeper")) {
            builder.with(FireworkEffect.Type.CREEPER);
        } else {
            // Reached when there are four or fewer entries or index 3 matches none of the five
            // names. Only the ball comparison strips quotes, so a quoted 'star' also ends up here
            // as BALL_LARGE.
            builder.with(FireworkEffect.Type.BALL_LARGE);
        }
        // Power.
        if (fromConfig.size() > 4 && fromConfig.get(4).replaceAll("'", "").equalsIgnoreCase("1"))
            fwmeta.setPower(1);
        else if (fromConfig.size() > 4 && fromConfig.get(4).equalsIgnoreCase("2")) {
            fwmeta.setPower(2);
        } else if (fromConfig.size() > 4 && fromConfig.get(4).equalsIgnoreCase("3")) {
            fwmeta.setPower(3);
        } else {
            // Reached when there are five or fewer entries or index 4 is not 1, 2 or 3. As with
            // type, only the first comparison strips quotes.
            fwmeta.setPower(1);
        }
        // Colors.
        for (int i = 4; i <= fromConfig.size() - 1; i++) {
            if (fromConfig.get(i).equalsIgnoreCase("PAQUA")) {
                // Tags are compared case-insensitively, so the upper-case tags written by
                // translateToConfig match mixed-case constants such as PBlack here.
                builder.withColor(Color.AQUA);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PBlack")) {
                builder.withColor(Color.BLACK);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PBlue")) {
                builder.withColor(Color.BLUE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PFuchsia")) {
                builder.withColor(Color.FUCHSIA);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PGray")) {
                builder.withColor(Color.GRAY);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PGreen")) {
                builder.withColor(Color.GREEN);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PLime")) {
                builder.withColor(Color.LIME);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PMaroon")) {
                builder.withColor(Color.MAROON);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PNavy")) {
                builder.withColor(Color.NAVY);
            }
            if (fromConfig.get(i).equalsIgnoreCase("POlive")) {
                builder.withColor(Color.OLIVE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("POrange")) {
                builder.withColor(Color.ORANGE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PPurple")) {
                builder.withColor(Color.PURPLE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PRed")) {
                builder.withColor(Color.RED);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PSilver")) {
                builder.withColor(Color.SILVER);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PTeal")) {
                builder.withColor(Color.TEAL);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PWhite")) {
                builder.withColor(Color.WHITE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("PYellow")) {
                builder.withColor(Color.YELLOW);
            }
            // S tags add fade colours; a save with no S tags gives an effect without any fade
            // colour.
            if (fromConfig.get(i).equalsIgnoreCase("SAqua")) {
                builder.withFade(Color.AQUA);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SBlack")) {
                builder.withFade(Color.BLACK);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SBlue")) {
                builder.withFade(Color.BLUE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SFuchsia")) {
                builder.withFade(Color.FUCHSIA);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SGray")) {
                builder.withFade(Color.GRAY);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SGreen")) {
                builder.withFade(Color.GREEN);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SLime")) {
                builder.withFade(Color.LIME);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SMaroon")) {
                builder.withFade(Color.MAROON);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SNavy")) {
                builder.withFade(Color.NAVY);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SOlive")) {
                builder.withFade(Color.OLIVE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SOrange")) {
                builder.withFade(Color.ORANGE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SPurple")) {
                builder.withFade(Color.PURPLE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SRed")) {
                builder.withFade(Color.RED);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SSilver")) {
                builder.withFade(Color.SILVER);
            }
            if (fromConfig.get(i).equalsIgnoreCase("STeal")) {
                builder.withFade(Color.TEAL);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SWhite")) {
                builder.withFade(Color.WHITE);
            }
            if (fromConfig.get(i).equalsIgnoreCase("SYellow")) {
                builder.withFade(Color.YELLOW);
            }
        }

        // Build uses only the colours gathered from the tags, so the burst colours are exactly the
        // P entries found in the save.
        fwmeta.addEffect(builder.build());
        // The rocket, already spawned and possibly carrying p, gets its final meta and the custom
        // name only now, after all parsing.
        fw.setFireworkMeta(fwmeta);
        fw.setCustomName(AdvancedFirework.FIREWORK_CUSTOM_NAME);
        // Closes whatever inventory p has open, such as the menu that triggered the launch.
        p.closeInventory();
        // The local list is cleared 100 ticks later, five seconds at the usual tick rate.
        AdvancedFirework.getPlugin().getServer().getScheduler().runTaskLater(AdvancedFirework.getPlugin(), () -> fromConfig.clear(), 100);
    }

    /**
     * Loads a saved list back into the MenuOwn name lists for the player and then opens the
     * own-firework menu, so the player can edit that save. It is the reverse of translateToConfig,
     * keyed by the same UUID plus slot and filled by name.
     */
    public static void translateFromConfigToEdit(Player p, int save) {
        // Runs before any list is filled from the save, so the entries added below are the ones
        // the reopened menu is built from.
        MenuOwn.remove(p);
        ArrayList<String> fromConfig = new ArrayList<>();
        // Only the player's own slot is read here; there is no other-player form of editing.
        fromConfig.addAll(PlayerFireworkData.PlayerFireworkData.getStringList("" + p.getUniqueId() + save));
        // Trail.
        if (fromConfig.get(0).replaceAll("'", "").equalsIgnoreCase("true")) {
            MenuOwn.OTrail.add(p.getName());
        }
        // Flicker.
        if (fromConfig.get(1).replaceAll("'", "").equalsIgnoreCase("true")) {
            MenuOwn.OFlicker.add(p.getName());
        }
        // Ride.
        if (fromConfig.get(2).replaceAll("'", "").equalsIgnoreCase("true")) {
            MenuOwn.ORide.add(p.getName());
        }
        // Type.
        if (fromConfig.get(3).replaceAll("'", "").equalsIgnoreCase("ball")) {
            MenuOwn.TypeBall.add(p.getName());
        } else if (fromConfig.get(3).equalsIgnoreCase("balllarge")) {
            MenuOwn.TypeLargeBall.add(p.getName());
        } else if (fromConfig.get(3).equalsIgnoreCase("burst")) {
            MenuOwn.TypeBurst.add(p.getName());
        } else if (fromConfig.get(3).equalsIgnoreCase("star")) {
            MenuOwn.TypeStar.add(p.getName());
        } else if (fromConfig.get(3).equalsIgnoreCase("creeper")) {
            MenuOwn.TypeCreeper.add(p.getName());
        } else {
            // An unknown type name, or a quoted one other than ball, selects the large ball,
            // matching the default in translateToConfig.
            MenuOwn.TypeLargeBall.add(p.getName());
        }
        // Power.
        if (fromConfig.get(4).replaceAll("'", "").equalsIgnoreCase("1")) {
            MenuOwn.Opower1.add(p.getName());
        } else if (fromConfig.get(4).equalsIgnoreCase("2")) {
            MenuOwn.Opower2.add(p.getName());
        } else if (fromConfig.get(4).equalsIgnoreCase("3")) {
            MenuOwn.Opower3.add(p.getName());
        } else {
            // An unknown power value selects power 1, keeping the loaded state inside the three
            // menu power options.
            MenuOwn.Opower1.add(p.getName());
        }
        // Colors.
        for (int i = 4; i <= fromConfig.size() - 1; i++) {
            if (fromConfig.get(i).equalsIgnoreCase("PAQUA")) {
                MenuOwn.ColorAqua.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PBlack")) {
                MenuOwn.ColorBlack.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PBlue")) {
                MenuOwn.ColorBlue.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PFuchsia")) {
                MenuOwn.ColorFuchsia.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PGray")) {
                MenuOwn.ColorGray.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PGreen")) {
                MenuOwn.ColorGreen.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PLime")) {
                MenuOwn.ColorLime.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PMaroon")) {
                MenuOwn.ColorMaroon.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PNavy")) {
                MenuOwn.ColorNavy.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("POlive")) {
                MenuOwn.ColorOlive.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("POrange")) {
                MenuOwn.ColorOrange.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PPurple")) {
                MenuOwn.ColorPurple.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PRed")) {
                MenuOwn.ColorRed.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PSilver")) {
                MenuOwn.ColorSilver.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PTeal")) {
                MenuOwn.ColorTeal.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PWhite")) {
                MenuOwn.ColorWhite.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("PYellow")) {
                MenuOwn.ColorYellow.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SAqua")) {
                MenuOwn.FadeColorAqua.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SBlack")) {
                MenuOwn.FadeColorBlack.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SBlue")) {
                MenuOwn.FadeColorBlue.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SFuchsia")) {
                MenuOwn.FadeColorFuchsia.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SGray")) {
                MenuOwn.FadeColorGray.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SGreen")) {
                MenuOwn.FadeColorGreen.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SLime")) {
                MenuOwn.FadeColorLime.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SMaroon")) {
                MenuOwn.FadeColorMaroon.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SNavy")) {
                MenuOwn.FadeColorNavy.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SOlive")) {
                MenuOwn.FadeColorOlive.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SOrange")) {
                MenuOwn.FadeColorOrange.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SPurple")) {
                MenuOwn.FadeColorPurple.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SRed")) {
                MenuOwn.FadeColorRed.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SSilver")) {
                MenuOwn.FadeColorSilver.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("STeal")) {
                MenuOwn.FadeColorTeal.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SWhite")) {
                MenuOwn.FadeColorWhite.add(p.getName());
            }
            if (fromConfig.get(i).equalsIgnoreCase("SYellow")) {
                MenuOwn.FadeColorYellow.add(p.getName());
            }
        }

        // Opens the menu only after every list has been filled, so the menu shows the loaded save.
        MenuOwn.OwnFirework(p);
        // As in translateFromConfig, the local list is cleared 100 ticks later.
        AdvancedFirework.getPlugin().getServer().getScheduler().runTaskLater(AdvancedFirework.getPlugin(), () -> fromConfig.clear(), 100);
    }
}
