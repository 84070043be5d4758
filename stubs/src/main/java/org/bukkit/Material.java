package org.bukkit;
// Stand-in for Bukkit's Material: the materials the plug-in and its tests use, with their real ids.

public enum Material {
	AIR(0), STONE(1), CHEST(54), ENCHANTMENT_TABLE(116), FLINT_AND_STEEL(259), GOLDEN_APPLE(322), INK_SACK(351), POTION(373), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
