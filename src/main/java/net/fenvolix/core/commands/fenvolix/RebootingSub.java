package net.fenvolix.core.commands.fenvolix;

import java.util.ArrayList;

import net.fenvolix.core.commands.handlers.FenvolixCommand;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * Counts down to a reboot, then kicks every player and shuts the server down. JoinListener reads
 * rebooting and time to refuse logins near the end.
 */
public class RebootingSub extends FenvolixCommand {

	public static boolean rebooting = false;
	/**
	 * Seconds left until the reboot.
	 */
	public static int time = 0;

	private static BukkitTask countdown;

	@Override
	public String getName() {
		return "rebooting";
	}

	@Override
	public String getDescription() {
		return "Reboot the server after a countdown.";
	}

	@Override
	public String getUsage() {
		return getName() + " <seconds>";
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
		// The seconds must pass F.isInteger before they reach parseInt.
		if (args.length < 2 || !F.isInteger(args[1])) {
			return false;
		}
		time = Integer.parseInt(args[1]);
		rebooting = true;
		// A new countdown replaces a running one.
		if (countdown != null) {
			countdown.cancel();
		}
		announce();
		// The first tick comes after 20 ticks and then every 20, one second at 20 ticks a second.
		// For example, "rebooting 30" announces 30 at once, then 20, 10, 5, 4, 3, 2 and 1, and
		// shuts down when time reaches 0.
		countdown = Bukkit.getScheduler().runTaskTimer(plugin, () -> {
			time--;
			// A start value of 0 or below goes straight to the shutdown on the first tick.
			if (time > 0) {
				// Every ten seconds, and each of the last five.
				if (time % 10 == 0 || time <= 5) {
					announce();
				}
				return;
			}
			// Cancelled first so that no further tick runs while the server shuts down.
			countdown.cancel();
			// A copy, since kicking changes the online list.
			for (Player p : new ArrayList<>(Bukkit.getOnlinePlayers())) {
				p.kickPlayer(F.color("&eWe are currently &6rebooting&e the server!"));
			}
			Bukkit.shutdown();
		}, 20L, 20L);
		return true;
	}

	private static void announce() {
		F.broadcast("{prefix}The server reboots in &6" + time + "&e seconds!");
	}

}
