// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	// Per task: the tick of its next run, its period.
	private final Map<Integer, long[]> times = new HashMap<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, task);
		times.put(lastId, new long[] {currentTick + delay, period});
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/**
	 * Bukkit's scheduler has no tick, as the server drives it; here due tasks run in scheduling
	 * order.
	 */
	public void tick() {
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			long[] time = times.get(id);
			if (tasks.containsKey(id) && time[0] <= currentTick) {
				time[0] = currentTick + time[1];
				tasks.get(id).run();
			}
		}
		currentTick++;
	}
}
