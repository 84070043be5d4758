package net.fenvolix.core.commands.fenvolix;

import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.command.CommandSender;

/**
 * Pushes every online player's chat out of sight with blank lines.
 */
public class ClearChatSub extends FenvolixCommand {

	@Override
	public String getName() {
		return "clearchat";
	}

	@Override
	public String getDescription() {
		return "Clear the chat of every player.";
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
		// A hundred lines fill the chat window even when it is scrolled up.
		for (int i = 0; i < 100; i++) {
			// The blank lines go through F.playerBroadcast; the notice below goes through
			// F.broadcast.
			F.playerBroadcast("");
		}
		// Sent after the blank lines so it stays at the bottom of the window. From the console,
		// cs.getName() gives the console's name.
		F.broadcast("{prefix}The chat has been cleared by &6" + cs.getName() + "&e.");
		return true;
	}

}
