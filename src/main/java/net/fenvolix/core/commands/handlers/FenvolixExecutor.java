/*
 * Runs /fenvolix. The first argument picks a subcommand from a list filled at construction;
 * permission and console use are checked, then the subcommand gets all the arguments. help, ?, no
 * argument or an unknown name print a help list filtered by permission. Tab completion offers
 * permitted subcommand names for the first argument and online player names for the second
 * argument of donate, talk and disablechat. The constructor binds itself to the fenvolix
 * plugin.yml entry and stores itself in the static field.
 */
package net.fenvolix.core.commands.handlers;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fenvolix.core.commands.fenvolix.BroadcastSub;
import net.fenvolix.core.commands.fenvolix.BroadcastrawSub;
import net.fenvolix.core.commands.fenvolix.ClearChatSub;
import net.fenvolix.core.commands.fenvolix.DisableChatSub;
import net.fenvolix.core.commands.fenvolix.DonateSub;
import net.fenvolix.core.commands.fenvolix.MaintenanceSub;
import net.fenvolix.core.commands.fenvolix.RebootingSub;
import net.fenvolix.core.commands.fenvolix.TalkSub;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Handles /fenvolix, routing the first argument to a subcommand and otherwise printing the help
 * list.
 */
public class FenvolixExecutor implements CommandExecutor, TabCompleter {

	private List<FenvolixCommand> commands = new ArrayList<>();
	/**
	 * One shared instance; getCmd returns null until the constructor has run.
	 */
	private static FenvolixExecutor executor;

	public static FenvolixExecutor getCmd() {
		return executor;
	}

	public FenvolixExecutor() {
		executor = this;
		// Fails with a NullPointerException if "fenvolix" is not declared in plugin.yml.
		Bukkit.getPluginCommand("fenvolix").setExecutor(this);
		Bukkit.getPluginCommand("fenvolix").setTabCompleter(this);
		registerCommand(new BroadcastSub(), new BroadcastrawSub(), new DonateSub(), new ClearChatSub(), new MaintenanceSub(), new RebootingSub(), new TalkSub(), new DisableChatSub());
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cmd.getLabel().equalsIgnoreCase("fenvolix")) {
			// Every use, help included, needs fenvolix.command before any subcommand permission is
			// checked.
			if (!cs.hasPermission("fenvolix.command")) {
				F.msg(cs, "{noperm}");
				return true;
			}
			if (args.length > 0 && !args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("?")) {
				FenvolixCommand sub = findCommand(args[0]);
				if (sub != null) {
					if (sub.getPermission() != null && !F.hasPermission(cs, sub.getPermission())) {
						F.msg(cs, "{noperm}");
						return true;
					}
					if (!sub.allowConsoleSender() && (cs instanceof ConsoleCommandSender)) {
						F.msg(cs, "This command cannot be used from console.");
						return true;
					}
					// args is passed unchanged, so index 0 still holds the subcommand name.
					if (sub.onCommand(cs, label, args)) {
						return true;
					}
					// Shown when the subcommand returns false; the label typed, such as an alias,
					// goes in front and also replaces any {label} in the usage text.
					F.msg(cs, "{prefix}" + label + " " + F.replacePlaceholder(sub.getUsage(), "{label}", label));
					return true;
				}
			}
			// Reached for help, ?, no arguments or an unknown subcommand; a sender that is neither
			// a player nor the console gets false.
			if (cs instanceof Player) {
				Player p = (Player) cs;
				F.msg(p, "&6&m----------&r &e&lFenvolix Commands &6&m-----------");
				F.msg(p, "");
				for (FenvolixCommand sub : commands) {
					if (sub != null && cs.hasPermission(sub.getPermission())) {
						F.commandHelp(p, label + " " + sub.getName(), sub.getDescription());
					}
				}
				F.msg(p, "");
				F.hoverTip(p);
				return true;
			} else if (cs instanceof ConsoleCommandSender) {
				F.msg(cs, "&6&m----------&r &e&lFenvolix Commands &6&m-----------");
				F.msg(cs, "");
				for (FenvolixCommand sub : commands) {
					// The console list leaves out subcommands that refuse console senders.
					if (sub != null && cs.hasPermission(sub.getPermission()) && sub.allowConsoleSender()) {
						F.msg(cs, label + " " + sub.getName() + " &c- &7" + sub.getDescription());
					}
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("fenvolix")) {

			List<String> CommandList = Lists.newArrayList();

			List<String> commands = Lists.newArrayList();

			for (FenvolixCommand cmds : this.commands) {
				// Only names the sender may run are offered.
				if (F.hasPermission(sender, cmds.getPermission())) {
					commands.add(cmds.getName());
				}
			}

			// Only the first argument completes to subcommand names; otherwise CommandList stays
			// empty, so later arguments of other subcommands get no suggestions.
			if (args.length == 1) {
				for (String s : commands) {
					if (s.toLowerCase().startsWith(args[0].toLowerCase())) {
						CommandList.add(s);
					}
				}
			}

			@SuppressWarnings("deprecation")
			List<String> playerNames = new ArrayList<>();
			List<String> stringReturn = new ArrayList<>();
			for (Player players : Bukkit.getOnlinePlayers())
				playerNames.add(players.getName());

			// Matching always uses args[1]. With args {"donate","st"}, every online name starting
			// with st in any case is returned, and the same list comes back at later positions
			// too.
			if (args.length > 1 && args[0].equalsIgnoreCase("donate")) {
				for (String p : playerNames) {
					if (p.toLowerCase().startsWith(args[1].toLowerCase())) {
						stringReturn.add(p);
					}
				}
				return stringReturn;
			}

			if (args.length > 1 && args[0].equalsIgnoreCase("talk")) {
				for (String p : playerNames) {
					if (p.toLowerCase().startsWith(args[1].toLowerCase())) {
						stringReturn.add(p);
					}
				}
				return stringReturn;
			}

			if (args.length > 1 && args[0].equalsIgnoreCase("disablechat")) {
				for (String p : playerNames) {
					if (p.toLowerCase().startsWith(args[1].toLowerCase())) {
						stringReturn.add(p);
					}
				}
				return stringReturn;
			}

			// Sorted alphabetically so suggestions do not follow registration order.
			Collections.sort(CommandList);
			return CommandList;
		}
		// Null is returned only for commands other than fenvolix.
		return null;
	}

	public void registerCommand(final FenvolixCommand... subs) {
		for (FenvolixCommand sub : subs) {
			try {
				// There is no duplicate check; findCommand returns the first subcommand with a
				// given name.
				commands.add(sub);
			} catch (Exception e) {
				F.error("Can not register " + sub.getName());
			}
		}
	}

	private FenvolixCommand findCommand(String cmd) {
		for (FenvolixCommand sub : commands) {
			// Names compare ignoring case.
			if (sub.getName().equalsIgnoreCase(cmd))
				return sub;
		}
		return null;
	}

}
