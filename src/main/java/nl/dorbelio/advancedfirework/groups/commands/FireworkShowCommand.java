/*
 * Handles the in-game firework show command: it sorts the arguments by count and sub-command word
 * and then creates, inspects, enables, disables, removes or reconfigures a show held by the
 * module. A new show must point at an existing preset, which is fetched from the same module.
 * setdisplayname is handled before the argument-count branches, so it can take any number of
 * words. Every setter call is followed by the show's save(), and every path returns false.
 */
package nl.dorbelio.advancedfirework.groups.commands;

import java.util.Comparator;
import java.util.Optional;

import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.groups.objects.FireworkPreset;
import nl.dorbelio.advancedfirework.groups.objects.FireworkShow;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FireworkShowCommand implements CommandExecutor {

    /**
     * Registry of both shows and presets. This command reads presets from it only to attach them
     * to shows.
     */
    private final FireworkGroupModule module;

    public FireworkShowCommand(FireworkGroupModule module) {
        this.module = module;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            sendHelpMessage(sender);
        } else if (args.length == 1) {
            switch (args[0].toUpperCase()) {
                case "LIST":
                    sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
                    module.getShows().stream().sorted(Comparator.comparing(FireworkShow::getName)).forEach(f -> sender.sendMessage(ChatColor.GREEN + " - " + f.getName()));
                    sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
                    break;
                default:
                    sendHelpMessage(sender);
                    break;
            }
        } else if (args.length > 1) {
            String subCommand = args[0].toUpperCase();
            String name = args[1];
            boolean exists = exists(name);

            if (subCommand.equals("ADD")) {
                // ADD needs exactly four arguments: the sub-command, the name, the
                // permission-check flag and the preset name.
                if (args.length != 4) {
                    sendHelpMessage(sender);
                    return false;
                }

                if(exists) {
                    sender.sendMessage(ChatColor.RED + "Name already used");
                    return false;
                }

                // Boolean.parseBoolean gives true only for "true", in any case. "yes" or "on"
                // therefore turns the permission check off.
                boolean permissionCheck = Boolean.parseBoolean(args[2]);
                String preset = args[3];
                Optional<FireworkPreset> optionalPreset = module.getPreset(preset);

                if(!optionalPreset.isPresent()) {
                    sender.sendMessage(ChatColor.RED + "Invalid preset name.");
                    return false;
                }

                // The show name is passed as both of the first two constructor arguments, next to
                // a true flag, the permission-check flag and the resolved preset.
                module.addShow(new FireworkShow(name, name, true, permissionCheck, optionalPreset.get()));
                sender.sendMessage(ChatColor.GREEN + "Show added, configure a displayName to make everything fancy.");
            }

            // ADD has no return, so this check also runs just after a show is added. With four
            // arguments, none of the branches below match after it.
            if (!exists(name)) {
                sender.sendMessage(ChatColor.RED + "Show does not exists.");
                return false;
            }

            FireworkShow show = (FireworkShow) module.getShow(name).get();

            // Checked before the argument-count branches, so the display name can be several words
            // long.
            if(subCommand.equalsIgnoreCase("setdisplayname")) {
                // Copies every argument after the name. With only two arguments the array is
                // empty, and the display name becomes an empty string.
                String[] argumentName = new String[args.length - 2];

                for(int i = 0; i < argumentName.length; i++) {
                    argumentName[i] = args[i + 2];
                }

                // For example, "setdisplayname main &6Big Show" stores "&6Big Show". The '&' codes
                // are stored as typed and only translated in the reply.
                String displayName = String.join(" ", argumentName);

                show.setDisplayName(displayName);
                show.save();
                sender.sendMessage(ChatColor.GREEN + "DisplayName updated to: " + ChatColor.translateAlternateColorCodes('&', displayName));
                return false;
            }

            // Two-argument forms act on the show itself. enable and disable save the show straight
            // away.
            if (args.length == 2) {
                switch (subCommand) {
                    case "INFO":
                        show.sendInfoMessage(sender);
                        break;
                    case "ENABLE":
                        show.setEnabled(true);
                        show.save();
                        sender.sendMessage(ChatColor.GREEN + "Enabled.");
                        break;
                    case "DISABLE":
                        show.setEnabled(false);
                        show.save();
                        sender.sendMessage(ChatColor.GREEN + "Disabled.");
                        break;
                    case "REMOVE":
                        // Compared without regard to case, so the default show cannot be removed
                        // under any casing.
                        if(show.getName().equalsIgnoreCase("default")) {
                            sender.sendMessage(ChatColor.RED + "You cannot remove the default firework show! But you can disable it.");
                            return false;
                        }

                        module.removeShow(show);
                        sender.sendMessage(ChatColor.GREEN + "Show removed.");
                        break;
                    default:
                        sendHelpMessage(sender);
                        break;
                }
            } else if (args.length == 3) {
                String subCommandArgument = args[2];
                switch (subCommand) {
                    case "SETPRESET":
                        // The preset name is looked up in the module, so setpreset accepts only
                        // presets that already exist.
                        Optional<FireworkPreset> preset = module.getPreset(subCommandArgument);

                        if(!preset.isPresent()) {
                            sender.sendMessage(ChatColor.RED + "Preset does not exists!");
                            return false;
                        }

                        show.setPreset(preset.get());
                        show.save();
                        sender.sendMessage(ChatColor.GREEN + "Show preset updated!");
                        return false;
                    case "SETPERMISSIONCHECK":
                        // As in ADD, only "true" in any case turns the check on.
                        boolean flag = Boolean.parseBoolean(subCommandArgument);

                        show.setPermissionCheck(flag);
                        show.save();
                        sender.sendMessage(ChatColor.GREEN + "Set permission check to " + flag);

                        // The permission node is shown only when the check is switched on.
                        if(flag) {
                            sender.sendMessage(ChatColor.GREEN + "Players must now have the permission: " + show.getPermission());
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
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow list");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow info <group>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow enable <group>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow disable <group>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow remove <group>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow setpreset <name> <preset>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow setpermissioncheck <name> <true/false>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow add <name> <permissionCheck> <preset>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkshow setdisplayname <name> <displayName> (spaces are allowed and '&' char for color codes)");
        sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
    }

    /**
     * Looks the name up through the module, so it uses the same matching that getShow uses.
     */
    private boolean exists(String name) {
        return module.getShow(name).isPresent();
    }
}
