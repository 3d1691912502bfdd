/*
 * Plugin entry point that stores itself as a static instance, registers the command listener,
 * writes the default config if missing, and caches the system chat prefix. getMessage serves
 * language-specific text from config.yml to the rest of the plugin.
 */
package de.priravex.chunkclaim;

import de.priravex.chunkclaim.listener.PlayerListener;
import de.priravex.chunkclaim.utils.Prefixes;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set first in onEnable so that getMessage and the listener can reach the plugin.
	 */
	public static Main instance;
	public static String lang;
	public static File file = null;
	public static FileConfiguration cfg = null;

	@Override
	public void onEnable() {
		instance = this;
		initializeListener();
		initializeFiles();
		// Must follow initializeFiles, because getMessage reads config.yml from disk and the file
		// must exist by then.
		Prefixes.system = getMessage("Prefix_System");
		Bukkit.getLogger().info("Towny-ChunkClaim (by Kestrel) enabled!");
	}

	@Override
	public void onDisable() {
		Bukkit.getLogger().info("Towny-ChunkClaim (by Kestrel) disabled!");
	}

	public static Main getInstance() {
		return instance;
	}

	private void initializeListener() {
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
	}

	private void initializeFiles() {
		saveDefaultConfig();
	}
	
	/**
	 * Re-reads config.yml on every call, so edits apply without a reload; Language "en" with key
	 * "Prefix_System" reads Lang.en.Prefix_System and turns & codes into colours.
	 */
	public static String getMessage(String message) {
		
		file = new File(Main.getInstance().getDataFolder(), "config.yml");
		cfg = YamlConfiguration.loadConfiguration(file);
		
		lang = cfg.getString("Language");
		return ChatColor.translateAlternateColorCodes('&', cfg.getString("Lang." + lang + "." + message));
	}
}
