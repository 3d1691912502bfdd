/*
 * Watches typed commands and, on a town claim command, shows the player the edges of the chunk
 * they stand in. It can first send chat lines with the coordinates, then starts four repeating
 * tasks that draw particle lines along the chunk's four sides. taskList tracks those tasks per
 * player, so repeating the command restarts the outline instead of stacking copies.
 */
package de.priravex.chunkclaim.listener;

import de.priravex.chunkclaim.Main;
import de.priravex.chunkclaim.utils.PluginUtils;
import de.priravex.chunkclaim.utils.Prefixes;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerListener implements Listener {

	/**
	 * Keys are the player name plus an edge number 1 to 4, and values are scheduler task ids; a
	 * task removes its own entry after its fifth run.
	 */
	HashMap<String, Integer> taskList = new HashMap<String, Integer>();
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {

		boolean chatmessage = Main.getInstance().getConfig().getBoolean("Chatmessages");
		
		final Player p = e.getPlayer();
		// Lowercased so that "/T Claim" also matches; the prefix test also accepts longer commands
		// that start with these words.
		String command = e.getMessage().toLowerCase();
		
		if (command.startsWith("/t claim") || command.startsWith("/town claim")) {
			
			Chunk chunk = p.getLocation().getChunk();

			// Chunks are 16 blocks wide: chunk (-2, 3) gives xLow -32, zLow 48, xHigh -16 and
			// zHigh 64, so the high values are the first block of the next chunk.
			int xLow = chunk.getX() * 16;
			int zLow = chunk.getZ() * 16;

			int xHigh = (xLow + 16);
			int zHigh = (zLow + 16);

			if (chatmessage) {
				p.sendMessage(Prefixes.system + Main.getMessage("ClaimMessage-1").replace("%X%", chunk.getX() + "").replace("%Z%", chunk.getZ() + "").replace("%xlow%", xLow + "").replace("%zlow%", zLow + "").replace("%xhigh%", xHigh + "").replace("%zhigh%", zHigh + ""));
				p.sendMessage(Main.getMessage("ClaimMessage-2").replace("%X%", chunk.getX() + "").replace("%Z%", chunk.getZ() + "").replace("%xlow%", xLow + "").replace("%zlow%", zLow + "").replace("%xhigh%", xHigh + "").replace("%zhigh%", zHigh + ""));
			}
			
			final World world = p.getWorld();
			// Each line is drawn at five heights, from the player's block y up to y + 4.
			final int y = p.getLocation().getBlockY();

			// Cancelling an outline still running for this edge keeps two tasks from drawing it at
			// once and from losing a task id in the map.
			if (taskList.containsKey(p.getName() + "1")) {
				Bukkit.getScheduler().cancelTask(taskList.get(p.getName() + "1"));
			}
			
			// Starts with no delay and repeats every 20 ticks; the task counts its runs and
			// cancels itself after the fifth, so an outline lasts about five seconds.
			taskList.put(p.getName() + "1", Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
				
				int time = 0;
				
				@Override
				public void run() {
					
					// Draws the side at z = zLow, with x going from xLow to xLow + 16 inclusive,
					// which is 17 positions.
					for(int i = xLow; i <= xLow + 16; i++) {
						for(int blockY = y; blockY <= y + 4; blockY++) {
							PluginUtils.FIREWORKS_SPARK.display(0, 0, 0, 0, 1, new Location(world, i, blockY, zLow), p);
						}
					}
					
					time++;
					if(time == 5) {
						// The id comes from the map because the runnable does not hold its own
						// task id.
						int taskId = taskList.get(p.getName() + "1");
						taskList.remove(p.getName() + "1");
						Bukkit.getScheduler().cancelTask(taskId);
					}
				}
			}, 0, 20));
			
			if (taskList.containsKey(p.getName() + "2")) {
				Bukkit.getScheduler().cancelTask(taskList.get(p.getName() + "2"));
			}
			
			taskList.put(p.getName() + "2", Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
				
				int time = 0;
				
				@Override
				public void run() {
					
					// Draws the side at x = xLow, with z going from zLow to zLow + 16.
					for(int i = zLow; i <= zLow + 16; i++) {
						for(int blockY = y; blockY <= y + 4; blockY++) {
							PluginUtils.FIREWORKS_SPARK.display(0, 0, 0, 0, 1, new Location(world, xLow, blockY, i), p);
						}
					}
					
					time++;
					if(time == 5) {
						int taskId = taskList.get(p.getName() + "2");
						taskList.remove(p.getName() + "2");
						Bukkit.getScheduler().cancelTask(taskId);
					}
				}
			}, 0, 20));
			
			if (taskList.containsKey(p.getName() + "3")) {
				Bukkit.getScheduler().cancelTask(taskList.get(p.getName() + "3"));
			}
			
			taskList.put(p.getName() + "3", Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
				
				int time = 0;
				
				@Override
				public void run() {
					
					for(int i = xLow; i <= xLow + 16; i++) {
						for(int blockY = y; blockY <= y + 4; blockY++) {
							// Draws the opposite side, at z = zHigh.
							PluginUtils.FIREWORKS_SPARK.display(0, 0, 0, 0, 1, new Location(world, i, blockY, zHigh), p);
						}
					}
							
					time++;
					if(time == 5) {
						int taskId = taskList.get(p.getName() + "3");
						taskList.remove(p.getName() + "3");
						Bukkit.getScheduler().cancelTask(taskId);
					}
				}
			}, 0, 20));
			
			if (taskList.containsKey(p.getName() + "4")) {
				Bukkit.getScheduler().cancelTask(taskList.get(p.getName() + "4"));
			}
			
			taskList.put(p.getName() + "4", Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
				
				int time = 0;
				
				@Override
				public void run() {
					
					for(int i = zLow; i <= zLow + 16; i++) {
						for(int blockY = y; blockY <= y + 4; blockY++) {
							// Draws the last side, at x = xHigh.
							PluginUtils.FIREWORKS_SPARK.display(0, 0, 0, 0, 1, new Location(world, xHigh, blockY, i), p);
						}
					}
					
					time++;
					if(time == 5) {
						int taskId = taskList.get(p.getName() + "4");
						taskList.remove(p.getName() + "4");
						Bukkit.getScheduler().cancelTask(taskId);
					}
				}
			}, 0, 20));
		}
	}		
}
