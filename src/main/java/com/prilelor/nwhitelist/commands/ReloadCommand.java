/*
 * Reloads the whitelist data and then the message file, and confirms with commands.reload.success.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;

import java.util.Objects;

import org.bukkit.command.CommandSender;

public class ReloadCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;

    public ReloadCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
    }

    public void execute(CommandSender sender, String[] args) {
        plugin.getWhitelistManager().reload();
        messageUtils.reloadMessages();
        // The confirmation is looked up only after reloadMessages has run.
        messageUtils.sendMessage(sender, messageUtils.getMessage("commands.reload.success"));
    }
}
