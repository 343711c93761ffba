// Stand-in for the Bukkit API (not served here): runs tasks when the server has advanced their delay in ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> due = new ArrayList<Long>();
	private long tick;

	/**
	 * No task id is returned here, unlike in Bukkit.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		due.add(tick + delay);
	}

	public void tick() {
		tick++;
		for (int i = 0; i < tasks.size(); i++) {
			if (due.get(i) <= tick) {
				due.remove(i);
				tasks.remove(i--).run();
			}
		}
	}
}
