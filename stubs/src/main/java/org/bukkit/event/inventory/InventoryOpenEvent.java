package org.bukkit.event.inventory;
// Stand-in for Bukkit's InventoryOpenEvent.

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent extends InventoryEvent implements Cancellable {

	private final HumanEntity player;

	public InventoryOpenEvent(HumanEntity player, Inventory inventory) {
		super(inventory);
		this.player = player;
	}

	public final HumanEntity getPlayer() {
		return player;
	}
}
