// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * One firework explosion: its shape, colours, fade colours, flicker and trail.
 */
public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final Type type;
    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final boolean flicker;
    private final boolean trail;

    private FireworkEffect(Builder builder) {
        this.type = builder.type;
        this.colors = List.copyOf(builder.colors);
        this.fadeColors = List.copyOf(builder.fadeColors);
        this.flicker = builder.flicker;
        this.trail = builder.trail;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Type getType() {
        return type;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<Color> getFadeColors() {
        return fadeColors;
    }

    public boolean hasFlicker() {
        return flicker;
    }

    public boolean hasTrail() {
        return trail;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FireworkEffect e && e.type == type && e.colors.equals(colors) && e.fadeColors.equals(fadeColors)
                && e.flicker == flicker && e.trail == trail;
    }

    @Override
    public int hashCode() {
        // Fade colours, flicker and trail do not enter the hash, so effects that differ only in
        // those collide; equal effects still hash alike.
        return type.hashCode() * 31 + colors.hashCode();
    }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fadeColors = new ArrayList<>();
        private boolean flicker;
        private boolean trail;

        /**
         * A null type is taken as given, unlike Bukkit, which rejects it.
         */
        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withFlicker() {
            return flicker(true);
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder withTrail() {
            return trail(true);
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(List.of(colors));
            return this;
        }

        public Builder withColor(Iterable<?> colors) {
            // A non-Color element fails here with a ClassCastException, unlike Bukkit, which
            // throws IllegalArgumentException.
            colors.forEach(c -> this.colors.add((Color) c));
            return this;
        }

        public Builder withFade(Color... colors) {
            this.fadeColors.addAll(List.of(colors));
            return this;
        }

        public Builder withFade(Iterable<?> colors) {
            colors.forEach(c -> this.fadeColors.add((Color) c));
            return this;
        }

        /** An effect needs at least one colour. */
        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Cannot make a firework effect without any color");
            }
            return new FireworkEffect(this);
        }
    }
}
