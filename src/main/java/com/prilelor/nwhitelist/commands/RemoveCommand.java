/*
 * Handles the remove subcommand: it trims and checks the name in args[1], removes it when it is on
 * the whitelist, confirms to the sender and notifies that player if online.
 */
package com.prilelor.nwhitelist.commands;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveCommand {

    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public RemoveCommand(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin, "Plugin cannot be null");
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    public void execute(CommandSender sender, String[] args) {
        // Without a second argument there is no name, so the usage message is sent.
        if (args.length < 2) {
            messageUtils.sendMessage(sender, 
                messageUtils.replacePlaceholders(messageUtils.getMessage("commands.remove.usage"), ""));
            return;
        }

        // Trimming first means a name of only spaces becomes empty and fails the check below.
        String playerName = args[1].trim();
        
        // Validación de nombre de jugador (no vacío, máximo 16 caracteres)
        if (playerName.isEmpty() || playerName.length() > 16) {
            // A 17-character name, for example, is rejected here before the whitelist is queried.
            messageUtils.sendMessage(sender, 
                messageUtils.replacePlaceholders(messageUtils.getPrefix() + " &cNombre de jugador inválido", ""));
            return;
        }

        // A name not on the list gets the commands.remove.already message and nothing is removed.
        if (!whitelistManager.isPlayerWhitelisted(playerName)) {
            messageUtils.sendMessage(sender, 
                messageUtils.replacePlaceholders(messageUtils.getMessage("commands.remove.already"), playerName));
            return;
        }

        whitelistManager.removePlayer(playerName);
        messageUtils.sendMessage(sender, 
            messageUtils.replacePlaceholders(messageUtils.getMessage("commands.remove.success"), playerName));

        // Notificar al jugador si está online
        Player targetPlayer = Bukkit.getPlayerExact(playerName);
        if (targetPlayer != null) {
            messageUtils.sendMessage(targetPlayer, 
                messageUtils.replacePlaceholders(
                    messageUtils.getPrefix() + " &cHas sido removido de la whitelist", 
                    ""
                )
            );
        }
    }
}
