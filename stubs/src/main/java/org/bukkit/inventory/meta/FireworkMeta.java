// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * A rocket's effects and power. The power is a field declared on this class.
 */
public class FireworkMeta extends ItemMeta {
    private int power;
    private List<FireworkEffect> effects = new ArrayList<>();

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    public List<FireworkEffect> getEffects() {
        return new ArrayList<>(effects);
    }

    public void clearEffects() {
        effects.clear();
    }

    public int getPower() {
        return power;
    }

    /** Refuses a power below 0. */
    public void setPower(int power) {
        if (power < 0) {
            throw new IllegalArgumentException("Power cannot be less than zero: " + power);
        }
        this.power = power;
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = getEffects();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((FireworkMeta) o).power == power && ((FireworkMeta) o).effects.equals(effects);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + power;
    }
}
