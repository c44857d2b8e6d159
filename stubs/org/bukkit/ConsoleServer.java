// Consola del servidor sustituto de Bukkit, para que el plugin pueda ejecutarse aquí; no es un servidor real.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Carga el plugin que nombra plugin.yml en la carpeta del servidor (primer argumento) y lee líneas:
 * un comando ("nwhitelist add Steve"), "join nombre", "as nombre comando", "tab comando" o "stop".
 */
public final class ConsoleServer {

    private static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    private ConsoleServer() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        JavaPlugin plugin = load(new File(args.length > 0 ? args[0] : "server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.strip().equals("stop")) {
            String[] words = line.stripLeading().split(" ", 3);
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "join" -> {
                        PlayerLoginEvent event = join(new Player(words[1], false));
                        print(event.getResult() == PlayerLoginEvent.Result.ALLOWED
                                ? words[1] + " ha entrado al servidor"
                                : words[1] + " ha sido expulsado: " + event.getKickMessage());
                    }
                    case "as" -> {
                        Player player = Bukkit.getPlayerExact(words[1]);
                        if (player == null) {
                            print(words[1] + " no está conectado");
                        } else {
                            dispatch(plugin, player, words[2], false);
                        }
                    }
                    case "tab" -> dispatch(plugin, CONSOLE, line.stripLeading().substring(4), true);
                    default -> dispatch(plugin, CONSOLE, line.strip(), false);
                }
            } catch (Exception e) {
                print("Error: " + e);
            }
        }
        plugin.setEnabled(false);
    }

    /**
     * Un servidor nuevo: sin jugadores ni listeners, con el plugin cargado de plugin.yml y activado.
     */
    public static JavaPlugin load(File serverFolder) throws ReflectiveOperationException {
        Bukkit.pluginManager = new PluginManager();
        Bukkit.players.clear();
        PluginDescriptionFile description = new PluginDescriptionFile(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(serverFolder, "plugins/" + description.getName()));
        plugin.setEnabled(true);
        return plugin;
    }

    /**
     * El jugador entra si ningún listener lo rechaza; quien ya estaba con ese nombre queda sustituido.
     */
    public static PlayerLoginEvent join(Player player) throws ReflectiveOperationException {
        PlayerLoginEvent event = new PlayerLoginEvent(player);
        Bukkit.pluginManager.callEvent(event);
        if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
            Bukkit.players.remove(Bukkit.getPlayerExact(player.getName()));
            Bukkit.players.add(player);
        }
        return event;
    }

    /**
     * Muestra el texto como una consola: sin los códigos de color (§ y el carácter que le sigue).
     */
    public static void print(String text) {
        System.out.println(text.replaceAll("§.", ""));
    }

    private static void dispatch(JavaPlugin plugin, CommandSender sender, String line, boolean tab) {
        String[] words = line.replaceFirst("^/", "").split(" ", tab ? -1 : 0);
        PluginCommand command = plugin.getCommand(words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command == null) {
            print("Comando desconocido: " + words[0]);
        } else if (tab) {
            print(String.valueOf(command.tabComplete(sender, words[0], args)));
        } else {
            command.execute(sender, words[0], args);
        }
    }
}
