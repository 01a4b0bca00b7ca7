/*
 * Handles the fireworkgroup command, which manages timed groups of firework locations stored in
 * the shared FireworkGroupModule. One-word forms act on all groups at once: list, enable all or
 * disable all. Longer forms take the sub-command and a group name, then depending on the count one
 * more value, or two for ADD. Location and preset names given as arguments are resolved through
 * the module before a group is changed. Tick counts and group types are parsed and validated here.
 */
package nl.dorbelio.advancedfirework.groups.commands;

import java.util.ArrayList;
import java.util.Optional;

import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.groups.objects.FireworkGroup;
import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;
import nl.dorbelio.advancedfirework.groups.objects.FireworkPreset;
import nl.dorbelio.advancedfirework.groups.types.GroupType;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FireworkGroupCommand implements CommandExecutor {

	/**
	 * Shared registry of groups, locations and presets that every sub-command reads from or writes
	 * to.
	 */
	private FireworkGroupModule module;

	public FireworkGroupCommand(FireworkGroupModule module) {
		this.module = module;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 0) {
			sendHelpMessage(sender);
		} else if (args.length == 1) {
			switch (args[0].toUpperCase()) {
			case "LIST":
				sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
				// Sorted by String.compareTo, so upper-case names come before lower-case ones,
				// e.g. 'Zeta' is listed before 'alpha'.
				module.getGroups().stream().sorted((a, b) -> a.getName().compareTo(b.getName()))
						.forEach(group -> sender.sendMessage(ChatColor.GREEN + " - " + group.getName()));
				sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
				break;
			case "DISABLEALL":
				// Acts on every group the module holds; no group name is read.
				module.getGroups().forEach(g -> g.setEnabled(false));
				sender.sendMessage(ChatColor.GREEN + "All groups disabled.");
				break;
			case "ENABLEALL":
				module.getGroups().forEach(g -> g.setEnabled(true));
				sender.sendMessage(ChatColor.GREEN + "All groups enabled.");
				break;
			default:
				sendHelpMessage(sender);
				break;
			}
		} else if (args.length > 1) {
			String subCommand = args[0].toUpperCase();
			String name = args[1];
			// Computed before ADD runs so a duplicate name can be refused; after a successful add,
			// the later check calls exists again so that it sees the new group.
			boolean exists = exists(name);
			if (subCommand.equals("ADD")) {
				// ADD takes exactly add, name, ticks and type, e.g. 'add finale 20 <type>'.
				if (args.length != 4) {
					sendHelpMessage(sender);
					return false;
				}
				if (exists) {
					sender.sendMessage(ChatColor.RED + "Name already used");
					return false;
				}
				String strTicks = args[2];
				String strType = args[3];

				// The outer catch handles a ticks value that is not an int, such as 'abc' or
				// '99999999999', which overflows. The inner try returns on its own, so type errors
				// never reach the outer catch.
				try {
					int ticks = Integer.parseInt(strTicks);
					// Zero or negative values are refused, so a group's interval is always at
					// least 1.
					if (ticks < 1) {
						sender.sendMessage(ChatColor.RED + "Invalid ticks number, must be greater than 0.");
						return false;
					}

					try {
						// valueOf needs an exact constant name, so the argument is upper-cased
						// first; an unknown name throws and is reported with the list of choices.
						GroupType type = GroupType.valueOf(strType.toUpperCase());
					    // New groups start enabled, with no locations and the module's default
					    // preset. Control then continues to the existence check, which now passes,
					    // and with four arguments none of the later branches match.
					    this.module.addGroup(new FireworkGroup(name, new ArrayList<>(), ticks, type, true, this.module.getDefaultPreset().get()));
						sender.sendMessage(ChatColor.GREEN + "Group added.");
					} catch (Exception e) {
						sender.sendMessage(ChatColor.RED + "Invalid type, choose from: " + GroupType.stringList() + ".");
						return false;
					}
				} catch (Exception e) {
					sender.sendMessage(ChatColor.RED + "Invalid ticks number.");
					return false;
				}
			}

			// All sub-commands except a refused ADD reach this; an unknown name stops here, so the
			// get() below always finds a group.
			if (!exists(name)) {
				sender.sendMessage(ChatColor.RED + "Group does not exists.");
				return false;
			}

			FireworkGroup group = this.module.getGroup(name).get();

			if (args.length == 2) {
				switch (subCommand) {
				case "INFO":
					group.sendInfoMessage(sender);
					break;
				case "ENABLE":
					group.setEnabled(true);
					group.save();
					sender.sendMessage(ChatColor.GREEN + "Enabled.");
					break;
				case "DISABLE":
					group.setEnabled(false);
					group.save();
					sender.sendMessage(ChatColor.GREEN + "Disabled.");
					break;
				case "CLEARLOCATIONS":
					group.clearLocations();
					sender.sendMessage(ChatColor.GREEN + "Locations cleared.");
					break;
				case "REMOVE":
					module.removeGroup(group);
					sender.sendMessage(ChatColor.GREEN + "Group removed.");
					break;
				default:
					sendHelpMessage(sender);
					break;
				}
			} else if (args.length == 3) {
				String subCommandArgument = args[2];

				// Both sub-commands first resolve the third argument as a location name through
				// the module, so an unknown location is refused before the group is touched.
				if (subCommand.equals("ADDLOCATION") || subCommand.equals("REMOVELOCATION")) {
					Optional<FireworkLocation> loc = module.getLocation(subCommandArgument);
					if (!loc.isPresent()) {
						sender.sendMessage(ChatColor.RED + "Location does not exists.");
						return false;
					}

					switch (subCommand) {
					case "ADDLOCATION":
						// A false result from addLocation is reported as the location already
						// being in the group.
						if (group.addLocation(loc.get())) {
							sender.sendMessage(ChatColor.GREEN + "Location added to group.");
						} else {
							sender.sendMessage(ChatColor.RED + "Location already in group.");
						}
						return false;
					case "REMOVELOCATION":
						// A false result from removeLocation is reported as the location not being
						// in the group.
						if (group.removeLocation(loc.get())) {
							sender.sendMessage(ChatColor.GREEN + "Location removed from group.");
						} else {
							sender.sendMessage(ChatColor.RED + "Location not in group.");
						}
						return false;
					default:
						break;
					}
				}

				// Every location case above returns, so only the other three-argument sub-commands
				// get here.
				switch (subCommand) {
				case "SETINTERVAL":
					try {
						// Same rule as ADD: the value must parse as an int and be at least 1, e.g.
						// '0' is refused and '10' accepted.
						int ticks = Integer.parseInt(subCommandArgument);
						if (ticks < 1) {
							sender.sendMessage(ChatColor.RED + "Invalid ticks number, must be greater than 0.");
							return false;
						}

						group.setInterval(ticks);
						sender.sendMessage(ChatColor.GREEN + "Group ticks updated.");
					} catch (Exception e) {
						sender.sendMessage(ChatColor.RED + "Invalid ticks number.");
						return false;
					}
					return false;
				case "SETTYPE":
					try {
						// Upper-cased before valueOf as in ADD; an unknown type throws
						// IllegalArgumentException, and the catch lists the valid names.
						GroupType type = GroupType.valueOf(subCommandArgument.toUpperCase());
						group.setType(type);
						sender.sendMessage(ChatColor.GREEN + "Group type updated.");
					} catch (Exception e) {
						sender.sendMessage(ChatColor.RED + "Invalid type, choose from: " + GroupType.stringList() + ".");
						return false;
					}
					return false;
				case "SETPRESET":
					// The preset is looked up by name in the module; if it is missing, the group
					// is left unchanged.
					Optional<FireworkPreset> preset = module.getPreset(subCommandArgument);
					if (!preset.isPresent()) {
						sender.sendMessage(ChatColor.RED + "Preset does not exists!");
						return false;
					}

					group.setPreset(preset.get());
					sender.sendMessage(ChatColor.GREEN + "Group preset updated!");
					return false;
				default:
					sendHelpMessage(sender);
					break;
				}
			}
		}
		return false;
	}

	private void sendHelpMessage(CommandSender sender) {
		sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup list");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup enableall");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup disableall");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup info <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup enable <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup disable <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup clearlocations <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup remove <group>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkgroup setpreset <name> <preset>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup setinterval <group> <ticks>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup settype <group> <type>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup addlocation <group> <location>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup removelocation <group> <location>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkgroup add <name> <ticks> <type>");
		sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
	}

	/**
	 * True when the module finds a group by this name; guards both duplicate ADDs and the get()
	 * calls.
	 */
	private boolean exists(String name) {
		return module.getGroup(name).isPresent();
	}

}
