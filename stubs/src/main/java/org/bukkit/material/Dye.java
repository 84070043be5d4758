package org.bukkit.material;
// Stand-in for Bukkit's Dye: ink sack whose data value is the dye colour.

import org.bukkit.DyeColor;
import org.bukkit.Material;

public class Dye extends MaterialData {

	public Dye() {
		super(Material.INK_SACK, (byte) 0);
	}

	public void setColor(DyeColor color) {
		setData(color.getDyeData());
	}
}
