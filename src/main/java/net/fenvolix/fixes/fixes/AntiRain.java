/*
 * Keeps the weather clear: whenever any world is about to start raining, the change is cancelled
 * and storms are switched off in all loaded worlds.
 */
package net.fenvolix.fixes.fixes;

import net.fenvolix.Core;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class AntiRain implements Listener
{
	private Core plugin = Core.getPlugin();

	public AntiRain()
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void rain(WeatherChangeEvent e)
	{
		if(e.toWeatherState())
			for(World w : Bukkit.getServer().getWorlds())
			{
				e.setCancelled(true);
				w.setStorm(false);
			}
	}
}
