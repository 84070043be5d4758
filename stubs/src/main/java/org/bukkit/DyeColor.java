package org.bukkit;
// Stand-in for Bukkit's DyeColor, with the dye data value of each colour used.

public enum DyeColor {
	BLUE((byte) 0x4);

	private final byte dyeData;

	DyeColor(byte dyeData) {
		this.dyeData = dyeData;
	}

	public byte getDyeData() {
		return dyeData;
	}
}
