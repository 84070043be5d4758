/*
 * Checks how FenvolixPlaceholders fills in placeholders from each of its sources: Vault chat and
 * permission services, player counts reported by the proxy, the pool's running servers, and inline
 * count and script tags. Each test runs on the fresh server and data folder that PluginTest sets
 * up. Vault services are registered before enable(), while the pool plug-in is marked enabled
 * after it. Calls that take no player check server-wide placeholders only.
 */
package net.fenvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fenvolix.placeholders.FenvolixPlaceholders;
import net.fenvolix.system.api.FenvolixPoolAPI;
import net.fenvolix.system.common.gamemode.server.ServerStatus;
import net.fenvolix.system.common.server.ReadOnlyFenvolixServer;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicePriority;
import org.junit.jupiter.api.Test;

class PlaceholdersTest extends PluginTest {

	@Test
	void playerPlaceholdersUseVault() throws Exception {
		// Vault is marked enabled and given two anonymous services with fixed answers: the prefix
		// "[$VIP]", and the group "admin" for operators or "default" otherwise.
		server.getPluginManager().addEnabledPlugin("Vault");
		server.getServicesManager().register(Chat.class, new Chat() {
			@Override
			public String getPlayerPrefix(Player player) {
				return "[$VIP]";
			}
		}, null, ServicePriority.Normal);
		server.getServicesManager().register(Permission.class, new Permission() {
			@Override
			public String getPrimaryGroup(Player player) {
				return player.isOp() ? "admin" : "default";
			}
		}, null, ServicePriority.Normal);
		enable();
		Player steve = server.join("Steve");
		steve.setDisplayName("Stevie");
		// Steve is not an operator, so the group is "default". The nick comes from the display
		// name set above, not the login name, and the "$" of the prefix comes through as written.
		assertEquals("Steve Stevie [$VIP] default", FenvolixPlaceholders.replacePlaceholder("{player} {playernick} {userprefix} {group}", steve));
	}

	@Test
	void redisBungeeCountsComeFromTheProxy() throws Exception {
		enable();
		server.join("Steve");
		// The counts are set on the proxy, and the 20 ticks of the scheduler run before anything
		// is asserted.
		server.proxy.setPlayerCount("Factions", 12);
		server.proxy.setPlayerCount("Lobby", 3);
		server.tick(20);
		// ALL sums the tracked servers, 12 + 3 = 15. An unknown server name is left in the text
		// unreplaced.
		assertEquals("12 of 15, {redisbungeecount@Unknown}", FenvolixPlaceholders.replacePlaceholder("{redisbungeecount@Factions} of {redisbungeecount@ALL}, {redisbungeecount@Unknown}"));
		assertEquals(15, FenvolixPlaceholders.getTotalPlayersOnline());
	}

	@Test
	void poolCountsAndScriptsAreFilledIn() throws Exception {
		enable();
		server.getPluginManager().addEnabledPlugin("FenvolixPoolAPI");
		List<ReadOnlyFenvolixServer> pool = FenvolixPoolAPI.getInstance().getRunningServers();
		pool.add(new ReadOnlyFenvolixServer("bw-1", "bedwars-lobbies", ServerStatus.IDLE, 4, 40, 0));
		pool.add(new ReadOnlyFenvolixServer("bw-2", "bedwars-games", ServerStatus.INGAME, 6, 8, 0));
		pool.add(new ReadOnlyFenvolixServer("sw-1", "skywars-lobbies", ServerStatus.IDLE, 5, 40, 0));
		// Both bedwars types count whatever their status, 4 + 6 = 10. The skywars lobby alone
		// gives 5.
		assertEquals("10 and 5", FenvolixPlaceholders.replacePlaceholder("{bedwars_online} and {skywars_online}"));
		// The count tag is replaced by its arithmetic result: 2 * (3 + 4) = 14.
		assertEquals("Total: 14", FenvolixPlaceholders.replacePlaceholder("Total: <count>2*(3+4)</count>"));
		// The script tag is replaced by the value of the expression inside it, and the text after
		// the tag is kept.
		assertEquals("AB!", FenvolixPlaceholders.replacePlaceholder("<script>'ab'.toUpperCase()</script>!"));
	}

	@Test
	void reloadReadsTheEditedServerList() throws Exception {
		enable();
		// The server list is rewritten to hold only Hub, and the reload command then runs from the
		// console.
		write("placeholders.yml", "servers:\n- Hub\n");
		console("jartexplaceholders reload");
		assertEquals("(!) FenvolixCommands configuration reloaded!", last(server.getConsoleSender().getMessages()));
		// Hub, now tracked, reads 0 with no count set, while Factions is no longer in the list and
		// stays as written.
		assertEquals("0 {redisbungeecount@Factions}", FenvolixPlaceholders.replacePlaceholder("{redisbungeecount@Hub} {redisbungeecount@Factions}"));
	}
}
