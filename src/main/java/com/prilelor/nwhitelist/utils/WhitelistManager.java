/*
 * Keeps the whitelist in the plugin's configuration: an enabled flag under "whitelist-enabled" and
 * lowercased names under "players". Every read goes through getWhitelistedPlayers. Every change
 * writes the whole list back and saves to disk only when something actually changed. reload swaps
 * in the freshly loaded configuration, so later calls see the new values.
 */
package com.prilelor.nwhitelist.utils;

import com.prilelor.nwhitelist.NWhitelist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class WhitelistManager {

    private final NWhitelist plugin;
    /**
     * Not final because reload replaces it with the newly loaded configuration object.
     */
    private FileConfiguration config;

    public WhitelistManager(NWhitelist plugin) {
        this.plugin = Objects.requireNonNull(plugin, "Plugin cannot be null");
        this.config = plugin.getConfig();
    }

  
    public boolean isWhitelistEnabled() {
        // A missing key counts as disabled.
        return config.getBoolean("whitelist-enabled", false);
    }

  
    public void setWhitelistEnabled(boolean enabled) {
        config.set("whitelist-enabled", enabled);
        saveConfig();
    }

    public void addPlayer(String playerName) {
        Objects.requireNonNull(playerName, "Player name cannot be null");
        List<String> whitelist = getWhitelistedPlayers();
        // Names are stored lowercase, and lookups and removals lowercase too, so "Steve" and
        // "steve" hit one entry.
        String lowerName = playerName.toLowerCase();
        
        if (!whitelist.contains(lowerName)) {
            whitelist.add(lowerName);
            config.set("players", whitelist);
            saveConfig();
        }
    }


    public void addAllOnlinePlayers() {
        List<String> whitelist = getWhitelistedPlayers();
        List<String> onlinePlayers = Bukkit.getOnlinePlayers().stream()
                .map(Player::getName)
                .map(String::toLowerCase)
                .filter(name -> !whitelist.contains(name))
                .collect(Collectors.toList());
        
        // No write or save happens when every online player is already listed.
        if (!onlinePlayers.isEmpty()) {
            whitelist.addAll(onlinePlayers);
            config.set("players", whitelist);
            saveConfig();
        }
    }


    public void removePlayer(String playerName) {
        Objects.requireNonNull(playerName, "Player name cannot be null");
        List<String> whitelist = getWhitelistedPlayers();
        
        // remove returns false when the name is absent, which skips the save.
        if (whitelist.remove(playerName.toLowerCase())) {
            config.set("players", whitelist);
            saveConfig();
        }
    }

    public void clearWhitelist() {
        if (!getWhitelistedPlayers().isEmpty()) {
            config.set("players", Collections.emptyList());
            saveConfig();
        }
    }

    public boolean isPlayerWhitelisted(String playerName) {
        Objects.requireNonNull(playerName, "Player name cannot be null");
        return getWhitelistedPlayers().contains(playerName.toLowerCase());
    }

    public List<String> getWhitelistedPlayers() {
        // Wrapping the list in a new ArrayList lets callers add or remove entries without changing
        // the configuration until they call set.
        return new ArrayList<>(config.getStringList("players"));
    }

    public void reload() {
        plugin.reloadConfig();
        this.config = plugin.getConfig();
    }

    private void saveConfig() {
        plugin.saveConfig();
    }
}
