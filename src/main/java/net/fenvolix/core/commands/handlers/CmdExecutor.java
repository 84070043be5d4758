/*
 * Dispatches standalone plugin commands to CustomCommand objects: the constructor makes this the
 * executor of each command's plugin.yml entry, and onCommand looks up the matching object and runs
 * it after enabled, permission and console checks. One instance is shared through a static field.
 */
package net.fenvolix.core.commands.handlers;

import java.util.ArrayList;
import java.util.List;

import net.fenvolix.core.commands.NightVisionCommand;
import net.fenvolix.core.commands.RagequitCommand;
import net.fenvolix.core.commands.TrashCommand;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.EventHandler;

public class CmdExecutor implements CommandExecutor {

	/**
	 * Assigned first in the constructor so CustomCommand objects built during registration get
	 * this instance from getCmd.
	 */
	private static CmdExecutor executor;

	public static CmdExecutor getCmd() {
		return executor;
	}

	public List<CustomCommand> executors = new ArrayList<>();

	public CmdExecutor() {
		executor = this;

		registerCommand(new TrashCommand(), new NightVisionCommand(), new RagequitCommand());
	}

	@EventHandler
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		CustomCommand cmd = findExecutor(command.getName());
		// Requiring the label to equal the name ignores aliases: a call through an alias finds the
		// command but returns silently.
		if (cmd == null || !command.getLabel().equalsIgnoreCase(cmd.getName())) {
			return true;
		}

		if (!cmd.isEnabled()) {
			F.msg(cs, "&c&l(!)&c This command is currently disabled.");
			return true;
		}

		if (cmd.getPermission() != null && !F.hasPermission(cs, cmd.getPermission())) {
			F.msg(cs, "{noperm}");
			return true;
		}

		if (!cmd.allowConsoleSender() && (cs instanceof ConsoleCommandSender)) {
			F.msg(cs, "This command cannot be used from console.");
			return true;
		}

		// A false result falls through to the usage line.
		if (cmd.onCommand(cs, label, args)) {
			return true;
		}

		F.msg(cs, "{prefix}" + cmd.getUsage());
		return true;
	}

	public void registerCommand(CustomCommand... cmds) {
		for (CustomCommand cmd : cmds) {
			try {
				executors.add(cmd);
				try {
					// getPluginCommand gives null when the name is missing from plugin.yml; the
					// exception is logged, but the command stays in executors.
					Bukkit.getPluginCommand(cmd.getName()).setExecutor(this);
				} catch (Exception e) {
					F.error("Can not found /" + cmd.getName() + " in plugin.yml");
				}
			} catch (Exception e) {
				F.error("Can not register the command /" + cmd.getName());
				e.printStackTrace();
			}
		}
	}

	public CustomCommand findExecutor(String cmd) {
		for (CustomCommand sub : executors) {
			// Case-insensitive linear scan; with duplicate names the first registered wins.
			if (sub.getName().equalsIgnoreCase(cmd)) {
				return sub;
			}
		}
		return null;
	}
}
