package org.bukkit.block;
// Stand-in for a Bukkit block: its material.

import org.bukkit.Material;

public class Block {

	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
