package org.bukkit.event;
// Stand-in for Bukkit's Event; it holds the cancelled flag that the events marked Cancellable expose.

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
