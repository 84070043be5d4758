package org.bukkit.inventory.meta;
// Stand-in for Bukkit's LeatherArmorMeta: the meta of dyed leather armour.

import org.bukkit.Color;

public abstract class LeatherArmorMeta extends ItemMeta {

	public abstract Color getColor();
}
