// Sustituto de la API del servidor Bukkit para que el plugin pueda ejecutarse aquí; no es la API real.
package org.bukkit.entity;

import org.bukkit.ConsoleServer;
import org.bukkit.command.CommandSender;

/**
 * Un jugador conectado. Tiene los permisos del plugin solo si es op, como pide "default: op" en plugin.yml.
 */
public class Player implements CommandSender {
    private final String name;
    private final boolean op;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        ConsoleServer.print("[" + name + "] " + message);
    }
}
