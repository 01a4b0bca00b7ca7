// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.event;

/**
 * Shared part of the stand-in's cancellable events.
 */
public abstract class CancellableEvent extends Event implements Cancellable {
    private boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
