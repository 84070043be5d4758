package org.bukkit.event;
// Stand-in for Bukkit's EventPriority, in the order handlers are called.

public enum EventPriority {
	/**
	 * Bukkit also has LOWEST, LOW and HIGH among these.
	 */
	NORMAL, HIGHEST, MONITOR
}
