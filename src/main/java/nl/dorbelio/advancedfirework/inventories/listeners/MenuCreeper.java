package nl.dorbelio.advancedfirework.inventories.listeners;

import java.util.List;

import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.firework.AFFirework;
import nl.dorbelio.advancedfirework.inventories.MenuPowers;
import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles clicks in the creeper firework menus, one per power level, whose titles are
 * "creeper-power1" to "creeper-power3". Slots 0-16 launch one colour in ListUtil's order, 17
 * launches all colours, 21 returns to the power menu, 23 launches a random colour, 27-43 give one
 * colour and 44 gives all colours.
 */
public class MenuCreeper implements Listener {

    @EventHandler
    private void onInventoryClickC(InventoryClickEvent event) {
        for (int power = 1; power <= 3; power++) {
            if (MenuTitles.isTitle(event.getView().getTitle(), "creeper-power" + power)) {
                onClick(event, (Player) event.getWhoClicked(), power);
                return;
            }
        }
    }

    private void onClick(InventoryClickEvent event, Player player, int power) {
        // Cancelled first, so no item can be taken out of or put into the menu.
        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize())
            return;

        List<Color> colors = ListUtil.getColors();
        int slot = event.getRawSlot();
        if (slot <= 16) {
            AFFirework.firework(player, colors.get(slot), FireworkEffect.Type.CREEPER, power);
        } else if (slot == 17) {
            // As in the other type menus, "all" launches four rockets.
            for (int i = 0; i < 4; i++)
                AFFirework.fireworkAll(player, FireworkEffect.Type.CREEPER, power);
        } else if (slot == 21) {
            MenuPowers.openPowerMenu(player, power);
            return;
        } else if (slot == 23) {
            AFFirework.random2(player, FireworkEffect.Type.CREEPER, power);
        } else if (slot >= 27 && slot <= 43) {
            AFFirework.give(player, colors.get(slot - 27), FireworkEffect.Type.CREEPER, power);
        } else if (slot == 44) {
            for (Color color : colors)
                AFFirework.give(player, color, FireworkEffect.Type.CREEPER, power);
        } else {
            return;
        }
        player.closeInventory();
    }
}
