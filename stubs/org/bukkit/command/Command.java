// Sustituto de la API del servidor Bukkit para que el plugin pueda ejecutarse aquí; no es la API real.
package org.bukkit.command;

public abstract class Command {
}
