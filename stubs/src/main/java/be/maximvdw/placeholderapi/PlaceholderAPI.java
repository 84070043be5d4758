package be.maximvdw.placeholderapi;
// Stand-in for MVdWPlaceholderAPI: no other plug-in registers placeholders here, so text comes back as it is.

import org.bukkit.entity.Player;

public class PlaceholderAPI {

	public static String replacePlaceholders(Player player, String input) {
		return input;
	}
}
