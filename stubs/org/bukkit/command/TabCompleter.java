// Sustituto de la API del servidor Bukkit para que el plugin pueda ejecutarse aquí; no es la API real.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
