package org.bukkit.event.inventory;
// Stand-in for Bukkit's InventoryClickEvent: a click on one slot of the clicked inventory.

import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {

	private final Inventory clicked;
	private final int slot;

	public InventoryClickEvent(Inventory top, Inventory clicked, int slot) {
		super(top);
		this.clicked = clicked;
		this.slot = slot;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}
}
