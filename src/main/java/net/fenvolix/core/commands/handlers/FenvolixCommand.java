package net.fenvolix.core.commands.handlers;

import net.fenvolix.Core;

import org.bukkit.command.CommandSender;

/**
 * Contract for a subcommand of /fenvolix; the name is the first argument.
 */
public abstract class FenvolixCommand {

	public static String PERMISSION_BASE = "fenvolix.command.";

	protected Core plugin = Core.getPlugin();
	/**
	 * Captured when the subcommand is built, which happens in the FenvolixExecutor constructor after
	 * the static field is set.
	 */
	protected FenvolixExecutor cmd = FenvolixExecutor.getCmd();

	public abstract String getName();

	public abstract String getDescription();

	public abstract String getUsage();

	public abstract String getPermission();

	public abstract boolean allowConsoleSender();

	public abstract boolean isEnabled();

	public abstract boolean onCommand(CommandSender cs, String label, String[] args);
}
