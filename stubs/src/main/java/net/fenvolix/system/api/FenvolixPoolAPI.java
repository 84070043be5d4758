package net.fenvolix.system.api;
// Stand-in for the pool system's API: the running servers are the ones a test or the run adds to the list.

import java.util.ArrayList;
import java.util.List;

import net.fenvolix.system.common.server.ReadOnlyFenvolixServer;

public class FenvolixPoolAPI {

	private static final FenvolixPoolAPI INSTANCE = new FenvolixPoolAPI();

	private final List<ReadOnlyFenvolixServer> runningServers = new ArrayList<>();

	public static FenvolixPoolAPI getInstance() {
		return INSTANCE;
	}

	public List<ReadOnlyFenvolixServer> getRunningServers() {
		return runningServers;
	}
}
