/*
 * Handles the fireworklocation command, which lists, creates, moves, teleports to and removes
 * named firework locations kept in the shared FireworkGroupModule. ADD, MOVE and TP need the
 * sender to be a player, while LIST and REMOVE also work from the console. Only one-word and
 * two-word forms are acted on, apart from the help sent for an empty command.
 */
package nl.dorbelio.advancedfirework.groups.commands;

import java.util.Comparator;

import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FireworkLocationCommand implements CommandExecutor {

	private FireworkGroupModule module;

	public FireworkLocationCommand(FireworkGroupModule module) {
		this.module = module;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 0) {
			sendHelpMessage(sender);
		}

		if (args.length == 1) {
			switch (args[0].toUpperCase()) {
			case "LIST":
				sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
				module.getLocations().stream()
						.sorted(Comparator.comparing(FireworkLocation::getName))
						.forEach(loc -> sender.sendMessage(ChatColor.GREEN + " - " + loc.getName()));
				sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
				break;

			default:
				break;
			}
		} else if (args.length == 2) {
			String subCommand = args[0].toUpperCase();
			String name = args[1];

			if (subCommand.equals("ADD")) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "This command is player only.");
					return false;
				}
				// Passes false so no missing-name text is sent; a found name means the location is
				// taken, and this command's own message points to MOVE instead.
				if (exists(sender, name, false)) {
					sender.sendMessage(ChatColor.RED + "Name already used, use the move sub-command to move the location.");
					return false;
				}

				// The new location is taken from the player's current position, which is why ADD
				// is player only.
				module.addLocation(((Player) sender).getLocation(), name);
				sender.sendMessage(ChatColor.GREEN + "Location added");
			} else {
				// Passes true so an unknown name is reported inside exists and this branch just
				// stops; the get() below then always has a value.
				if (!exists(sender, name, true)) {
					return false;
				}

				FireworkLocation fireworkLocation = module.getLocation(name).get();

				switch (subCommand) {
				case "TP":
					if (!(sender instanceof Player)) {
						sender.sendMessage(ChatColor.RED + "This command is player only.");
						return false;
					}
					fireworkLocation.teleport((Player) sender);
					break;
				case "REMOVE":
					// This needs no player position, so console senders may remove locations; the
					// sender is handed to the module as well.
					module.removeLocation(sender, fireworkLocation);
					sender.sendMessage(ChatColor.GREEN + "Location removed.");
					break;
				case "MOVE":
					if (!(sender instanceof Player)) {
						sender.sendMessage(ChatColor.RED + "This command is player only.");
						return false;
					}
					// The player is handed to setLocation, which is why MOVE is player only; ADD's
					// duplicate-name message points here for relocating an existing name.
					fireworkLocation.setLocation((Player) sender);
					break;
				default:
					sendHelpMessage(sender);
					break;
				}
			}
		}
		return false;
	}

	/**
	 * Returns whether the module knows the name. sendMessage decides whether a miss is reported to
	 * the sender, which lets ADD treat a miss as the good case.
	 */
	private boolean exists(CommandSender sender, String name, boolean sendMessage) {
		if (module.getLocation(name).isPresent()) {
			return true;
		}

		if (sendMessage) {
			sender.sendMessage(ChatColor.RED + "Location does not exists.");
		}

		return false;
	}

	private void sendHelpMessage(CommandSender sender) {
		sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
		sender.sendMessage(ChatColor.GREEN + "/fireworklocation list");
		sender.sendMessage(ChatColor.GREEN + "/fireworklocation add <name>");
		sender.sendMessage(ChatColor.GREEN + "/fireworklocation remove <name>");
		sender.sendMessage(ChatColor.GREEN + "/fireworklocation move <name>");
		sender.sendMessage(ChatColor.GREEN + "/fireworklocation tp <name>");
		sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
	}

}
