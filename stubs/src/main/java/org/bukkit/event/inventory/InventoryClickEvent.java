package org.bukkit.event.inventory;
// Stand-in for Bukkit's InventoryClickEvent: a click on one slot of the clicked inventory, with
// what it does and the item on the player's cursor.

import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {

	private final Inventory clicked;
	private final int slot;
	private final InventoryAction action;
	private final ItemStack cursor;

	public InventoryClickEvent(Inventory top, Inventory clicked, int slot, InventoryAction action, ItemStack cursor) {
		super(top);
		this.clicked = clicked;
		this.slot = slot;
		this.action = action;
		this.cursor = cursor;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}

	public InventoryAction getAction() {
		return action;
	}

	public ItemStack getCursor() {
		return cursor;
	}
}
