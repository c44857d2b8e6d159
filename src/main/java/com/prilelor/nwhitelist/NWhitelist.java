/*
 * Boots the plugin: copies the bundled config.yml and messages.yml into the data folder, builds
 * the shared MessageUtils and WhitelistManager, then hooks up the nwhitelist command and a join
 * listener. Command handlers read both helpers back through the getters, so the fields must be set
 * before the command is registered.
 */
package com.prilelor.nwhitelist;

import com.prilelor.nwhitelist.commands.MainCommand;
import com.prilelor.nwhitelist.commands.WhitelistTabCompleter;
import com.prilelor.nwhitelist.listeners.PlayerJoinListener;
import com.prilelor.nwhitelist.utils.MessageUtils;
import com.prilelor.nwhitelist.utils.WhitelistManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class NWhitelist extends JavaPlugin {

    private WhitelistManager whitelistManager;
    private MessageUtils messageUtils;

    @Override
    public void onEnable() {
        // Any exception during startup is caught below, logged, and followed by disabling the
        // plugin.
        try {
            // Verificar existencia de la carpeta de datos
            if (!getDataFolder().exists()) {
                getDataFolder().mkdirs();
            }

            // Crear y cargar archivos de configuración
            saveResource("config.yml", false);
            // With replace set to false, files already in the data folder are kept, so edits
            // survive a restart.
            saveResource("messages.yml", false);

            // Inicializar utilidades
            messageUtils = new MessageUtils(this);
            whitelistManager = new WhitelistManager(this);

            // Verificar comando
            if (getCommand("nwhitelist") == null) {
                // getCommand returns null when plugin.yml does not declare the command.
                getLogger().severe("No se pudo registrar el comando principal!");
                setEnabled(false);
                return;
            }

            // Registrar comando y tab completer
            getCommand("nwhitelist").setExecutor(new MainCommand(this));
            getCommand("nwhitelist").setTabCompleter(new WhitelistTabCompleter());

            // Registrar listener de conexión
            Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this), this);

            getLogger().info("nWhitelist v" + getDescription().getVersion() + " activado correctamente");
        } catch (Exception e) {
            getLogger().severe("Error al iniciar nWhitelist:");
            e.printStackTrace();
            setEnabled(false);
        }
    }

    @Override
    public void onDisable() {
        getLogger().info("nWhitelist desactivado");
    }

    public WhitelistManager getWhitelistManager() {
        return whitelistManager;
    }

    public MessageUtils getMessageUtils() {
        return messageUtils;
    }
}
