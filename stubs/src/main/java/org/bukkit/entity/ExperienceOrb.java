package org.bukkit.entity;
// Stand-in for Bukkit's experience orb entity.

public class ExperienceOrb extends Entity {

	public ExperienceOrb() {
		super("Experience Orb");
	}
}
