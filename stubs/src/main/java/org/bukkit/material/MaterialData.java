package org.bukkit.material;
// Stand-in for Bukkit's MaterialData: a material with its data value.

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {

	private final Material type;
	private byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	/** An item of this material and data; its amount is 0, as in Bukkit. */
	public ItemStack toItemStack() {
		return new ItemStack(type, 0, data);
	}
}
