/*
 * Restricts the fix command to the forms "/fix all" and "/fix hand". Other arguments, no argument
 * or extra arguments are cancelled with a usage message, while mixed-case forms are normalised.
 */
package net.fenvolix.fixes.fixes;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class RepairFix implements Listener {

	private Core plugin = Core.getPlugin();

	public RepairFix() {
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String[] args = e.getMessage().split(" ");

		// Only the first word is compared, in lowercase, so "/FIX hand" is handled here but
		// "/fixall" is not.
		if (args[0].toLowerCase().startsWith("/fix") && args[0].toLowerCase().endsWith("/fix")) {
			if (args.length == 1) {
				e.setCancelled(true);
				F.msg(p, "&c&l(!)&c Type &n/fix all&c or &n/fix hand&c.");
			}

			if (args.length >= 2) {
				if (args[1].equalsIgnoreCase("all") || args[1].equalsIgnoreCase("hand")) {
					// A mixed-case "all" or "hand" with no extra arguments is cancelled and re-sent in
					// lowercase; the exact lowercase form passes through unless extra arguments follow.
					if (args.length == 2 && !args[1].equals("all") && args[1].equalsIgnoreCase("all")) {
						e.setCancelled(true);
						// The re-sent lowercase command passes through this handler again and is
						// not cancelled, so "/fix ALL" runs as "/fix all".
						p.chat("/fix all");
					}
					if (args.length == 2 && !args[1].equals("hand") && args[1].equalsIgnoreCase("hand")) {
						e.setCancelled(true);
						p.chat("/fix hand");
					}
					if (args.length >= 3) {
						e.setCancelled(true);
						F.msg(p, "&c&l(!)&c Type &n/fix all&c or &n/fix hand&c.");
					}
				} else {
					e.setCancelled(true);
					F.msg(p, "&c&l(!)&c Type &n/fix all&c or &n/fix hand&c.");
				}
			}
		}

	}
}
