package org.bukkit.inventory;
// Stand-in for an enchanting table's inventory: slot 0 the item, slot 1 the lapis.

public class EnchantingInventory extends Inventory {

	public EnchantingInventory() {
		super(null, 2, "Enchant");
	}
}
