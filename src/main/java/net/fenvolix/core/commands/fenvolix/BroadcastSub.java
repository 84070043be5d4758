/*
 * Subcommand that broadcasts the words after its own name with the {prefix} token in front; the
 * test grants fenvolix.command.broadcast, the base plus the name.
 */
package net.fenvolix.core.commands.fenvolix;

import java.util.Arrays;

import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.command.CommandSender;

/**
 * Broadcasts a message behind the prefix.
 */
public class BroadcastSub extends FenvolixCommand {

	@Override
	public String getName() {
		return "broadcast";
	}

	@Override
	public String getDescription() {
		return "Broadcast a message to the server.";
	}

	@Override
	public String getUsage() {
		return getName() + " <message>";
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
		// args[0] is the subcommand itself, so the message starts at args[1].
		if (args.length < 2) {
			return false;
		}
		// Example: args [broadcast, Hi, all] are joined from index 1 and sent as "{prefix}Hi all".
		F.broadcast("{prefix}" + String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
		return true;
	}

}
