package net.fenvolix.core.listeners;

import java.util.ArrayList;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.EnchantingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Dye;

/**
 * Tracks open enchanting inventories that were pre-filled, so their lapis can be removed and never
 * carried away.
 */
public class LapisEnchant implements Listener
{
	private Core plugin = Core.getPlugin();
	public static ArrayList<EnchantingInventory> inventories;
	public static boolean lapisEnchant = false;
	private ItemStack lapis;
	
	/*
	 * The basics:
	 * 
	 * This class will check if the player opening the enchantment table has permission.
	 * If he does, it sets the second slot with some lapis lazuli.
	 * After the enchantment, it will put the lapis back into the slot.
	 */
	
	public LapisEnchant enable()
	{
		// The list is static and only created here, so the handlers fail until enable() has run.
		inventories = new ArrayList<EnchantingInventory>();
		Bukkit.getPluginManager().registerEvents(this, plugin);
		
		Dye d = new Dye();
		d.setColor(DyeColor.BLUE);
		
		// A stack of 64 blue dye, which is what an enchanting table takes as lapis.
		this.lapis = d.toItemStack();
		this.lapis.setAmount(64);
		
		lapisEnchant = true;
		return this;
	}
	
	/**
	 * Empties slot 1 of every tracked table, so no free lapis is left behind.
	 */
	public void disable()
	{
		if(lapisEnchant)
		{
			for(EnchantingInventory ei : inventories)
				ei.setItem(1, null);
		}
	}
	
	@EventHandler
	public void openInventoryEvent(InventoryOpenEvent e)
	{
		Player p = (Player) e.getPlayer();
		Inventory i = e.getInventory();
		
		// Slot 1 is the lapis slot; it is filled only for players with the autolapis permission.
		if(i instanceof EnchantingInventory && F.hasPermission(p, "fenvolix.autolapis"))
		{
			i.setItem(1, lapis);
			inventories.add((EnchantingInventory) i);
		}
	}
	
	@EventHandler
	public void closeInventoryEvent(InventoryCloseEvent e)
	{
		Inventory i = e.getInventory();
		
		// Clearing the slot before the player's inventory sees the close keeps the free lapis from
		// being kept.
		if(i instanceof EnchantingInventory && inventories.contains(i))
		{
			i.setItem(1, null);
			inventories.remove(i);
		}
	}
	
	@EventHandler
	public void inventoryClickEvent(InventoryClickEvent e)
	{
		Inventory i = e.getClickedInventory();	
		
		if(i instanceof EnchantingInventory && inventories.contains(i))
		{
			// Stops tracked players from taking the free lapis out of slot 1.
			if(e.getSlot() == 1)
				e.setCancelled(true);
		}
		
		// A double-click with lapis on the cursor, in either inventory, would collect slot 1 too.
		if(e.getAction() == InventoryAction.COLLECT_TO_CURSOR && inventories.contains(e.getInventory()) && F.compareItemStacks(e.getCursor(), lapis, false))
			e.setCancelled(true);
	}
	
	@EventHandler
	public void enchantItemEvent(EnchantItemEvent e)
	{
		Inventory i = e.getInventory();
		
		// The enchant uses up lapis, so the slot is refilled to a full stack.
		if(inventories.contains(i))
			e.getInventory().setItem(1, lapis);
	}

}
