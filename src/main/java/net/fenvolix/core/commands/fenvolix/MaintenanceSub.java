/*
 * Subcommand that kicks each online player lacking fenvolix.staff and counts the kicks. It then
 * sends one summary line to everyone still online, and also to the sender when that sender is not
 * a player.
 */
package net.fenvolix.core.commands.fenvolix;

import java.util.ArrayList;

import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kicks every online player who is not staff, and tells the staff who stay.
 */
public class MaintenanceSub extends FenvolixCommand {

	@Override
	public String getName() {
		return "maintenance";
	}

	@Override
	public String getDescription() {
		return "Kick every player who is not staff.";
	}

	@Override
	public String getUsage() {
		return getName();
	}

	@Override
	public String getPermission() {
		return PERMISSION_BASE + getName();
	}

	@Override
	public boolean allowConsoleSender() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean onCommand(CommandSender cs, String label, String[] args) {
		int kicked = 0;
		// A copy, since kicking changes the online list.
		for (Player p : new ArrayList<>(Bukkit.getOnlinePlayers())) {
			if (!F.hasPermission(p, "fenvolix.staff")) {
				p.kickPlayer(F.color("&eThe server is now in &6maintenance&e, try later again!"));
				kicked++;
			}
		}
		// The count covers only this run, e.g. 7 online with 2 staff gives "5 players kicked".
		String message = "{prefix}Maintenance: &6" + kicked + "&e players kicked.";
		for (Player p : Bukkit.getOnlinePlayers()) {
			F.msg(p, message);
		}
		// A player sender who stayed online already got the line in the loop; a console sender is
		// not among online players, so it is told here.
		if (!(cs instanceof Player)) {
			F.msg(cs, message);
		}
		return true;
	}

}
