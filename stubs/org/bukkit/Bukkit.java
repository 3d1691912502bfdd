// Bukkit stand-in; it also starts and hosts the plug-in.
package org.bukkit;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Bukkit has no such method; each call here replaces the plug-in manager and scheduler,
	 * dropping listeners and tasks from any earlier start.
	 */
	public static JavaPlugin start() throws Exception {
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	// Stands Steve at x y z; each line of input is a command he types, then one second passes.
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		Player steve = new Player("Steve", new Location(new World(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
		List<Location> shown = steve.particles;
		Scanner input = new Scanner(System.in);
		int tick = 0;
		while (input.hasNextLine()) {
			String line = input.nextLine();
			if (!line.isEmpty()) {
				pluginManager.callEvent(new PlayerCommandPreprocessEvent(steve, line));
			}
			for (int i = 0; i < 20; i++, tick++) {
				shown.clear();
				scheduler.tick();
				if (!shown.isEmpty()) {
					System.out.println("tick " + tick + ": " + shown.size() + " particles, " + shown.get(0) + " to " + shown.get(shown.size() - 1));
				}
			}
		}
		plugin.onDisable();
	}
}
