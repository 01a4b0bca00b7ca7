/*
 * Lets a player choose an enabled fountain and then place it by right-clicking a block. open
 * selects the fountain directly when exactly one is enabled; otherwise it builds a menu sorted by
 * normalized display name. onInventoryClick maps the clicked slot back through the same sort. The
 * choice is kept per player UUID in toBePlaced until a right-click places it or the player quits.
 * The class is its own InventoryHolder, and that is how clicks in its menus are recognised.
 */
package nl.dorbelio.advancedfirework.groups.objects;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import nl.dorbelio.advancedfirework.configs.MenuItemsE;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FireworkFountainLogic implements Listener, InventoryHolder {

    private final FireworkGroupModule module;
    /**
     * Pending placements, one per player; a later choice replaces an earlier one.
     */
    private HashMap<UUID, FireworkFountain> toBePlaced;

    public FireworkFountainLogic(FireworkGroupModule module) {
        this.toBePlaced = new HashMap<>();
        this.module = module;
    }

    public void open(Player p) {
        // If there is only one enabled fountain
        if (module.getFountains(true).size() == 1) {
            if (p.hasPermission("af.ff")) {
                FireworkFountain ff = module.getFountains(true).stream().findFirst().get();
                this.toBePlaced.put(p.getUniqueId(), ff);
                p.sendMessage(Messages.FountainPlace());
                p.closeInventory();
            } else {
                p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                p.sendMessage(Messages.noPermission());
            }

            return;
        }

        Set<FireworkFountain> fountains = this.module.getFountains(true);
        if (fountains.size() == 0) {
            p.sendMessage(Messages.NoFountainsEnabled());
            p.closeInventory();
            return;
        }

        // The inventory size is derived from the number of enabled fountains.
        int size = ItemUtil.getInventorySize(fountains.size());
        Inventory inv = Bukkit.createInventory(this, size, MenuTitles.MT.getString("firework-fountains"));

        int count = 0;
        // Slot index equals position in the sorted list, and onInventoryClick relies on that.
        for (FireworkFountain ff : this.getSortedList(fountains)) {
            ItemStack item = ItemUtil.getItem(MenuItemsE.MIE, 6);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ff.getDisplayName()));

            meta.setLore(ItemUtil.getPermissionLore(p, ff.getPermission()));
            item.setItemMeta(meta);
            inv.setItem(count, item);

            count++;

            // Filling stops once every slot is used, so any further fountains get no item.
            if (count >= inv.getSize()) {
                break;
            }
        }

        p.openInventory(inv);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (e.getInventory() == null) {
            return;
        }
        if (e.getInventory().getHolder() == null) {
            return;
        }
        // This is an identity check, so only menus created with this instance as holder are
        // handled.
        if (e.getInventory().getHolder() != this) {
            return;
        }
        if (e.getCurrentItem() == null) {
            return;
        }

        if (!(e.getWhoClicked() instanceof Player)) {
            return;
        }

        // Cancelling keeps players from taking the items out of the menu.
        e.setCancelled(true);
        final Player player = (Player) e.getWhoClicked();
        final int slot = e.getRawSlot();

        Set<FireworkFountain> fountains = this.module.getFountains(true);
        // Slots past the last fountain are ignored, and so are raw slots in the player's own
        // inventory, which come after the top inventory. For example, with 3 fountains in a 9-slot
        // menu, clicking slot 5 does nothing.
        if (slot >= fountains.size() || slot >= e.getInventory().getSize()) {
            return;
        }

        // The list is sorted the same way as in open, so slot n picks the nth fountain by
        // normalized name.
        LinkedList<FireworkFountain> fireworkFountains = this.getSortedList(fountains);
        FireworkFountain ff = fireworkFountains.get(slot);

        if (ff.hasPermission(player)) {
            player.sendMessage(Messages.FountainPlace());
            this.toBePlaced.put(player.getUniqueId(), ff);
            player.closeInventory();
        } else {
            player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
            player.sendMessage(Messages.noPermission());
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // Interact events can also fire for the off hand. Keeping only the main hand handles each
        // right-click once.
        if (e.getHand() != EquipmentSlot.HAND) {
            return;
        }
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        final Player player = e.getPlayer();

        if (this.toBePlaced.containsKey(player.getUniqueId())) {
            e.setCancelled(true);

            // The chest goes on top of the clicked block, and that spot must be air.
            final Location chestLoc = e.getClickedBlock().getLocation().add(0, 1, 0);

            // On a blocked spot, the pending choice is kept so the player can click again.
            if (chestLoc.getBlock().getType() != Material.AIR) {
                player.sendMessage(Messages.FountainBlock());
                return;
            }

            // The launch point is centred on the block, one above the chest.
            final Location launchLoc = chestLoc.clone().add(0.5, 1, 0.5);

            final FireworkFountain ff = this.toBePlaced.remove(player.getUniqueId());

            ff.start(player, chestLoc, launchLoc);

        }
    }


    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // Leaving drops the pending choice, so it does not wait for the next login.
        this.toBePlaced.remove(e.getPlayer().getUniqueId());
    }

    private LinkedList<FireworkFountain> getSortedList(Set<FireworkFountain> fountains) {
        return fountains.stream()
                .sorted(Comparator.comparing(FireworkFountain::getNormalizedDisplayName))
                .collect(Collectors.toCollection(LinkedList::new));
    }

    /**
     * Returns null: the holder is used only as a marker for this listener's menus.
     */
    @Override
    public Inventory getInventory() {
        return null;
    }
}
