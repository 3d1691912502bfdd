// Bukkit stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;

public class Player {

	public final List<String> messages = new ArrayList<>();
	public final List<Location> particles = new ArrayList<>();
	private final String name;
	private final Location location;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " gets: " + message);
	}

	/**
	 * Spawns nothing: ignores particle, offsets and speed, and records the location count times.
	 */
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		for (int i = 0; i < count; i++) {
			particles.add(location);
		}
	}
}
