/*
 * Shows the particle named like this constant at one location to each given player.
 */
package de.priravex.chunkclaim.utils;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public enum PluginUtils {

	FIREWORKS_SPARK;

	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location location, Player... players) {
		for (Player player : players) {
			// valueOf throws when Particle has no such name.
			player.spawnParticle(Particle.valueOf(name()), location, amount, offsetX, offsetY, offsetZ, speed);
		}
	}
}
