/*
 * Lets a player run /ragequit so that the console issues a one-minute tempban on that player.
 */
package net.fenvolix.core.commands;

import net.fenvolix.core.commands.handlers.CustomCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RagequitCommand extends CustomCommand {

	@Override
	public String getName() {
		return "ragequit";
	}

	@Override
	public String getUsage() {
		return "/" + getName();
	}

	@Override
	public String getPermission() {
		return PERMISSION_BASE + getName();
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

		// Sent as the console, so the player needs only fenvolix.command.ragequit and no right to
		// tempban itself.
		Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "tempban " + p.getName() + " 1m RAGE QUIT");
		return true;
	}

}
