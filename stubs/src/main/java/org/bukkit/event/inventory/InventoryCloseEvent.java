package org.bukkit.event.inventory;
// Stand-in for Bukkit's InventoryCloseEvent.

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {

	private final HumanEntity player;

	public InventoryCloseEvent(HumanEntity player, Inventory inventory) {
		super(inventory);
		this.player = player;
	}

	public final HumanEntity getPlayer() {
		return player;
	}
}
