/*
 * Drives the fenvolix command's subcommands from the console and from players, with Steve online
 * as an operator before every test. Each test checks what the players or the console received.
 * Some checks compare raw text with section-sign codes; others strip colours through last(). The
 * tests cover broadcasts, usage errors, clearing chat, talking as another player, maintenance
 * kicks, the reboot countdown, and turning a player's chat off and on.
 */
package net.fenvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SubcommandsTest extends PluginTest {

	private Player steve;

	/**
	 * Steve joins first and is then made op, so every test starts with exactly one operator online
	 * to receive messages.
	 */
	@BeforeEach
	void enableWithAnOperatorOnline() throws Exception {
		enable();
		steve = server.join("Steve");
		steve.setOp(true);
	}

	@Test
	void broadcastsAndDonationsReachEveryone() {
		console("fenvolix broadcast &aHello all");
		// The broadcast gets the coloured server prefix and turns "&a" into "§a". Raw broadcast
		// below sends the translated text with no prefix.
		assertEquals("§e§lBlock§6§lRealm§8 »§e §aHello all", steve.getMessages().get(0));
		console("fenvolix broadcastraw &aHello all");
		assertEquals("§aHello all", steve.getMessages().get(1));
		console("fenvolix donate Alex VIP Rank");
		assertEquals("BlockRealm » Alex has bought VIP Rank on the store!", last(steve.getMessages()));
	}

	@Test
	void missingOrWrongArgumentsShowTheUsage() {
		steve.chat("/fenvolix broadcast");
		assertEquals("BlockRealm » fenvolix broadcast <message>", last(steve.getMessages()));
		steve.chat("/fenvolix talk Steve");
		assertEquals("BlockRealm » fenvolix talk <player> <message>", last(steve.getMessages()));
		steve.chat("/fenvolix rebooting soon");
		assertEquals("BlockRealm » fenvolix rebooting <seconds>", last(steve.getMessages()));
	}

	@Test
	void clearChatPushesOldLinesOutOfSight() {
		steve.chat("old line");
		console("fenvolix clearchat");
		List<String> messages = steve.getMessages();
		assertEquals("BlockRealm » The chat has been cleared by CONSOLE.", last(messages));
		// The 100 messages before the final notice must all be empty, which pushes "old line"
		// above them. The sublist runs from size - 101 to size - 1, exactly 100 entries.
		assertTrue(messages.subList(messages.size() - 101, messages.size() - 1).stream().allMatch(String::isEmpty));
	}

	@Test
	void talkMakesAnOnlinePlayerChatOrRunACommand() {
		Player alex = server.join("Alex");
		// Talking with plain text makes Alex chat, and Steve sees it in the "<name> text" form.
		// Text starting with "/" runs as Alex's command, and /trash opens an inventory titled
		// Trash.
		console("fenvolix talk Alex hi there");
		assertEquals("<Alex> hi there", last(steve.getMessages()));
		console("fenvolix talk Alex /trash");
		assertEquals("Trash", alex.getOpenInventory().getTopInventory().getTitle());
		console("fenvolix talk Nobody hi");
		assertEquals("(!) Player not found.", last(server.getConsoleSender().getMessages()));
	}

	@Test
	void maintenanceKicksEveryoneButStaff() {
		Player alex = server.join("Alex");
		Player helper = server.join("Helper");
		helper.grant("fenvolix.rank.helper");
		console("fenvolix maintenance");
		assertFalse(alex.isOnline());
		assertTrue(helper.isOnline() && steve.isOnline());
		assertEquals("BlockRealm » Maintenance: 1 players kicked.", last(helper.getMessages()));
	}

	@Test
	void rebootingCountsDownRefusesLateLoginsThenShutsDown() {
		// The countdown is 60 seconds, and each tick(20 * 20) is 400 ticks, or 20 seconds at 20
		// ticks a second. At 20 seconds logins still succeed. At 40 seconds players are told 20
		// remain and non-operators are refused. At 60 seconds everyone is kicked and the server
		// stops.
		console("fenvolix rebooting 60");
		server.tick(20 * 20);
		assertTrue(server.join("Early").isOnline());
		server.tick(20 * 20);
		assertEquals("BlockRealm » The server reboots in 20 seconds!", last(steve.getMessages()));
		Player late = server.join("Late");
		assertFalse(late.isOnline());
		assertEquals("We are currently rebooting the server!", last(late.getMessages()));
		// player() creates Admin offline so it can be made op before logging in, and its login
		// then succeeds during the countdown.
		server.player("Admin").setOp(true);
		assertTrue(server.join("Admin").isOnline());

		server.tick(20 * 20);
		assertFalse(steve.isOnline());
		assertEquals("We are currently rebooting the server!", last(steve.getMessages()));
		assertFalse(server.isRunning());
	}

	@Test
	void disableChatStopsAPlayersChatBothWays() {
		Player alex = server.join("Alex");
		alex.grant("fenvolix.command");
		alex.grant("fenvolix.command.disablechat");
		alex.chat("/fenvolix disablechat");
		assertEquals("BlockRealm » The chat of Alex has been disabled!", last(alex.getMessages()));
		alex.chat("hello");
		assertEquals("BlockRealm » /fenvolix disablechat to enable your chat.", last(alex.getMessages()));
		assertFalse(steve.getMessages().contains("<Alex> hello"));
		steve.chat("hi Alex!");
		assertTrue(steve.getMessages().contains("§c§l(!) §c§nAlex§c has his chat disabled, he don't receive this."));
		assertFalse(alex.getMessages().contains("<Steve> hi Alex!"));

		steve.chat("/fenvolix disablechat alex");
		assertEquals("BlockRealm » The chat of Alex has been enabled!", last(steve.getMessages()));
		steve.chat("welcome back");
		assertEquals("<Steve> welcome back", last(alex.getMessages()));
	}
}
