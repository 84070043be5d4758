package org.bukkit.inventory;
// Stand-in for a Bukkit inventory: its slots, title and viewers.

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public class Inventory {

	private final ItemStack[] items;
	private final String title;
	private final List<HumanEntity> viewers = new ArrayList<>();

	/**
	 * The owner is ignored; Bukkit's Inventory is an interface whose getHolder() returns it.
	 */
	public Inventory(InventoryHolder owner, int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}
}
