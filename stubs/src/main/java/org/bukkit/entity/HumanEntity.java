package org.bukkit.entity;
// Stand-in for Bukkit's HumanEntity.

public class HumanEntity extends Entity {

	public HumanEntity(String name) {
		super(name);
	}
}
