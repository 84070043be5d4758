package org.bukkit.event.inventory;
// Stand-in for Bukkit's InventoryAction: what a click does.

public enum InventoryAction {
	PICKUP_ALL,
	COLLECT_TO_CURSOR
}
