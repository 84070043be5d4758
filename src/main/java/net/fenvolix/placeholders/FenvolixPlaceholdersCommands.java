/*
 * Handles the placeholders admin command. Players need the admin permission, while other senders
 * skip the check. With no arguments it prints version info, and "reload" reloads the placeholder
 * config and server list.
 */
package net.fenvolix.placeholders;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FenvolixPlaceholdersCommands implements CommandExecutor
{

	private Core plugin = Core.getPlugin();
		
	private FenvolixPlaceholders placeholders;
	
	public FenvolixPlaceholdersCommands(FenvolixPlaceholders placeholders) {
		this.placeholders= placeholders;
		// Registers this instance as the executor when it is constructed, so creating it is the
		// only setup needed.
		plugin.getCommand("jartexplaceholders").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		if(cs instanceof Player) {
			if(!cs.hasPermission("jartexcommands.admin")) {
				F.msg(cs, "&c&l(!)&c You do not have permission!");
				return true;
			}
		}
		if(args.length == 0) {
			F.msg(cs, ""); F.msg(cs, "&6FenvolixPlaceholders &f"+plugin.getDescription().getVersion()); F.msg(cs, "&6Created by &fpluginauthor"); F.msg(cs, "");
		    return true;
		} else if(args[0].equalsIgnoreCase("reload")) {
			placeholders.placeholdersConfig.reloadConfig();
			F.msg(cs, "&a&l(!)&a FenvolixCommands configuration reloaded!");
			return true;
		}
	    // Unknown subcommands also return true, so Bukkit shows no usage text.
	    return true;
	}

}
