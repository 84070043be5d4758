/*
 * Subcommand that announces a store purchase. args[1] is used as the buyer's name exactly as
 * typed, and every later word is joined into the package name.
 */
package net.fenvolix.core.commands.fenvolix;

import java.util.Arrays;

import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.command.CommandSender;

/**
 * The store's announcement that a player bought a package; the player need not be online.
 */
public class DonateSub extends FenvolixCommand {

	@Override
	public String getName() {
		return "donate";
	}

	@Override
	public String getDescription() {
		return "Announce a purchase from the store.";
	}

	@Override
	public String getUsage() {
		return getName() + " <player> <package>";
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
		// Needs the subcommand, a name and at least one package word; with fewer it returns false.
		if (args.length < 3) {
			return false;
		}
		// Example: [donate, Player1, VIP, Rank] gives "{prefix}&6Player1&e has bought &6VIP Rank&e
		// on the store!".
		F.broadcast("{prefix}&6" + args[1] + "&e has bought &6" + String.join(" ", Arrays.copyOfRange(args, 2, args.length)) + "&e on the store!");
		return true;
	}

}
