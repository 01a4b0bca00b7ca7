/*
 * Cancels entity-on-entity damage when the damager is a firework whose custom name equals the
 * shared constant; an unnamed firework fails the equals call, since the constant is its receiver,
 * so its damage goes through.
 */
package nl.dorbelio.advancedfirework.listeners;

import nl.dorbelio.advancedfirework.AdvancedFirework;

import org.bukkit.entity.Firework;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Fireworks that this plugin spawns, named AdvancedFirework.FIREWORK_CUSTOM_NAME, deal no damage.
 */
public class EntityDamageListener implements Listener {
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof Firework firework && AdvancedFirework.FIREWORK_CUSTOM_NAME.equals(firework.getCustomName())) {
			event.setCancelled(true);
		}
	}
}
