// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Nested values kept in insertion order. A path such as {@code a.b.c} walks through nested
 * sections; {@link #set} creates the sections it needs.
 */
public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();
    /** Values from {@link #addDefault}; created on first use. */
    private ConfigurationSection defaults;

    /** Stores a value; null removes the path, and a Map becomes a nested section. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.values.get(keys[i]);
            if (!(child instanceof ConfigurationSection)) {
                if (value == null) {
                    return;
                }
                child = new ConfigurationSection();
                section.values.put(keys[i], child);
            }
            section = (ConfigurationSection) child;
        }
        String key = keys[keys.length - 1];
        if (value == null) {
            section.values.remove(key);
        } else {
            section.values.put(key, mapToSection(value));
        }
    }

    /** The value at the path, or else the default added for it, or else null. */
    public Object get(String path) {
        Object value = find(path);
        if (value == null && defaults != null) {
            return defaults.get(path);
        }
        return value;
    }

    /** The value at the path, or def when it is absent. */
    public Object get(String path, Object def) {
        Object value = find(path);
        return value == null ? def : value;
    }

    /** True when the path has a value or a default. */
    public boolean contains(String path) {
        return get(path) != null;
    }

    /** True when the path has a value of its own (defaults do not count). */
    public boolean isSet(String path) {
        return find(path) != null;
    }

    /** The direct keys, or with deep the dotted paths of all nested values and sections too. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof ConfigurationSection section) {
                for (String subKey : section.getKeys(true)) {
                    keys.add(entry.getKey() + "." + subKey);
                }
            }
        }
        return keys;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    public String getString(String path) {
        return toText(get(path), null);
    }

    public String getString(String path, String def) {
        return toText(find(path), def);
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public int getInt(String path, int def) {
        return find(path) instanceof Number number ? number.intValue() : def;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    public boolean getBoolean(String path, boolean def) {
        return find(path) instanceof Boolean bool ? bool : def;
    }

    /** The stored list itself, or null when the path holds no list. */
    public List<?> getList(String path) {
        return get(path) instanceof List<?> list ? list : null;
    }

    /** A new list with the text of each string, number or boolean; empty when absent. */
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object element : list) {
                String text = toText(element, null);
                if (text != null) {
                    result.add(text);
                }
            }
        }
        return result;
    }

    /** A new list with each number and numeric string as an int; empty when absent. */
    public List<Integer> getIntegerList(String path) {
        List<Integer> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object element : list) {
                if (element instanceof Number number) {
                    result.add(number.intValue());
                } else if (element instanceof String text) {
                    try {
                        result.add(Integer.valueOf(text.trim()));
                    } catch (NumberFormatException e) {
                        // not a number: left out
                    }
                }
            }
        }
        return result;
    }

    /** Stores a default, used by the getters without a def argument when the path has no value. */
    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new ConfigurationSection();
        }
        defaults.set(path, value);
    }

    /** The section that {@link #addDefault} fills, or null when no default was added. */
    protected ConfigurationSection defaults() {
        return defaults;
    }

    /** The value stored at the path, without looking at the defaults. */
    private Object find(String path) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.values.get(keys[i]) instanceof ConfigurationSection child)) {
                return null;
            }
            section = child;
        }
        return section.values.get(keys[keys.length - 1]);
    }

    private static Object mapToSection(Object value) {
        if (!(value instanceof Map<?, ?> map)) {
            return value;
        }
        ConfigurationSection section = new ConfigurationSection();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            section.set(String.valueOf(entry.getKey()), entry.getValue());
        }
        return section;
    }

    private static String toText(Object value, String def) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return value.toString();
        }
        return def;
    }
}
