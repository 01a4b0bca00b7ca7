// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.event;

/**
 * Something that happened on the server; the plug-in manager hands it to the listeners.
 */
public abstract class Event {
    private static final HandlerList HANDLERS = new HandlerList();

    /** Listeners are looked up by event type, so events share one list unless they bring their own. */
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
