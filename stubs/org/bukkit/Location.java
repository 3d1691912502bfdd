// Bukkit stand-in.
package org.bukkit;

public class Location {

	private final World world;
	public final double x;
	public final double y;
	public final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public Chunk getChunk() {
		return new Chunk((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
	}

	@Override
	public String toString() {
		// Bukkit also prints world, yaw and pitch; here only x y z.
		return x + " " + y + " " + z;
	}
}
