/*
 * Drives the show menu: open either starts the single enabled show directly or builds a chest menu
 * of enabled shows, and the click listener maps a clicked slot back to a show and starts it. Two
 * UUID sets track players whose show is running, so that none can start a second one, and players
 * held in place during their show. Both sets are cleared when FireworkShowFinishedEvent fires or
 * the player quits. The class is its own InventoryHolder, which is how clicks in its menus are
 * told apart.
 */
package nl.dorbelio.advancedfirework.groups.objects;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import nl.dorbelio.advancedfirework.configs.MenuItemsE;
import nl.dorbelio.advancedfirework.configs.MenuTitles;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.groups.events.FireworkShowFinishedEvent;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;
import nl.dorbelio.advancedfirework.utilities.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FireworkShowLogic implements Listener, InventoryHolder {

    private final FireworkGroupModule module;
    private HashSet<UUID> playersWithActiveShow = new HashSet<>();
    private HashSet<UUID> cancelWalk = new HashSet<>();

    public FireworkShowLogic(FireworkGroupModule module) {
        this.module = module;
    }

    public void open(Player player) {
        // With exactly one enabled show, no menu opens. It starts at once and only "af.show" is
        // checked.
        if (module.getShows(true).size() == 1) {
            if (player.hasPermission("af.show")) {
                // A player whose show is still running is not given a second one, but the
                // inventory is still closed.
                if (!playersWithActiveShow.contains(player.getUniqueId())) {
                    playersWithActiveShow.add(player.getUniqueId());

                    // With show-walk false or missing, onPlayerMove keeps the player in place
                    // until the show finishes.
                    if (!Options.o.getBoolean("show-walk", false))
                        cancelWalk.add(player.getUniqueId());

                    FireworkShow show = module.getShows(true).stream().findFirst().get();
                    show.start(player);
                }
                player.closeInventory();
            } else {
                player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                player.sendMessage(Messages.noPermission());
            }

            return;
        }

        Set<FireworkShow> shows = module.getShows(true);

        if (shows.size() == 0) {
            player.sendMessage(Messages.NoShowsEnabled());
            player.closeInventory();
            return;
        }

        // Items are placed in the same sorted order that onInventoryClick uses, so slot n means
        // the nth show by normalized display name.
        int slots = ItemUtil.getInventorySize(shows.size());
        Inventory inventory = Bukkit.createInventory(this, slots, MenuTitles.MT.getString("firework-shows"));

        int index = 0;
        for (FireworkShow show : this.getSortedList(shows)) {
            ItemStack itemStack = ItemUtil.getItem(MenuItemsE.MIE, 2);
            ItemMeta itemMeta = itemStack.getItemMeta();

            itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', show.getDisplayName()));
            itemMeta.setLore(ItemUtil.getPermissionLore(player, show.getPermission()));

            itemStack.setItemMeta(itemMeta);

            // Shows beyond the inventory size are left out of the menu by the check below.
            inventory.setItem(index++, itemStack);

            //If inventory is filled already
            if (index >= inventory.getSize())
                break;
        }

        player.openInventory(inventory);
    }

    @Override
    public Inventory getInventory() {
        return null;
    }


    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory() == null || event.getInventory().getHolder() == null)
            return;

        if (event.getInventory().getHolder() != this)
            return;

        if (event.getCurrentItem() == null)
            return;

        if (!(event.getWhoClicked() instanceof Player player))
            return;

        // Cancelling before the slot checks stops any item from being moved, including clicks in
        // the player's own inventory below the menu.
        event.setCancelled(true);

        int slot = event.getRawSlot();
        Set<FireworkShow> shows = module.getShows(true);

        // Raw slots at or above the menu size belong to the player's inventory, and slots past the
        // show count are empty; both are ignored.
        if (slot < 0 || slot >= shows.size() || slot >= event.getInventory().getSize())
            return;

        // The list is rebuilt from the shows enabled now, so the slot-to-show mapping only matches
        // the menu if the enabled set has not changed since it opened.
        final LinkedList<FireworkShow> sorted = getSortedList(shows);

        FireworkShow show = sorted.get(slot);

        if (show.hasPermission(player)) {
            if (!playersWithActiveShow.contains(player.getUniqueId())) {
                playersWithActiveShow.add(player.getUniqueId());

                if (!Options.o.getBoolean("show-walk", false))
                    cancelWalk.add(player.getUniqueId());

                show.start(player);
            }

            player.closeInventory();
        } else {
            player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
            player.sendMessage(Messages.noPermission());
        }

    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // Only a change of block X or Z counts. Moving inside the same block, jumping or turning
        // is allowed, and leaving the block teleports the player back to the previous position.
        if (cancelWalk.contains(player.getUniqueId()))
            if (event.getTo().getBlockX() != event.getFrom().getBlockX() || event.getTo().getBlockZ() != event.getFrom().getBlockZ())
                player.teleport(event.getFrom());
    }

    @EventHandler
    public void onFireworkShowFinished(FireworkShowFinishedEvent event) {
        this.cleanup(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        this.cleanup(event.getPlayer().getUniqueId());
    }

    private void cleanup(UUID uuid) {
        playersWithActiveShow.remove(uuid);
        cancelWalk.remove(uuid);
    }

    /**
     * Display names are compared after colour codes are stripped, so colours do not affect the
     * order.
     */
    private LinkedList<FireworkShow> getSortedList(Set<FireworkShow> shows) {
        return shows.stream()
                .sorted(Comparator.comparing(FireworkShow::getNormalizedDisplayName))
                .collect(Collectors.toCollection(LinkedList::new));
    }

}
