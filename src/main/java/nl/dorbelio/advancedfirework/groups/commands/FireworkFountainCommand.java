/*
 * Handles the fireworkfountain command, which lists, creates, inspects, toggles, reconfigures and
 * removes fountains held by the shared FireworkGroupModule. The first argument picks the
 * sub-command and is upper-cased, so any letter case works. The second argument names the
 * fountain, and the argument count then decides which branch applies. Each change to an existing
 * fountain's settings is followed by save() on that fountain, while creation and removal go
 * through the module. Help is shown when no arguments are given.
 */
package nl.dorbelio.advancedfirework.groups.commands;

import java.util.Comparator;
import java.util.Optional;

import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.groups.objects.FireworkFountain;
import nl.dorbelio.advancedfirework.groups.objects.FireworkPreset;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FireworkFountainCommand implements CommandExecutor {

	/**
	 * Shared registry of fountains and presets; every lookup, add and remove in this command goes
	 * through it.
	 */
	private final FireworkGroupModule module;

	public FireworkFountainCommand(FireworkGroupModule module) {
		this.module = module;
	}

	/**
	 * Every path returns false, which Bukkit treats as an unsuccessful command and answers by also
	 * sending the usage text registered for it.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 0) {
			sendHelpMessage(sender);
		} else if (args.length == 1) {
			switch (args[0].toUpperCase()) {
			case "LIST":
				sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
				module.getFountains().stream()
						.sorted(Comparator.comparing(FireworkFountain::getName))
						.forEach(f -> sender.sendMessage(ChatColor.GREEN + " - " + f.getName()));
				sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
				break;
			default:
				sendHelpMessage(sender);
				break;
			}
		} else if (args.length > 1) {
			String subCommand = args[0].toUpperCase();
			String name = args[1];
			// Looked up once, before ADD, so a taken name can be refused; it is stale once ADD has
			// created the fountain, which is why the check below calls exists again.
			boolean exists = exists(name);
			if (subCommand.equals("ADD")) {
				// ADD needs exactly add, name, permissionCheck and preset, e.g. 'add main true
				// basic'.
				if (args.length != 4) {
					sendHelpMessage(sender);
					return false;
				}
				if (exists) {
					sender.sendMessage(ChatColor.RED + "Name already used");
					return false;
				}

				// Boolean.parseBoolean yields true only for 'true' in any letter case, so 'yes' or
				// a typo gives false without any error.
				boolean permissionCheck = Boolean.parseBoolean(args[2]);
				String preset = args[3];

				Optional<FireworkPreset> optionalPreset = module.getPreset(preset);
				if (!optionalPreset.isPresent()) {
					sender.sendMessage(ChatColor.RED + "Invalid preset name.");
					return false;
				}
				
                // New fountains start enabled, with the name passed in both of the first two
                // positions. Control then continues past this block: the fountain now exists, and
                // with four arguments none of the later branches match, so the method ends at the
                // final return.
                module.addFountain(new FireworkFountain(name, name, true, permissionCheck, optionalPreset.get()));
				sender.sendMessage(ChatColor.GREEN + "Fountain added, configure a displayName to make everything " +
						"fancy.");
			}
			// Every sub-command other than a refused ADD reaches this; an unknown name stops here,
			// so the get() below always has a value.
			if (!exists(name)) {
				sender.sendMessage(ChatColor.RED + "Fountain does not exists.");
				return false;
			}

			FireworkFountain fountain = this.module.getFountain(name).get();

			// Checked before the argument-count branches so the display name may span any number
			// of words.
			if (subCommand.equalsIgnoreCase("setdisplayname")) {
				// Copies everything after the name, e.g. 'setdisplayname main &6Big Show' gives
				// ['&6Big', 'Show'], which is joined back to '&6Big Show'.
				String[] argumentName = new String[args.length - 2];
				for (int i = 0; i < argumentName.length; i++) {
					argumentName[i] = args[i + 2];
				}
				
				String displayName = String.join(" ", argumentName);
				fountain.setDisplayName(displayName);
				fountain.save();
				// The stored text keeps the raw '&' codes; only this confirmation translates them
				// into colours.
				sender.sendMessage(ChatColor.GREEN + "DisplayName updated to: " + ChatColor.translateAlternateColorCodes('&', displayName));
				return false;
			}
			
			if (args.length == 2) {
				switch (subCommand) {
				case "INFO":
					fountain.sendInfoMessage(sender);
					break;
				case "ENABLE":
					fountain.setEnabled(true);
					fountain.save();
					sender.sendMessage(ChatColor.GREEN + "Enabled.");
					break;
				case "DISABLE":
					fountain.setEnabled(false);
					fountain.save();
					sender.sendMessage(ChatColor.GREEN + "Disabled.");
					break;
				case "REMOVE":
					
					// The fountain named default, in any letter case, can only be disabled and not
					// removed.
					if (fountain.getName().equalsIgnoreCase("default")) {
						sender.sendMessage(ChatColor.RED +
								"You cannot remove the default firework fountain! But you can disable it.");
						return false;
					}
					
					module.removeFountain(fountain);
					sender.sendMessage(ChatColor.GREEN + "Fountain removed.");
					break;
				default:
					sendHelpMessage(sender);
					break;
				}
			} else if (args.length == 3) {
				String subCommandArgument = args[2];

				switch (subCommand) {
				case "SETPRESET":
					Optional<FireworkPreset> preset = module.getPreset(subCommandArgument);
					if (!preset.isPresent()) {
						sender.sendMessage(ChatColor.RED + "Preset does not exists!");
						return false;
					}

					fountain.setPreset(preset.get());
					fountain.save();
					sender.sendMessage(ChatColor.GREEN + "Fountain preset updated!");
					return false;
				case "SETPERMISSIONCHECK":
					// As with ADD, anything but 'true' turns the check off.
					boolean flag = Boolean.parseBoolean(subCommandArgument);
					fountain.setPermissionCheck(flag);
					fountain.save();
					sender.sendMessage(ChatColor.GREEN + "Set permission check to " + flag);
					if (flag) {
						// The permission node comes from the fountain itself and is shown so the
						// sender knows what players must be granted.
						sender.sendMessage(ChatColor.GREEN + "Players must now have the permission: " + fountain.getPermission());
					}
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
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain list");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain info <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain enable <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain disable <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain remove <group>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain setpreset <name> <preset>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain setpermissioncheck <name> <true/false>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain add <name> <permissionCheck> <preset>");
		sender.sendMessage(ChatColor.GREEN + "/fireworkfountain setdisplayname <name> <displayName> (spaces " +
				"are allowed and '&' char for color codes)");
		sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
	}

	/**
	 * True when the module finds a fountain by this name; used both to refuse duplicate ADDs and
	 * to guard the get() calls.
	 */
	private boolean exists(String name) {
		return module.getFountain(name).isPresent();
	}

}
