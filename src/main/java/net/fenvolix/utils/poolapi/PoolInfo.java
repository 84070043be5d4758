package net.fenvolix.utils.poolapi;

import net.fenvolix.system.api.FenvolixPoolAPI;
import net.fenvolix.system.common.server.ReadOnlyFenvolixServer;

/**
 * Player counts of the games run by the pool system.
 */
public class PoolInfo {

	public static String getBedWarsPlayerCount() {
		return getPlayerCount("bedwars");
	}

	public static String getSkyWarsPlayerCount() {
		return getPlayerCount("skywars");
	}

	/**
	 * Adds up the players on the running servers whose type starts with the game's name.
	 */
	private static String getPlayerCount(String game) {
		int players = 0;
		for (ReadOnlyFenvolixServer server : FenvolixPoolAPI.getInstance().getRunningServers()) {
			// The type is matched by prefix, ignoring case, so "BedWars_Solo" counts for bedwars;
			// servers without a type are skipped.
			if (server.getServerType() != null && server.getServerType().toLowerCase().startsWith(game)) {
				players += server.getCurrentPlayers();
			}
		}
		// "0" when no running server matches.
		return Integer.toString(players);
	}
}
