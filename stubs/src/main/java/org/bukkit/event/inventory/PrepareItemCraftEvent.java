package org.bukkit.event.inventory;
// Stand-in for Bukkit's PrepareItemCraftEvent.

import org.bukkit.inventory.CraftingInventory;

public class PrepareItemCraftEvent extends InventoryEvent {

	public PrepareItemCraftEvent(CraftingInventory what) {
		super(what);
	}

	@Override
	public CraftingInventory getInventory() {
		return (CraftingInventory) super.getInventory();
	}
}
