/*
 * Cancels commands from non-op players when the typed command begins with any configured entry,
 * and tells the player the command is disabled.
 */
package net.fenvolix.fixes.fixes;

import java.util.List;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class AntiCommand implements Listener
{
	private Core plugin = Core.getPlugin();
	private List<String> antiCommands;

	public AntiCommand(List<String> antiCommands)
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
		this.antiCommands = antiCommands;
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void cmd(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();
		String msg = e.getMessage();

		if(p == null || msg == null)
			return;

		if(isAntiCommand(msg))
		{
			if(p.isOp())
				return;
			e.setCancelled(true);
			F.msg(p, "&c&l(!)&c This is currently disabled.");
		}
	}

	public boolean isAntiCommand(String s)
	{
		// Slashes are stripped from both sides and the message is lowercased before a prefix test,
		// so the entry "home" blocks "/Home" and also "/homes".
		for(String s2 : antiCommands)
			if(s.replace("/", "").toLowerCase().startsWith(s2.replace("/", "")))
				return true;
		return false;
	}

}
