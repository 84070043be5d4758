package org.bukkit.potion;
// Stand-in for Bukkit's PotionEffect: its type, the only part the host keeps.

public class PotionEffect {

	private final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
