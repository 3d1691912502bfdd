// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.yaml.snakeyaml.Yaml;

/**
 * Stores parsed SnakeYAML data directly, unlike Bukkit, which rejects a null file and logs read
 * failures.
 */
public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			config.root = new Yaml().load(reader);
		} catch (IOException e) {
			// a missing file leaves it empty
		}
		return config;
	}
}
