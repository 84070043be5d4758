package org.bukkit.command;
// Stand-in for Bukkit's PluginCommand: a plugin.yml command handed to its executor and tab completer.

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/** Runs the executor; when it returns false the usage from plugin.yml is sent. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, no permission test runs before the executor is called.
		if (executor == null || executor.onCommand(sender, this, label, args)) {
			return true;
		}
		if (!usage.isEmpty()) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return false;
	}

	/** Asks the tab completer; without one, or when it returns null, online player names match. */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> completions = completer == null ? null : completer.onTabComplete(sender, this, alias, args);
		if (completions == null) {
			completions = new ArrayList<>();
			String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getName().toLowerCase().startsWith(last)) {
					completions.add(player.getName());
				}
			}
		}
		return completions;
	}
}
