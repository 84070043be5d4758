package org.bukkit.event.enchantment;
// Stand-in for Bukkit's EnchantItemEvent.

import org.bukkit.event.Cancellable;
import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.inventory.Inventory;

public class EnchantItemEvent extends InventoryEvent implements Cancellable {

	/**
	 * Only the inventory is kept; Bukkit's event also carries the enchanter, item, level cost and
	 * chosen enchantments.
	 */
	public EnchantItemEvent(Inventory inventory) {
		super(inventory);
	}
}
