/*
 * Whitelists every online player through WhitelistManager and reports how many entries were
 * actually new.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import java.util.Objects;

import org.bukkit.command.CommandSender;

public class AddAllCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public AddAllCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    public void execute(CommandSender sender, String[] args) {
        int before = whitelistManager.getWhitelistedPlayers().size();
        whitelistManager.addAllOnlinePlayers();
        // The count is how much the whitelist grew, so players already listed are not counted:
        // with 5 entries before and 7 after, it reports 2.
        int added = whitelistManager.getWhitelistedPlayers().size() - before;
        
        messageUtils.sendMessage(sender, messageUtils.replacePlaceholders(
            messageUtils.getMessage("commands.addall.success"),
            "",  // player se deja vacío porque es para todos
            String.valueOf(added)
        ));
    }
}
