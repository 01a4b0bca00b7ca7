// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.configuration;

/**
 * Thrown when a configuration text is not valid YAML or does not hold a map at the top level.
 */
public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message) {
        super(message);
    }

    public InvalidConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
