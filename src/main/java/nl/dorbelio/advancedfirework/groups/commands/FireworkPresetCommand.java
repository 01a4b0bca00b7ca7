/*
 * Handles the in-game preset command: it reads the argument count and the sub-command word, looks
 * the named preset up in the module, and changes, lists, describes or removes it. One argument
 * lists presets and two handle add, info and remove. Three arguments edit one property of a preset
 * that already exists. Each change made through a preset setter is followed by the preset's own
 * save(). Every path returns false, so the result never tells the server that the command
 * succeeded.
 */
package nl.dorbelio.advancedfirework.groups.commands;

import java.util.Comparator;
import java.util.stream.Collectors;

import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;
import nl.dorbelio.advancedfirework.groups.objects.FireworkPreset;
import nl.dorbelio.advancedfirework.utilities.ListUtil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FireworkPresetCommand implements CommandExecutor {

    /**
     * Owner of the preset registry. Every lookup, add and remove goes through it, so this command
     * keeps no preset state of its own.
     */
    private FireworkGroupModule module;

    public FireworkPresetCommand(FireworkGroupModule fireworkGroupModule) {
        this.module = fireworkGroupModule;
    }

    /**
     * Parsing depends first on args.length and then on the upper-cased first word. Any argument
     * count that no branch handles falls through to the final return without sending a message.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sendHelpMessage(sender);
        } else if (args.length == 1) {
            switch (args[0].toUpperCase()) {
                case "LIST":
                    sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
                    // Sorts by name only for display, so the registry's own order does not change.
                    module.getPresets().stream().sorted(Comparator.comparing(FireworkPreset::getName)).forEach(preset -> sender.sendMessage(ChatColor.GREEN + " - " + preset.getName()));
                    sender.sendMessage(ChatColor.GREEN + "-----[LIST]-----");
                    break;
                default:
                    sendHelpMessage(sender);
                    break;
            }
        } else if (args.length > 1) {
            // Only the sub-command is upper-cased. The preset name is passed to the module exactly
            // as typed.
            String subCommand = args[0].toUpperCase();
            String name = args[1];
            // Worked out before the branch, because ADD needs to reject names that are already in
            // use.
            boolean exists = exists(name);

            if (subCommand.equals("ADD")) {
                // ADD takes exactly the name, so "add foo bar" gets the help text and creates
                // nothing.
                if (args.length != 2) {
                    sendHelpMessage(sender);
                    return false;
                }

                if (exists) {
                    sender.sendMessage(ChatColor.RED + "Name already used");
                    return false;
                }

                // A new preset starts with every colour from ListUtil (passed twice), every effect
                // type, every power and two true flags, so users narrow it down afterwards rather
                // than build it up.
                module.addPreset(new FireworkPreset(name,
                        ListUtil.getColors().stream().toList(),
                        ListUtil.getColors().stream().toList(),
                        ListUtil.getFireworkEffectTypes().stream().toList(),
                        ListUtil.getPowers().stream().toList(),
                        true,
                        true));

                sender.sendMessage(ChatColor.GREEN + "Preset added.");
                return false;
            }

            // Every sub-command other than ADD needs an existing preset. That makes the get()
            // below safe, because it runs only after the name has resolved.
            if (!exists(name)) {
                sender.sendMessage(ChatColor.RED + "Preset does not exists.");
                return false;
            }
            FireworkPreset preset = module.getPreset(name).get();

            // Two-argument forms act on the preset as a whole.
            if (args.length == 2) {
                switch (subCommand) {
                    case "INFO":
                        preset.sendInfoMessage(sender);
                        return false;
                    case "REMOVE":
                        // Compared without regard to case, so "Default" and "DEFAULT" are also
                        // protected.
                        if (preset.getName().equalsIgnoreCase("default")) {
                            sender.sendMessage(ChatColor.RED + "You cannot remove the default profile.");
                            return false;
                        }

                        // The sender is passed on to the module along with the preset.
                        module.removePreset(sender, preset);
                        sender.sendMessage(ChatColor.GREEN + "Preset removed.");
                        return false;
                    default:
                        sendHelpMessage(sender);
                        return false;
                }
            }

            // Three-argument forms change a single property. subCommandArgument is the colour,
            // type, power, flag or reset target.
            if (args.length == 3) {
                String subCommandArgument = args[2];

                // Uses contains on the upper-cased word. A word such as "XCOLOR" enters this
                // block, matches none of the four names, and reaches the switch below, which sends
                // the help text.
                if (subCommand.contains("COLOR")) {
                    // Keys are matched in upper case, so "red" and "RED" both work. An unknown
                    // name gives null, and the reply then lists every valid key.
                    Color color = ListUtil.getColorMap().getOrDefault(subCommandArgument.toUpperCase(), null);
                    if (color == null) {
                        sender.sendMessage(ChatColor.RED + "Invalid color: " + String.join(", ", ListUtil.getColorMap().keySet()));
                        return false;
                    }

                    if (subCommand.equalsIgnoreCase("addcolor")) {
                        // addColor reports whether the colour was actually added, and save() runs
                        // only in that case.
                        if (preset.addColor(color)) {
                            sender.sendMessage(ChatColor.GREEN + "Added color!");
                            preset.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + "Color already in preset!");
                        }

                        return false;
                    } else if (subCommand.equalsIgnoreCase("removecolor")) {
                        // The success message is sent whatever the preset held before the call.
                        preset.removeColor(color);
                        sender.sendMessage(ChatColor.GREEN + "Removed color!");
                        preset.save();

                        return false;
                    } else if (subCommand.equalsIgnoreCase("addfadecolor")) {
                        if (preset.addFadeColor(color)) {
                            sender.sendMessage(ChatColor.GREEN + "Added fade color!");
                            preset.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + "Fade color already in preset!");
                        }

                        return false;
                    } else if (subCommand.equalsIgnoreCase("removefadecolor")) {
                        preset.removeFadeColor(color);
                        sender.sendMessage(ChatColor.GREEN + "Removed fade color!");
                        preset.save();

                        return false;
                    }
                } else if (subCommand.contains("TYPE")) {
                    try {
                        // valueOf throws on a name that is not an enum constant, for example
                        // "STAR2". The catch below turns that into a list of the valid types.
                        FireworkEffect.Type type = FireworkEffect.Type.valueOf(subCommandArgument.toUpperCase());

                        if (subCommand.equalsIgnoreCase("addtype")) {
                            if (preset.addType(type)) {
                                sender.sendMessage(ChatColor.GREEN + "Added type!");
                                preset.save();
                            } else {
                                sender.sendMessage(ChatColor.RED + "Type already in preset!");
                            }

                            return false;
                        } else if (subCommand.equalsIgnoreCase("removetype")) {
                            preset.removeType(type);
                            sender.sendMessage(ChatColor.GREEN + "Removed type!");
                            preset.save();

                            return false;
                        }
                    } catch (Exception ex) {
                        // This branch does not return, so control goes on to the switch below. Its
                        // default case also sends the help text after this message.
                        sender.sendMessage(ChatColor.RED + "Invalid type: " + String.join(", ", ListUtil.getFireworkEffectTypes().stream().map(t -> t.name()).collect(Collectors.toList())));
                    }
                } else if (subCommand.contains("POWER")) {
                    try {
                        // Anything that is not an int, such as "abc" or "99999999999", throws
                        // NumberFormatException. The catch below reports that as an invalid power.
                        int power = Integer.parseInt(subCommandArgument);
                        // Zero and negative values are rejected, so 0 and -3 both stop here and
                        // the preset stays unchanged.
                        if (power < 1) {
                            sender.sendMessage(ChatColor.RED + "Power must be at least 1");
                            return false;
                        }

                        if (subCommand.equalsIgnoreCase("addpower")) {
                            if (preset.addPower(power)) {
                                sender.sendMessage(ChatColor.GREEN + "Added power!");
                                preset.save();
                            } else {
                                sender.sendMessage(ChatColor.RED + "Power already in preset!");
                            }

                            return false;
                        } else if (subCommand.equalsIgnoreCase("removepower")) {
                            preset.removePower(power);
                            sender.sendMessage(ChatColor.GREEN + "Removed power!");
                            preset.save();

                            return false;
                        }
                    } catch (Exception ex) {
                        // The parse failure is also written to the server console before the
                        // sender gets a short reply.
                        ex.printStackTrace();
                        sender.sendMessage(ChatColor.RED + "Invalid power");
                        return false;
                    }
                }

                // Handles three-argument words that the COLOR, TYPE and POWER blocks did not
                // return for.
                switch (subCommand) {
                    case "SETFLICKER":
                        // Only "true" or "on", in any case, turns the flag on. Any other word,
                        // such as "yes" or "1", sets it to false.
                        boolean flicker  = subCommandArgument.equalsIgnoreCase("true") || subCommandArgument.equalsIgnoreCase("on");

                        preset.setFlicker(flicker);
                        preset.save();
                        sender.sendMessage(ChatColor.GREEN + "Flicker updated to " + flicker);
                        return false;
                    case "SETTRAIL":
                        boolean trail  = subCommandArgument.equalsIgnoreCase("true") || subCommandArgument.equalsIgnoreCase("on");

                        preset.setTrail(trail);
                        preset.save();
                        sender.sendMessage(ChatColor.GREEN + "Trail updated to " + trail);
                        return false;
                    case "RESET":
                        // The target is matched in upper case, so "colors" and "Colors" pick the
                        // same reset.
                        switch (subCommandArgument.toUpperCase()) {
                            case "COLORS":
                                preset.resetColor();
                                sender.sendMessage(ChatColor.GREEN + "Colors reset!");
                                return false;
                            case "FADECOLORS":
                                preset.resetFadeColors();
                                sender.sendMessage(ChatColor.GREEN + "Fade colors reset!");
                                return false;
                            case "POWERS":
                                preset.resetPowers();
                                sender.sendMessage(ChatColor.GREEN + "Powers reset!");
                                return false;
                            case "TYPES":
                                preset.resetTypes();
                                sender.sendMessage(ChatColor.GREEN + "Types reset!");
                                return false;
                            default:
                                sender.sendMessage(ChatColor.RED + "You can reset: colors, fadecolors, powers and types.");
                                return false;
                        }
                    default:
                        sendHelpMessage(sender);
                        break;
                }
            }
        }

        return false;
    }

    /**
     * Prints the usage lines for the sub-commands handled above.
     */
    private void sendHelpMessage(CommandSender sender) {
        sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset add <name>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset info <name>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset remove <name>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset reset <name> <type>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset addcolor <name> <color>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset removecolor <name> <color>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset addfadecolor <name> <color>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset removefadecolor <name> <color>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset addtype <name> <type>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset removetype <name> <type>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset addpower <name> <power>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset removepower <name> <power>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset setflicker <name> <true/false>");
        sender.sendMessage(ChatColor.GREEN + "/fireworkpreset settrail <name> <true/false>");
        sender.sendMessage(ChatColor.GREEN + "-----[HELP]-----");
    }

    /**
     * Looks the name up through the module, so it uses the same matching that getPreset uses.
     */
    private boolean exists(String name) {
        return module.getPreset(name).isPresent();
    }
}
