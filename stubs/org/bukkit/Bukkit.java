// Sustituto de la API del servidor Bukkit para que el plugin pueda ejecutarse aquí; no es la API real.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    // ConsoleServer crea un servidor nuevo en cada carga.
    static PluginManager pluginManager = new PluginManager();
    static final List<Player> players = new ArrayList<>();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Player getPlayerExact(String name) {
        return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players;
    }
}
