/*
 * Subcommand that finds args[1] as an exact online name and hands the remaining words to that
 * player's chat. The server then handles them as if that player typed them, with the player's own
 * permissions for commands. The console may run it too.
 */
package net.fenvolix.core.commands.fenvolix;

import java.util.Arrays;

import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Makes an online player chat the message as if typed, so a message starting with "/" runs as their command.
 */
public class TalkSub extends FenvolixCommand {

	@Override
	public String getName() {
		return "talk";
	}

	@Override
	public String getDescription() {
		return "Make a player say a message or run a command.";
	}

	@Override
	public String getUsage() {
		return getName() + " <player> <message>";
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
		// Needs a name and at least one word of message; with fewer it returns false.
		if (args.length < 3) {
			return false;
		}
		Player target = Bukkit.getPlayerExact(args[1]);
		// An offline or misspelt name gets the not-found message and the method still returns
		// true.
		if (target == null) {
			F.msg(cs, "&c&l(!)&c Player not found.");
			return true;
		}
		// Example: [talk, Player1, /spawn, now] makes Player1 send "/spawn now", which runs as
		// their command.
		target.chat(String.join(" ", Arrays.copyOfRange(args, 2, args.length)));
		return true;
	}

}
