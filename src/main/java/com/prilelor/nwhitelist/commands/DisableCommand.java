/*
 * Turns whitelist enforcement off through WhitelistManager, answering with a different message
 * when it is already off.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import java.util.Objects;

import org.bukkit.command.CommandSender;

public class DisableCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public DisableCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    public void execute(CommandSender sender, String[] args) {
        // Checking first means a repeated disable changes nothing and sends
        // commands.disable.already instead of the success message.
        if (!whitelistManager.isWhitelistEnabled()) {
            messageUtils.sendMessage(sender, messageUtils.getMessage("commands.disable.already"));
            return;
        }
        
        whitelistManager.setWhitelistEnabled(false);
        messageUtils.sendMessage(sender, messageUtils.getMessage("commands.disable.success"));
    }
}
