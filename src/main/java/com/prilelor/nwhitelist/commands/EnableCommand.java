/*
 * Turns whitelist enforcement on through WhitelistManager, answering with a different message when
 * it is already on.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import java.util.Objects;

import org.bukkit.command.CommandSender;

public class EnableCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public EnableCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    public void execute(CommandSender sender, String[] args) {
        // Checking first means a repeated enable changes nothing and sends commands.enable.already
        // instead of the success message.
        if (whitelistManager.isWhitelistEnabled()) {
            messageUtils.sendMessage(sender, messageUtils.getMessage("commands.enable.already"));
            return;
        }
        
        whitelistManager.setWhitelistEnabled(true);
        messageUtils.sendMessage(sender, messageUtils.getMessage("commands.enable.success"));
    }
}
