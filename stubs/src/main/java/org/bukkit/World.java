package org.bukkit;
// Stand-in for a Bukkit world: a storm flag that changes through WeatherChangeEvent.

import org.bukkit.event.weather.WeatherChangeEvent;

public class World {

	private boolean storm;

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean hasStorm) {
		WeatherChangeEvent event = new WeatherChangeEvent(hasStorm);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			storm = hasStorm;
		}
	}
}
