// Part of the stand-in Bukkit server (not the real thing): the server that loads the plug-in.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * A stand-in for a Bukkit server: one flat world named "world", the players, a tick scheduler
 * and the plug-in manager. It loads one plug-in, turns typed lines into what players and the
 * console do, and prints what they would see.
 */
public class StandInServer implements Server {
    private static StandInServer current;

    private final PrintStream out;
    private final List<String> shown = new ArrayList<>();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final TickScheduler scheduler = new TickScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPluginLoader loader = new JavaPluginLoader(this);
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            show("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };
    private JavaPlugin plugin;
    private int fireworksShown;

    /** Prints to out, or only keeps the lines when out is null. */
    public StandInServer(PrintStream out) {
        this.out = out;
        current = this;
        Bukkit.setServer(this);
    }

    /** Prints a line of what the console or a player sees. */
    public static void show(String line) {
        current.shown.add(line);
        if (current.out != null) {
            current.out.println(line);
        }
    }

    /** Every line shown so far. */
    public List<String> shown() {
        return shown;
    }

    public World getWorld() {
        return world;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void start(File jar) throws Exception {
        enable(loader.loadPlugin(jar));
    }

    /** Loads the plug-in whose plugin.yml this class loader holds, as tests do. */
    public void start(ClassLoader classLoader) throws Exception {
        enable(loader.loadPlugin(classLoader));
    }

    private void enable(JavaPlugin plugin) {
        this.plugin = plugin;
        show("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        loader.enablePlugin(plugin);
        showNewFireworks();
    }

    public void stop() {
        show("Disabling " + plugin.getName());
        loader.disablePlugin(plugin);
        scheduler.cancelTasks();
        show("Server stopped");
    }

    /**
     * Carries out one typed line; see the README for the lines it reads. Returns false for stop.
     */
    public boolean perform(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (line.isBlank()) {
                return true;
            } else if (words[0].equals("stop")) {
                stop();
                return false;
            } else if (words[0].equals("join")) {
                join(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
            } else if (words[0].equals("quit")) {
                Player player = player(words[1]);
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(player.getName());
                show(player.getName() + " left the game");
            } else if (words[0].equals("tick")) {
                tick(Integer.parseInt(words[1]));
            } else if (words[0].startsWith("/")) {
                command(console, line.trim().substring(1));
            } else {
                act(player(words[0]), line.trim().substring(words[0].length()).trim(), words);
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            show("Cannot read \"" + line.trim() + "\": a word is missing or is not a number");
        } catch (IllegalArgumentException e) {
            show("Cannot read \"" + line.trim() + "\": " + e.getMessage());
        }
        showNewFireworks();
        return true;
    }

    private void act(Player player, String rest, String[] words) {
        if (words[1].startsWith("/")) {
            command(player, rest.substring(1));
            return;
        }
        switch (words[1]) {
            case "click" -> click(player, Integer.parseInt(words[2]));
            case "chat" -> chat(player, rest.split("\\s+", 2)[1]);
            case "move" -> move(player, location(words, 2));
            case "rightclick" -> call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK,
                    world.getBlockAt(location(words, 2)), EquipmentSlot.HAND));
            case "sign" -> sign(player, world.getBlockAt(location(words, 2)), rest.split("\\s+", 5)[4]);
            case "throw" -> throwSnowball(player, location(words, 2));
            case "damage" -> damage(player, words[2]);
            default -> throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    private Location location(String[] words, int from) {
        return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
                Double.parseDouble(words[from + 2]));
    }

    private <T extends Event> T call(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    /** A player joins at the world's spawn, on the ground, with these permissions. */
    public Player join(String name, Collection<String> permissions) {
        // Only the join event fires here; a Bukkit server fires login events before it.
        Player player = new Player(name, new Location(world, 0.5, 64, 0.5), new HashSet<>(permissions));
        players.put(name, player);
        show(name + " joined the game");
        call(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs a command line, without its slash, as this sender. */
    public void command(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        // Only commands from the plug-in's plugin.yml resolve; Bukkit's own commands such as /help
        // are unknown here.
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    private void click(Player player, int rawSlot) {
        if (player.getOpenInventory() == null) {
            throw new IllegalArgumentException(player.getName() + " has no inventory open");
        }
        ItemStack item = player.getOpenInventory().getItem(rawSlot);
        show(player.getName() + " clicks slot " + rawSlot + (item == null ? " (empty)" : ": " + describe(item)));
        // No item moves whether or not the event is cancelled, whereas in Bukkit an uncancelled
        // click picks up or places items.
        call(new InventoryClickEvent(player.getOpenInventory(), rawSlot));
    }

    private void chat(Player player, String message) {
        // Bukkit fires this event on a chat thread, not the main thread; here it runs on the
        // caller's thread, between the other actions.
        if (!call(new AsyncPlayerChatEvent(player, message)).isCancelled()) {
            show("<" + player.getName() + "> " + message);
        }
    }

    /** The player is at the new place while the listeners run, unless one of them teleports the player. */
    private void move(Player player, Location to) {
        Location from = player.getLocation();
        player.move(to);
        if (call(new PlayerMoveEvent(player, from, to)).isCancelled()) {
            player.move(from);
        }
        show(player.getName() + " is at " + player.getLocation());
    }

    private void sign(Player player, Block block, String text) {
        String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
        Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
        block.setType(Material.OAK_SIGN);
        SignChangeEvent event = call(new SignChangeEvent(block, player, lines));
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4 && !event.isCancelled(); i++) {
            sign.setLine(i, event.getLine(i));
        }
        show("sign at " + block.getLocation() + " reads: " + Arrays.stream(sign.getLines()).map(ChatColor::stripColor)
                .collect(Collectors.joining(" | ")));
    }

    private void throwSnowball(Player player, Location at) {
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack != null && stack.getType() == Material.SNOWBALL) {
                ItemStack thrown = stack.clone();
                thrown.setAmount(1);
                stack.setAmount(stack.getAmount() - 1);
                inventory.setItem(slot, stack.getAmount() > 0 ? stack : null);
                // Unlike Bukkit, no interact or launch event comes before the hit: the snowball
                // appears at the player and is teleported straight to where it lands.
                Snowball snowball = world.spawn(player.getLocation(), Snowball.class);
                snowball.setItem(thrown);
                snowball.teleport(at);
                show(player.getName() + " throws " + describe(thrown) + "; it lands at " + at);
                call(new ProjectileHitEvent(snowball));
                return;
            }
        }
        throw new IllegalArgumentException(player.getName() + " has no snowball");
    }

    private void damage(Player player, String cause) {
        EntityDamageEvent event;
        if (cause.equals("fall")) {
            event = new EntityDamageEvent(player);
        } else if (cause.equals("firework")) {
            List<Entity> fireworks = world.getEntities().stream().filter(e -> e instanceof Firework).toList();
            if (fireworks.isEmpty()) {
                throw new IllegalArgumentException("no firework has been launched");
            }
            event = new EntityDamageByEntityEvent(fireworks.get(fireworks.size() - 1), player);
        } else {
            throw new IllegalArgumentException("damage is fall or firework");
        }
        show(player.getName() + " takes " + cause + " damage: " + (call(event).isCancelled() ? "cancelled" : "not cancelled"));
    }

    /** Lets n ticks pass; scheduled tasks run. */
    public void tick(int n) {
        // Time passes only through this method, one scheduler tick per step, while a Bukkit server
        // ticks on its own, about twenty times a second.
        for (int i = 0; i < n; i++) {
            scheduler.tick(1);
            showNewFireworks();
        }
    }

    /** Prints each firework spawned since the last call, as the plug-in has set it up by now. */
    private void showNewFireworks() {
        List<Entity> fireworks = world.getEntities().stream().filter(e -> e instanceof Firework).toList();
        for (Entity entity : fireworks.subList(fireworksShown, fireworks.size())) {
            Firework firework = (Firework) entity;
            FireworkMeta meta = firework.getFireworkMeta();
            show("firework at " + firework.getLocation() + ", power " + meta.getPower()
                    + (firework.getCustomName() == null ? "" : ", name " + firework.getCustomName())
                    + (firework.getPassengers().isEmpty() ? "" : ", passengers " + firework.getPassengers().stream()
                            .map(p -> ((Player) p).getName()).toList())
                    + effects(meta));
        }
        fireworksShown = fireworks.size();
    }

    /** Material, amount, name, lore and firework effects of an item. */
    public static String describe(ItemStack item) {
        String text = item.getType() + " x" + item.getAmount();
        if (item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            text += meta.hasDisplayName() ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "";
            text += meta.getLore() == null ? "" : " " + meta.getLore().stream().map(ChatColor::stripColor).toList();
            text += meta.getEnchants().isEmpty() ? "" : " enchanted";
            if (meta instanceof FireworkMeta fireworkMeta) {
                text += ", power " + fireworkMeta.getPower() + effects(fireworkMeta);
            }
        }
        return text;
    }

    private static String effects(FireworkMeta meta) {
        return meta.getEffects().stream().map(effect -> ": " + effect.getType() + " colours " + names(effect.getColors())
                + " fade " + names(effect.getFadeColors()) + (effect.hasFlicker() ? " flicker" : "")
                + (effect.hasTrail() ? " trail" : "")).collect(Collectors.joining());
    }

    private static List<String> names(List<Color> colors) {
        return colors.stream().map(StandInServer::name).toList();
    }

    private static String name(Color color) {
        for (Field field : Color.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && color.equals(field.get(null))) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return color.toString();
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        // A fixed text, unlike Bukkit, which returns the running server's version.
        return "stand-in";
    }

    @Override
    public boolean getOnlineMode() {
        // A fixed false; Bukkit reports the server's online-mode setting.
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A snapshot, so later joins and quits do not show in it, whereas Bukkit's collection is a
        // live view of the online players.
        return List.copyOf(players.values());
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public TickScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // No size check here: Bukkit throws IllegalArgumentException when the size is not a
        // multiple of 9.
        return new Inventory(owner, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(owner, type.getDefaultSize(), title);
    }
}
