/*
 * Sends the help text to the sender through MessageUtils; no arguments are read.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;

import org.bukkit.command.CommandSender;

public class HelpCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;

    public HelpCommand(NWhitelist plugin) {
        this.plugin = plugin;
        this.messageUtils = plugin.getMessageUtils();
    }

    public void execute(CommandSender sender) {
        messageUtils.sendHelpMessage(sender);
    }
}
