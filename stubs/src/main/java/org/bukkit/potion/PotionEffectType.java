package org.bukkit.potion;
// Stand-in for Bukkit's PotionEffectType, with the effect types used.

public class PotionEffectType {

	public static final PotionEffectType NIGHT_VISION = new PotionEffectType();

	private PotionEffectType() {
	}
}
