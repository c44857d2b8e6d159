/*
 * Each test starts from its own empty server folder and a freshly loaded plugin, and drives it
 * only through command lines, joins and tab completion. Results are checked in three places: the
 * messages each sender recorded, the players and whitelist-enabled values read back from
 * config.yml on disk, and login results. Reading the file after each command proves that changes
 * are saved and not only held in memory. The expected texts are the Spanish ones from the
 * messages.yml placed in the data folder.
 */
package com.prilelor.nwhitelist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ConsoleServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Carga el plugin como lo hace el servidor (plugin.yml y onEnable) y lo usa por su comando y sus
 * eventos.
 */
class NWhitelistTest {

    /**
     * JUnit gives every test its own empty directory here, so tests share no files; the plugin's
     * data folder is plugins/nWhitelist inside it.
     */
    @TempDir
    File server;
    private File folder;
    private JavaPlugin plugin;
    /**
     * The console is imitated by an op Recorder, so it has every permission; it is never joined,
     * so it is not among the online players.
     */
    private final Recorder console = new Recorder("CONSOLE", true);

    /** Un jugador que guarda lo que se le envía; con op tiene todos los permisos. */
    static class Recorder extends Player {
        /**
         * Messages pile up until run clears them; a joined player's list is never cleared, so
         * index 0 is the first notice that player received.
         */
        final List<String> messages = new ArrayList<>();

        Recorder(String name, boolean op) {
            super(name, op);
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
        }
    }

    @BeforeEach
    void start() throws Exception {
        // Also called mid-test to imitate a restart: load empties the online list and listeners,
        // then enables a new plugin on the same folder.
        plugin = ConsoleServer.load(server);
        folder = new File(server, "plugins/nWhitelist");
    }

    private List<String> run(Recorder sender, String line) {
        sender.messages.clear();
        // An empty line must become zero arguments, because "".split(" ") yields one empty string,
        // which would count as an argument.
        plugin.getCommand("nwhitelist").execute(sender, "nwhitelist", line.isEmpty() ? new String[0] : line.split(" "));
        return sender.messages;
    }

    private String say(String line) {
        return String.join("\n", run(console, line));
    }

    private YamlConfiguration saved() {
        // Reads the file each time instead of the plugin's in-memory config, so only saved values
        // count.
        return YamlConfiguration.loadConfiguration(new File(folder, "config.yml"));
    }

    private void edit(String file, String text) throws Exception {
        Files.writeString(new File(folder, file).toPath(), text);
    }

    @Test
    void startCopiesFilesAndKeepsEditsOnRestart() throws Exception {
        assertTrue(new File(folder, "messages.yml").isFile());
        assertEquals(List.of(), saved().getStringList("players"));
        // A hand edit made while the plugin runs; the restart below must keep it instead of
        // copying the default file over it.
        edit("config.yml", "players: [zoe]\n");
        start();
        assertEquals(List.of("zoe"), saved().getStringList("players"));
        assertTrue(say("list").contains("zoe"));
    }

    @Test
    void helpWithoutArgumentAndWithHelp() {
        // Zero arguments must print exactly the same help as the help subcommand.
        String help = say("");
        assertTrue(help.contains("/nwhitelist add") && help.contains("/nwhitelist reload"));
        assertEquals(help, say("help"));
    }

    @Test
    void addSavesLowercaseAndNotifiesOnlinePlayer() throws Exception {
        Recorder steve = new Recorder("Steve", false);
        ConsoleServer.join(steve);
        assertTrue(say("add Steve").contains("Steve ha sido añadido"));
        assertEquals(List.of("steve"), saved().getStringList("players"));
        // Steve has joined, so he is online and receives the notice.
        assertTrue(steve.messages.get(0).endsWith("§a¡Has sido añadido a la whitelist!"));
        // Names are compared ignoring case, so STEVE counts as the saved steve, and the reply
        // echoes the name as typed.
        assertTrue(say("add STEVE").contains("STEVE ya está"));
        assertTrue(say("add").contains("Uso: /nwhitelist add"));
        assertEquals(List.of("steve"), saved().getStringList("players"));
    }

    @Test
    void removeRules() throws Exception {
        say("add Steve");
        // A 17-character name: add stores it, while remove below refuses it as invalid and leaves
        // it saved.
        say("add abcdefghijklmnopq");
        Recorder steve = new Recorder("Steve", false);
        ConsoleServer.join(steve);
        assertTrue(say("remove Steve").contains("Steve ha sido removido"));
        assertTrue(steve.messages.get(0).endsWith("§cHas sido removido de la whitelist"));
        assertTrue(say("remove Steve").contains("Steve no está"));
        String refused = say("remove abcdefghijklmnopq");
        // The refusal must arrive with its '&' codes already translated.
        assertTrue(refused.contains("Nombre de jugador inválido") && !refused.contains("&"));
        assertEquals(List.of("abcdefghijklmnopq"), saved().getStringList("players"));
        assertTrue(say("remove").contains("Uso: /nwhitelist remove"));
    }

    @Test
    void enableAndDisableAreSaved() {
        assertTrue(say("enable").contains("Whitelist activada"));
        // The default is the opposite of the expected value, so a key that was never written fails
        // the check; the disable check does the same with true.
        assertTrue(saved().getBoolean("whitelist-enabled", false));
        assertTrue(say("enable").contains("ya está activada"));
        assertTrue(say("disable").contains("Whitelist desactivada"));
        assertFalse(saved().getBoolean("whitelist-enabled", true));
        assertTrue(say("disable").contains("ya está desactivada"));
    }

    @Test
    void listShowsHeaderRowsAndCount() {
        // An empty whitelist gives a single line, with the prefix already coloured.
        assertEquals(List.of("§8[§bnWhitelist§8] §eLa whitelist está vacía"), run(console, "list"));
        say("add Steve");
        say("add Alex");
        List<String> lines = run(console, "list");
        // A header, one row per player in the order added and lowercased as saved, and a total: 2
        // players give 4 lines.
        assertEquals(4, lines.size());
        assertTrue(lines.get(0).contains("Jugadores en la whitelist"));
        assertEquals("§7- §fsteve", lines.get(1));
        assertEquals("§7- §falex", lines.get(2));
        assertEquals("§aTotal: §f2", lines.get(3));
    }

    @Test
    void reloadSeesHandEditsAndKeepsLaterChanges() throws Exception {
        edit("config.yml", "whitelist-enabled: true\nplayers: [zoe]\n");
        File messages = new File(folder, "messages.yml");
        // Changing the reload reply proves that messages.yml is reread too, not only config.yml.
        edit("messages.yml", Files.readString(messages.toPath()).replace("Configuración y mensajes", "Todo"));
        assertTrue(say("reload").endsWith("§aTodo recargados"));
        assertEquals(PlayerLoginEvent.Result.KICK_WHITELIST, ConsoleServer.join(new Player("Alex", false)).getResult());
        say("add Bob");
        // Bob is saved next to zoe and the flag stays true, so a save after reload writes the
        // reloaded values.
        assertEquals(List.of("zoe", "bob"), saved().getStringList("players"));
        assertTrue(saved().getBoolean("whitelist-enabled", false));
    }

    @Test
    void cleanupReportsRemovedCount() {
        say("add Steve");
        say("add Alex");
        // Neither player has joined; both are removed and the reply reports 2.
        assertTrue(say("cleanup").contains("§f2 §ajugadores eliminados"));
        assertEquals(List.of(), saved().getStringList("players"));
    }

    @Test
    void addallAddsOnlyNewOnlinePlayers() throws Exception {
        ConsoleServer.join(new Player("Steve", false));
        ConsoleServer.join(new Player("Alex", false));
        say("add steve");
        // Steve and Alex are online and steve is already saved, so only alex is added and the
        // reply reports 1.
        assertTrue(say("addall").endsWith("§f1"));
        assertEquals(List.of("steve", "alex"), saved().getStringList("players"));
    }

    @Test
    void dispatchUnknownPermissionAndCase() throws Exception {
        // An unknown subcommand is echoed as typed, while known ones match in any case, as ADD
        // shows below.
        assertTrue(say("FOO").contains("Subcomando desconocido: §fFOO"));
        Recorder alex = new Recorder("Alex", false);
        // A player who is not op lacks permission, so nothing is saved.
        assertTrue(String.join("", run(alex, "add Alex")).contains("No tienes permiso"));
        assertEquals(List.of(), saved().getStringList("players"));
        say("ADD Alex");
        assertEquals(List.of("alex"), saved().getStringList("players"));
    }

    @Test
    void loginKicksOnlyMissingNamesWhileEnabled() throws Exception {
        say("add steve");
        say("enable");
        PlayerLoginEvent kicked = ConsoleServer.join(new Player("Alex", false));
        assertEquals(PlayerLoginEvent.Result.KICK_WHITELIST, kicked.getResult());
        assertEquals("§cNo estás en la whitelist de este servidor\n§7Pide a un administrador que te añada",
                kicked.getKickMessage());
        // STEVE gets in because the saved steve matches ignoring case.
        assertEquals(PlayerLoginEvent.Result.ALLOWED, ConsoleServer.join(new Player("STEVE", false)).getResult());
        say("disable");
        assertEquals(PlayerLoginEvent.Result.ALLOWED, ConsoleServer.join(new Player("Alex", false)).getResult());
    }

    @Test
    void tabCompletesSubcommandsThenOnlineNames() throws Exception {
        ConsoleServer.join(new Player("Steve", false));
        ConsoleServer.join(new Player("Alex", false));
        var command = plugin.getCommand("nwhitelist");
        // "re" gives remove and reload in the subcommand list's order; "st" gives only Steve, in
        // his own spelling; list takes no names, so nothing is offered.
        assertEquals(List.of("remove", "reload"), command.tabComplete(console, "nwhitelist", new String[] {"re"}));
        assertEquals(List.of("Steve"), command.tabComplete(console, "nwhitelist", new String[] {"add", "st"}));
        assertEquals(List.of(), command.tabComplete(console, "nwhitelist", new String[] {"list", ""}));
    }
}
