/*
 * Opens an empty 54-slot inventory titled Trash for the player; this class keeps no reference to
 * it.
 */
package net.fenvolix.core.commands;

import net.fenvolix.core.commands.handlers.CustomCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TrashCommand extends CustomCommand {

	@Override
	public String getName() {
		return "trash";
	}

	@Override
	public String getUsage() {
		return "/" + getName();
	}

	@Override
	public String getPermission() {
		// Null makes CmdExecutor skip the permission check, so any player may use /trash.
		return null;
	}

	@Override
	public boolean allowConsoleSender() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
	
	
	@Override
	public boolean onCommand(CommandSender cs, String label, String[] args) {
		Player p = (Player) cs;
		// 9*6 gives six rows of nine slots; a null holder ties the inventory to no block or
		// entity.
		Inventory inv = Bukkit.createInventory(null, 9*6, "Trash");
		p.openInventory(inv);
		return true;
	}

}
