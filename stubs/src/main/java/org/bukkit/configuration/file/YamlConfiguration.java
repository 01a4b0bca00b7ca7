// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/**
 * A configuration stored as YAML. A {@link Color} is written as the map
 * {@code {"==": "Color", "RED": r, "GREEN": g, "BLUE": b}} and read back as a Color.
 */
public class YamlConfiguration extends FileConfiguration {

    /** A new configuration read from the file; empty when the file is missing or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) {
            return config;
        }
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            String reason = e.getMessage() == null ? e.toString() : e.getMessage();
            // Failures go to standard error here; Bukkit logs them through the server logger
            // instead.
            System.err.println("Cannot load " + file + ": " + reason.replaceAll("\\s+", " ").trim());
        }
        return config;
    }

    @Override
    public String saveToString() {
        ConfigurationSection defaults = defaults();
        if (options().copyDefaults() && defaults != null) {
            for (String path : defaults.getKeys(true)) {
                Object value = defaults.get(path);
                if (!(value instanceof ConfigurationSection) && !isSet(path)) {
                    set(path, value);
                }
            }
        }
        StringBuilder text = new StringBuilder();
        if (options().header() != null) {
            for (String line : options().header().split("\n")) {
                text.append("# ").append(line).append('\n');
            }
        }
        return text.append(yaml().dump(toYaml(this))).toString();
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object root;
        try {
            // Leading "#" lines are dropped as YAML comments and are not read back into
            // options().header(), as Bukkit does on load.
            root = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage(), e);
        }
        if (root == null) {
            root = Map.of();
        }
        if (!(root instanceof Map<?, ?> map)) {
            throw new InvalidConfigurationException("The top level is not a map");
        }
        Map<String, Object> loaded = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            loaded.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
        }
        for (String key : getKeys(false)) {
            set(key, null);
        }
        loaded.forEach(this::set);
    }

    private static Yaml yaml() {
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumperOptions.setIndent(2);
        LoaderOptions loaderOptions = new LoaderOptions();
        return new Yaml(new SafeConstructor(loaderOptions), new Representer(dumperOptions),
                dumperOptions, loaderOptions);
    }

    /** Sections become maps and Colors become Color maps, so SnakeYAML sees plain values only. */
    private static Object toYaml(Object value) {
        if (value instanceof ConfigurationSection section) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (String key : section.getKeys(false)) {
                map.put(key, toYaml(section.get(key)));
            }
            return map;
        }
        // Only Color becomes a "==" map here; Bukkit does this for every registered
        // ConfigurationSerializable.
        if (value instanceof Color color) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("==", "Color");
            map.put("RED", color.getRed());
            map.put("GREEN", color.getGreen());
            map.put("BLUE", color.getBlue());
            return map;
        }
        if (value instanceof List<?> list) {
            List<Object> result = new ArrayList<>();
            for (Object element : list) {
                result.add(toYaml(element));
            }
            return result;
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                result.put(String.valueOf(entry.getKey()), toYaml(entry.getValue()));
            }
            return result;
        }
        return value;
    }

    /** Color maps become Colors, anywhere in the tree; other values are kept. */
    private static Object fromYaml(Object value) throws InvalidConfigurationException {
        if (value instanceof List<?> list) {
            List<Object> result = new ArrayList<>();
            for (Object element : list) {
                result.add(fromYaml(element));
            }
            return result;
        }
        if (value instanceof Map<?, ?> map) {
            // A "==" map naming any other type stays a plain map here, where Bukkit would
            // deserialize its registered class.
            if ("Color".equals(map.get("=="))) {
                return Color.fromRGB(channel(map, "RED"), channel(map, "GREEN"), channel(map, "BLUE"));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                result.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
            }
            return result;
        }
        return value;
    }

    private static int channel(Map<?, ?> color, String name) throws InvalidConfigurationException {
        if (color.get(name) instanceof Integer value && value >= 0 && value <= 255) {
            return value;
        }
        throw new InvalidConfigurationException("Bad " + name + " value in Color " + color);
    }
}
