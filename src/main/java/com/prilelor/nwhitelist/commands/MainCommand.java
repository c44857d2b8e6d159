/*
 * Entry point for /nwhitelist: reads the first argument as a subcommand, checks the matching
 * nwhitelist.* permission and hands the full argument array to a fresh handler object. Handlers
 * read the plugin's shared MessageUtils and WhitelistManager, so state lives there and not in the
 * handlers.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;

import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;

    public MainCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            messageUtils.sendHelpMessage(sender);
            return true;
        }

        // Lowercasing makes the match case-insensitive, so ADD and Add both reach the add branch;
        // the default branch still echoes args[0] as typed.
        String subCommand = args[0].toLowerCase();
        
        switch (subCommand) {
            case "add":
                if (!checkPermission(sender, "add")) return true;
                new AddCommand(plugin).execute(sender, args);
                break;
            case "remove":
                if (!checkPermission(sender, "remove")) return true;
                new RemoveCommand(plugin).execute(sender, args);
                break;
            case "enable":
                // enable and disable share the nwhitelist.toggle node, so one grant covers both.
                if (!checkPermission(sender, "toggle")) return true;
                new EnableCommand(plugin).execute(sender, args);
                break;
            case "disable":
                if (!checkPermission(sender, "toggle")) return true;
                new DisableCommand(plugin).execute(sender, args);
                break;
            case "list":
                if (!checkPermission(sender, "list")) return true;
                new ListCommand(plugin).execute(sender, args);
                break;
            case "reload":
                if (!checkPermission(sender, "reload")) return true;
                new ReloadCommand(plugin).execute(sender, args);
                break;
            case "cleanup":
                if (!checkPermission(sender, "cleanup")) return true;
                new CleanupCommand(plugin).execute(sender, args);
                break;
            case "addall":
                if (!checkPermission(sender, "addall")) return true;
                new AddAllCommand(plugin).execute(sender, args);
                break;
            // help needs no permission, the same as the empty-argument case above.
            case "help":
                messageUtils.sendHelpMessage(sender);
                break;
            default:
                messageUtils.sendMessage(sender, 
                    messageUtils.replacePlaceholders(messageUtils.getMessage("commands.unknown_command"), args[0]));
                break;
        }
        return true;
    }

    /**
     * Builds the node as nwhitelist. plus the suffix, e.g. nwhitelist.cleanup; on refusal it sends
     * commands.no_permission itself, so callers only need to return.
     */
    private boolean checkPermission(CommandSender sender, String permission) {
        if (sender.hasPermission("nwhitelist." + permission)) {
            return true;
        }
        messageUtils.sendMessage(sender, messageUtils.getMessage("commands.no_permission"));
        return false;
    }
}
