// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.configuration.file;

/**
 * Settings used when a configuration is saved.
 */
public class YamlConfigurationOptions {
    private String header;
    private boolean copyDefaults;

    /** Text written as "# " comment lines at the top of the file; null for none. */
    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public String header() {
        return header;
    }

    /** Whether saving first copies the defaults that have no value yet into the values. */
    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }
}
