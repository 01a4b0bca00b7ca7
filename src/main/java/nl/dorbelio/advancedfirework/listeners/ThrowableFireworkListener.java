package nl.dorbelio.advancedfirework.listeners;

import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;

import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A snowball thrown from the throwable fireworks item (see MenuExtra.getThrowable) launches a
 * random firework where it lands. Other snowballs are left alone.
 */
public class ThrowableFireworkListener implements Listener {
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		if (!(event.getEntity() instanceof Snowball snowball) || !snowball.getItem().hasItemMeta()) return;
		ItemMeta meta = snowball.getItem().getItemMeta();
		if (TranslationKeys.ITEM_THROWABLE_FIREWORK.getTranslation().equals(meta.getDisplayName())) {
			AFFirework.random(snowball.getLocation());
		}
	}
}
