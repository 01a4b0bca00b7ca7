/*
 * Carries a finished firework show and the player tied to it as a Bukkit event. The static handler
 * list is shared by every instance, because Bukkit expects getHandlers and getHandlerList to
 * return the same list.
 */
package nl.dorbelio.advancedfirework.groups.events;

import nl.dorbelio.advancedfirework.groups.objects.FireworkShow;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class FireworkShowFinishedEvent extends Event {
    private static final HandlerList list = new HandlerList();
    private final Player player;
    private final FireworkShow show;

    @Override
    public HandlerList getHandlers() {
        return list;
    }

    public static HandlerList getHandlerList() {
        return list;
    }

    public FireworkShowFinishedEvent(Player player, FireworkShow show) {
        this.player = player;
        this.show = show;
    }

    public Player getPlayer() {
        return player;
    }

    public FireworkShow getShow() {
        return show;
    }
}
