/*
 * Registers itself with the plugin manager when constructed and handles three player events. Join
 * and quit messages are suppressed by setting them to null. During a reboot, non-op players are
 * refused at login once the shared reboot countdown drops below 30.
 */
package net.fenvolix.core.listeners;

import net.fenvolix.Core;
import net.fenvolix.core.commands.fenvolix.RebootingSub;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinListener implements Listener
{
	
	public JoinListener()
	{
		Bukkit.getPluginManager().registerEvents(this, Core.getPlugin());
	}
	
	@EventHandler
	public void quitEvent(PlayerQuitEvent e)
	{
		e.setQuitMessage(null);
	}
	
	@EventHandler
	public void JoinEvent(PlayerJoinEvent e)
	{
		e.setJoinMessage(null);
	}

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void RebootingJoin(PlayerLoginEvent event) {
		if (RebootingSub.rebooting) {
			// Ops always get in. A non-op is refused only while the reboot flag is set and time is
			// under 30, so a time of 29 refuses the player and 30 admits them.
			if (!event.getPlayer().isOp() && RebootingSub.time < 30) {
				event.disallow(PlayerLoginEvent.Result.KICK_OTHER, F.color("&eWe are currently &6rebooting&e the server!"));
			}
		}
	}
	
}
