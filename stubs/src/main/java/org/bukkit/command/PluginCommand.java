// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * A command that plugin.yml declares. Without an executor of its own, the plug-in runs it.
 */
public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor == null ? (CommandExecutor) owner : executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return getExecutor().onCommand(sender, this, label, args);
    }
}
