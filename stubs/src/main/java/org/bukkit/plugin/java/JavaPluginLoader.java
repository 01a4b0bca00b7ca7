// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads a plug-in from its jar, or from a class loader that already holds it, and enables and
 * disables it.
 */
public class JavaPluginLoader {
    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(File jar) throws IOException, ReflectiveOperationException {
        return loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
    }

    /** Reads plugin.yml from the class loader and creates the main class it names. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException {
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("No plugin.yml found");
            }
            PluginDescriptionFile description = new PluginDescriptionFile(in);
            synchronized (JavaPlugin.class) {
                JavaPlugin.loadingServer = server;
                JavaPlugin.loadingDescription = description;
                return Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                        .getDeclaredConstructor().newInstance();
            }
        }
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(true);
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }
}
