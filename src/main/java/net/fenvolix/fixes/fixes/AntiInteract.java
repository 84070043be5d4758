/*
 * Cancels interactions involving configured material names, checked against both the clicked block
 * and the item in the player's hand, and sends the player a notice.
 */
package net.fenvolix.fixes.fixes;

import java.util.List;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class AntiInteract implements Listener
{
	private Core plugin = Core.getPlugin();
	private List<String> antiInteracts;

	public AntiInteract(List<String> antiInteracts)
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
		this.antiInteracts = antiInteracts;
	}

	@EventHandler
	public void interact(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();

		// Left clicks on a block are exempt from the block check, so listed blocks can still be
		// hit, while the held-item check below applies to every action.
		if(p != null && e.getClickedBlock() != null && e.getAction() != Action.LEFT_CLICK_BLOCK)
			if(isAntiInteract(e.getClickedBlock().getType().name()))
			{
				e.setCancelled(true);
				F.msg(p, "&c&l(!)&c This is currently disabled.");
			}

		if(p != null && p.getItemInHand() != null)
			if(isAntiInteract(p.getItemInHand().getType().name()))
			{
				e.setCancelled(true);
				F.msg(p, "&c&l(!)&c This is currently disabled.");
			}
	}

	public boolean isAntiInteract(String s)
	{
		// Names are compared ignoring case, so "chest" matches CHEST.
		for(String s2 : antiInteracts)
			if(s.equalsIgnoreCase(s2))
				return true;
		return false;
	}

}
