/*
 * Listener that registers itself on construction and cancels the portal event of any experience
 * orb; other entities pass, as FixesTest checks.
 */
package net.fenvolix.fixes.fixes;

import net.fenvolix.Core;

import org.bukkit.Bukkit;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPortalEvent;

/**
 * Keeps experience orbs out of portals, where they would be duplicated.
 */
public class AntiExpPortalDupe implements Listener
{
	private Core plugin = Core.getPlugin();

	public AntiExpPortalDupe()
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void portal(EntityPortalEvent e)
	{
		if(e.getEntity() instanceof ExperienceOrb)
			e.setCancelled(true);
	}
}
