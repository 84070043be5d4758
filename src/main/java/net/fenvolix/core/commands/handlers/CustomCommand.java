/*
 * Contract for standalone commands run by CmdExecutor: a null permission skips the check, and a
 * false onCommand result shows the usage.
 */
package net.fenvolix.core.commands.handlers;

import net.fenvolix.Core;

import org.bukkit.command.CommandSender;

public abstract class CustomCommand {

	/**
	 * Commands append their name, giving for example fenvolix.command.nightvision.
	 */
	public static String PERMISSION_BASE = "fenvolix.command.";

	protected Core plugin = Core.getPlugin();
	protected CmdExecutor cmd = CmdExecutor.getCmd();

	public abstract String getName();

	public abstract String getUsage();

	public abstract String getPermission();

	public abstract boolean allowConsoleSender();

	public abstract boolean isEnabled();

	public abstract boolean onCommand(CommandSender cs, String label, String[] args);
}
