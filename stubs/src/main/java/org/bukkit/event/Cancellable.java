package org.bukkit.event;
// Stand-in for Bukkit's Cancellable: events that handlers may cancel.

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
