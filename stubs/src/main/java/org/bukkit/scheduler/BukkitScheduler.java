package org.bukkit.scheduler;
// Stand-in for Bukkit's scheduler: ticks advance only when the host steps them.

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public void cancelAllTasks() {
		for (BukkitTask task : tasks) {
			task.cancel();
		}
	}

	/** Host: one server tick; every task due now runs, and a repeating one is due again after its period. */
	public void tick() {
		currentTick++;
		tasks.removeIf(BukkitTask::isCancelled);
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (!task.isCancelled() && task.nextRun <= currentTick) {
				task.task.run();
				// Period 0 runs once here; Bukkit repeats it every tick.
				task.nextRun = task.period > 0 ? currentTick + task.period : Long.MAX_VALUE;
			}
		}
	}
}
