/*
 * Holds one pool server's proxy name, type, status, current and maximum players, and startup time,
 * fixed at construction.
 */
package net.fenvolix.system.common.server;
// Stand-in for a server of the pool system, as a test or the run registers it.

import net.fenvolix.system.common.gamemode.server.ServerStatus;

public class ReadOnlyFenvolixServer {

	private final String bungeeCordName;
	private final String serverType;
	private final ServerStatus serverStatus;
	private final int currentPlayers;
	private final int maxPlayers;
	private final long startupTime;

	public ReadOnlyFenvolixServer(String bungeeCordName, String serverType, ServerStatus serverStatus, int currentPlayers, int maxPlayers, long startupTime) {
		this.bungeeCordName = bungeeCordName;
		this.serverType = serverType;
		this.serverStatus = serverStatus;
		this.currentPlayers = currentPlayers;
		this.maxPlayers = maxPlayers;
		this.startupTime = startupTime;
	}

	public String getBungeeCordName() {
		return bungeeCordName;
	}

	public String getServerType() {
		return serverType;
	}

	public ServerStatus getServerStatus() {
		return serverStatus;
	}

	public int getCurrentPlayers() {
		return currentPlayers;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public long getStartupTime() {
		return startupTime;
	}
}
