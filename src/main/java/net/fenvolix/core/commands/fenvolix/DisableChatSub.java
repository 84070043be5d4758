/*
 * Subcommand that flips one name in the chat manager's disabled-chat set, which is held on the
 * plug-in. A name already present is removed and reported enabled, and an absent name is added and
 * reported disabled. The name is the sender's own unless a second argument names an online player.
 * allowConsoleSender is false, and CoreTest checks that the console's help list leaves the
 * subcommand out.
 */
package net.fenvolix.core.commands.fenvolix;

import net.fenvolix.core.ChatManager;
import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles whether a player's chat, by default the sender's own, is disabled.
 */
public class DisableChatSub extends FenvolixCommand {

	@Override
	public String getName() {
		return "disablechat";
	}

	@Override
	public String getDescription() {
		return "Disable or enable the chat of yourself or a player.";
	}

	@Override
	public String getUsage() {
		return getName() + " [player]";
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
		String name = cs.getName();
		if (args.length > 1) {
			// getPlayerExact matches the whole name, ignoring case, among online players only; an
			// offline name gets the not-found message and the method returns true.
			Player target = Bukkit.getPlayerExact(args[1]);
			if (target == null) {
				F.msg(cs, "&c&l(!)&c Player not found.");
				return true;
			}
			// The chat manager keeps exact names, so the online player's own spelling is used.
			name = target.getName();
		}
		ChatManager chatManager = plugin.chatManager;
		// Testing before changing makes the call a toggle: running it twice on the same name
		// restores the first state.
		if (chatManager.disabledChatContains(name)) {
			chatManager.disabledChatRemovePlayer(name);
			F.msg(cs, "{prefix}The chat of &6" + name + "&e has been enabled!");
		} else {
			chatManager.disabledChatAddPlayer(name);
			F.msg(cs, "{prefix}The chat of &6" + name + "&e has been disabled!");
		}
		return true;
	}

}
