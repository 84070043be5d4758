/*
 * Subcommand like broadcast but without the {prefix} token: the words after the subcommand name
 * are joined with single spaces and passed straight to F.broadcast.
 */
package net.fenvolix.core.commands.fenvolix;

import java.util.Arrays;

import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.command.CommandSender;

/**
 * Broadcasts a message as it is, with its colour codes translated.
 */
public class BroadcastrawSub extends FenvolixCommand {

	@Override
	public String getName() {
		return "broadcastraw";
	}

	@Override
	public String getDescription() {
		return "Broadcast a message without the prefix.";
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
		// With only the subcommand name there is no message, so false is returned and nothing is
		// sent.
		if (args.length < 2) {
			return false;
		}
		// Example: args [broadcastraw, &aHello, world] send "&aHello world" with no prefix.
		F.broadcast(String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
		return true;
	}

}
