/*
 * Holds one parsed copy of messages.yml that every getter reads and that reloadMessages replaces
 * whole, so edits to the file show only after a reload. getMessage fills only %prefix%; the other
 * placeholders need replacePlaceholders, and '&' codes become colours only in sendMessage,
 * sendHelpMessage and getKickMessage.
 */
package com.prilelor.nwhitelist.utils;

import com.prilelor.nwhitelist.NWhitelist;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Texts come from messages.yml in the data folder. They may use '&' colour codes and the
 * placeholders %prefix%, %player% and %count%.
 */
public class MessageUtils {

    private final NWhitelist plugin;
    private FileConfiguration messages;

    public MessageUtils(NWhitelist plugin) {
        this.plugin = plugin;
        reloadMessages();
    }

    public void reloadMessages() {
        messages = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "messages.yml"));
    }

    public String getPrefix() {
        return messages.getString("prefix");
    }

    public String getMessage(String path) {
        // The path and the prefix must both exist in messages.yml, because getString gives null
        // for a missing key and replace then throws.
        return messages.getString(path).replace("%prefix%", getPrefix());
    }

    public String replacePlaceholders(String message, String player) {
        return message.replace("%player%", player);
    }

    public String replacePlaceholders(String message, String player, String count) {
        return replacePlaceholders(message, player).replace("%count%", count);
    }

    // Los textos con '&' y los que ya llevan '§' llegan igual de coloreados.
    public void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public void sendHelpMessage(CommandSender sender) {
        // A missing help key sends nothing, since getStringList then gives an empty list.
        messages.getStringList("help").forEach(line -> sendMessage(sender, line));
    }

    public List<String> getKickMessage() {
        // Unlike the help lines, these are translated and returned as a list rather than sent.
        return messages.getStringList("kick-message").stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());
    }
}
