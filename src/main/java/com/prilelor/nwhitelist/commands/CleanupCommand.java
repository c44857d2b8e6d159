/*
 * Empties the whole whitelist and tells the sender how many entries were removed.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import java.util.Objects;

import org.bukkit.command.CommandSender;

public class CleanupCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public CleanupCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    public void execute(CommandSender sender, String[] args) {
        // The size is read before clearWhitelist runs, because afterwards it would be zero; with
        // 12 entries the message reports 12.
        int count = whitelistManager.getWhitelistedPlayers().size();
        whitelistManager.clearWhitelist();
        
        messageUtils.sendMessage(sender, messageUtils.replacePlaceholders(
            messageUtils.getMessage("commands.cleanup.success"),
            "",  // player se deja vacío porque no aplica aquí
            String.valueOf(count)
        ));
    }
}
