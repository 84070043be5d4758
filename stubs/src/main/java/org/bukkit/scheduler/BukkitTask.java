package org.bukkit.scheduler;
// Stand-in for Bukkit's BukkitTask: a task that runs on given ticks until cancelled.

public class BukkitTask {

	final Runnable task;
	final long period;
	long nextRun;
	private boolean cancelled;

	BukkitTask(Runnable task, long nextRun, long period) {
		this.task = task;
		this.nextRun = nextRun;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}

	boolean isCancelled() {
		return cancelled;
	}
}
