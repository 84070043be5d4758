/*
 * Listener, registered on construction, that cancels at highest priority any command whose first
 * word holds a colon when the player is not an operator.
 */
package net.fenvolix.fixes.fixes;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Blocks non-ops from commands named with their plug-in, such as "/bukkit:plugins".
 */
public class AntiSyntax implements Listener
{
	private Core plugin = Core.getPlugin();

	public AntiSyntax()
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void cmd(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();

		if(p.isOp())
			return;

		// Only the first word is tested, so "/msg a:b" passes while "/bukkit:plugins" is blocked
		// and the player gets the disabled message.
		if(e.getMessage().split(" ")[0].contains(":"))
		{
			e.setCancelled(true);
			F.msg(p, "&c&l(!)&c This is currently disabled.");
		}
	}
}
