/*
 * Completion depends on the argument's position: the first is prefix-matched against a fixed
 * subcommand list, the second is matched against online player names only after add or remove in
 * any case, and any other position gets an empty list.
 */
package com.prilelor.nwhitelist.commands;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Offers the subcommands that MainCommand knows, then the online players' names after add and
 * remove.
 */
public class WhitelistTabCompleter implements TabCompleter {

    private static final List<String> SUBCOMMANDS = Arrays.asList(
            "add", "remove", "enable", "disable", "list", "reload", "cleanup", "addall", "help");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            return startingWith(SUBCOMMANDS.stream(), args[0]);
        }
        if (args.length == 2 && (args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("remove"))) {
            return startingWith(Bukkit.getOnlinePlayers().stream().map(Player::getName), args[1]);
        }
        return Collections.emptyList();
    }

    private List<String> startingWith(Stream<String> options, String typed) {
        // Both sides are lowercased only for the comparison, so typed "st" returns "Steve" as
        // spelled, and an empty typed word matches every option in list order.
        return options.filter(option -> option.toLowerCase().startsWith(typed.toLowerCase()))
                .collect(Collectors.toList());
    }
}
