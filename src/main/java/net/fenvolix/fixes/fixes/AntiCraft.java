/*
 * Hides crafting results that appear in a configured block list. When a recipe is prepared, it
 * empties the result slot and warns every player viewing the grid.
 */
package net.fenvolix.fixes.fixes;

import java.util.List;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class AntiCraft implements Listener
{
	private Core plugin = Core.getPlugin();
	private List<String> antiCrafts;

	public AntiCraft(List<String> antiCrafts)
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
		this.antiCrafts = antiCrafts;
	}

	@EventHandler
	public void onItemCraft(PrepareItemCraftEvent e)
	{
		ItemStack i = e.getInventory().getResult();

		if(shouldBlock(i))
		{
			e.getInventory().setResult(new ItemStack(Material.AIR));
			for(HumanEntity he : e.getViewers())
				if(he instanceof Player)
					F.msg(he, "&c&l(!)&c You can not craft this item.");
		}
	}

	public boolean shouldBlock(ItemStack i)
	{
		if(i == null)
			return false;
		if(i.getTypeId() == 0)
			return false;

		for(String s : antiCrafts)
		{
			// Builds the "id:data" form of the result. An entry matches that form exactly or the
			// bare id, so for an item with id 322 and data 1, "322:1" and "322" both match while
			// "322:0" does not.
			String data = Integer.toString(i.getTypeId()).concat(":").concat(Byte.toString(i.getData().getData()));

			if(s.equals(data))
				return true;
			if(s.equals(Integer.toString(i.getTypeId())))
				return true;
		}
		return false;
	}

}
