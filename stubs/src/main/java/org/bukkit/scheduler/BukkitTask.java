package org.bukkit.scheduler;
// Stand-in for Bukkit's BukkitTask: a task that runs on given ticks until cancelled.

public class BukkitTask {

	private final int taskId;
	final Runnable task;
	final long period;
	long nextRun;
	private boolean cancelled;

	BukkitTask(int taskId, Runnable task, long nextRun, long period) {
		this.taskId = taskId;
		this.task = task;
		this.nextRun = nextRun;
		this.period = period;
	}

	public int getTaskId() {
		return taskId;
	}

	public void cancel() {
		cancelled = true;
	}

	boolean isCancelled() {
		return cancelled;
	}
}
