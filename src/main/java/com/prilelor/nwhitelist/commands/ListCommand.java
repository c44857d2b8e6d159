/*
 * Prints the whitelist as a header, one row per player and a footer carrying the total, or a
 * single empty-list message when no one is listed.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import java.util.List;
import java.util.Objects;

import org.bukkit.command.CommandSender;

public class ListCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public ListCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    public void execute(CommandSender sender, String[] args) {
        List<String> players = whitelistManager.getWhitelistedPlayers();
        
        // The early return keeps the header and footer from showing around an empty list.
        if (players.isEmpty()) {
            messageUtils.sendMessage(sender, messageUtils.getMessage("commands.list.empty"));
            return;
        }

        messageUtils.sendMessage(sender, messageUtils.getMessage("commands.list.header"));
        players.forEach(player -> messageUtils.sendMessage(sender, 
            messageUtils.replacePlaceholders(messageUtils.getMessage("commands.list.row"), player)));
        // The footer passes the count as the third argument with an empty player, like the other
        // count messages; three players give a count of 3.
        messageUtils.sendMessage(sender, messageUtils.replacePlaceholders(
            messageUtils.getMessage("commands.list.footer"), 
            "",
            String.valueOf(players.size())
        ));
    }
}
