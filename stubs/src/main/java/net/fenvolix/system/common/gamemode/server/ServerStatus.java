package net.fenvolix.system.common.gamemode.server;
// Stand-in for the pool system's server status.

public enum ServerStatus {
	IDLE, INGAME
}
