package org.bukkit.inventory;
// Stand-in for a crafting inventory: slot 0 holds the result.

public class CraftingInventory extends Inventory {

	public CraftingInventory() {
		super(null, 10, "Crafting");
	}

	public ItemStack getResult() {
		return getItem(0);
	}

	public void setResult(ItemStack newResult) {
		setItem(0, newResult);
	}
}
