// Sustituto de la API del servidor Bukkit para que el plugin pueda ejecutarse aquí; no es la API real.
package org.bukkit.command;

import java.util.List;

/**
 * Un comando declarado en plugin.yml; el servidor le pasa lo escrito a su executor y a su tab completer.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return tabCompleter.onTabComplete(sender, this, alias, args);
    }
}
