package org.bukkit.event.inventory;
// Stand-in for Bukkit's InventoryEvent.

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public abstract class InventoryEvent extends Event {

	private final Inventory inventory;

	/**
	 * Wraps a bare inventory; Bukkit's event wraps an InventoryView and offers getView().
	 */
	public InventoryEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public List<HumanEntity> getViewers() {
		return inventory.getViewers();
	}
}
