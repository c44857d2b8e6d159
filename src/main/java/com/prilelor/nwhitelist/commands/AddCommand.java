/*
 * Handles the add subcommand: it checks the name in args[1] against the whitelist, adds it if
 * absent, reports to the sender and, when that player is online, tells them too.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddCommand {
    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public AddCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin);
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    public void execute(CommandSender sender, String[] args) {
        // args[0] is the subcommand word itself, so a name needs at least two entries.
        if (args.length < 2) {
            messageUtils.sendMessage(sender, messageUtils.getMessage("commands.add.usage"));
            return;
        }

        String playerName = args[1];
        
        // A name already listed is reported back and addPlayer is not called.
        if (whitelistManager.isPlayerWhitelisted(playerName)) {
            messageUtils.sendMessage(sender, messageUtils.replacePlaceholders(
                messageUtils.getMessage("commands.add.already"), 
                playerName
            ));
            return;
        }
        
        whitelistManager.addPlayer(playerName);
        messageUtils.sendMessage(sender, messageUtils.replacePlaceholders(
            messageUtils.getMessage("commands.add.success"), 
            playerName
        ));

        // Enviar mensaje al jugador si está online
        Player target = Bukkit.getPlayerExact(playerName);
        if (target != null) {
            messageUtils.sendMessage(target, messageUtils.getPrefix() + " §a¡Has sido añadido a la whitelist!");
        }
    }
}
