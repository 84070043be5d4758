package org.bukkit.event.weather;
// Stand-in for Bukkit's WeatherChangeEvent.

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {

	private final boolean to;

	/**
	 * No world is kept; Bukkit's event also takes the World and offers getWorld().
	 */
	public WeatherChangeEvent(boolean to) {
		this.to = to;
	}

	public boolean toWeatherState() {
		return to;
	}
}
