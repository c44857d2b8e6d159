/*
 * Blocks logins from players who are not on the whitelist while the whitelist is enabled. The
 * constructor takes the message helper and whitelist manager from the plugin once. Each login
 * event then asks the manager whether the whitelist is on and whether the name is listed.
 */
package com.prilelor.nwhitelist.listeners;

import com.prilelor.nwhitelist.NWhitelist;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerJoinListener implements Listener {

    private final NWhitelist plugin;
    private final MessageUtils messageUtils;
    private final WhitelistManager whitelistManager;

    public PlayerJoinListener(NWhitelist plugin) {
        this.plugin = plugin;
        this.messageUtils = plugin.getMessageUtils();
        this.whitelistManager = plugin.getWhitelistManager();
    }

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        if (!whitelistManager.isWhitelistEnabled()) {
            return;
        }

        String playerName = event.getPlayer().getName();
        if (!whitelistManager.isPlayerWhitelisted(playerName)) {
            // The kick message is a list of lines, so joining them with newlines shows each one on
            // its own line in the disconnect screen.
            String kickReason = String.join("\n", messageUtils.getKickMessage());
            
            event.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, kickReason);
        }
    }
}
