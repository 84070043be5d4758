/*
 * Integration tests that enable the plug-in on the PluginTest server and drive it through chat,
 * console commands, tab completion and fired events. They check command binding and the default
 * config files written on enable, and the trash, nightvision and ragequit commands. They also
 * check the fenvolix help and tab completion filtered by permission, silent joins and quits, and
 * auto-lapis in enchanting tables.
 */
package net.fenvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.EnchantingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class CoreTest extends PluginTest {

	@Test
	void enablesWithCommandsBoundAndWritesDefaultConfigs() throws Exception {
		enable();
		// Each named command must have an executor after enable; the name doubles as the failure
		// message.
		for (String command : Arrays.asList("fenvolix", "trash", "nightvision", "ragequit", "jartexplaceholders")) {
			assertNotNull(server.getPluginCommand(command).getExecutor(), command);
		}
		String fixes = read("fixes.yml");
		assertTrue(fixes.startsWith("# FenvolixFixes Main configuration"), fixes);
		// Spot-checks the written defaults by substring rather than comparing whole files.
		assertTrue(fixes.contains("322:1") && fixes.contains("repairFix: true"), fixes);
		assertTrue(read("placeholders.yml").contains("- Factions"));
	}

	@Test
	void trashOpensAnEmptyInventoryForPlayersOnly() throws Exception {
		enable();
		Player steve = server.join("Steve");
		steve.chat("/trash");
		Inventory trash = steve.getOpenInventory().getTopInventory();
		assertEquals("Trash", trash.getTitle());
		// 54 slots is six rows of nine.
		assertEquals(54, trash.getSize());
		console("trash");
		// The console run comes after the player check, so the last console line is the refusal.
		assertEquals("This command cannot be used from console.", last(server.getConsoleSender().getMessages()));
	}

	@Test
	void nightVisionTogglesWithItsPermission() throws Exception {
		enable();
		Player steve = server.join("Steve");
		steve.chat("/nightvision");
		// Without the node the command only answers with the permission message.
		assertEquals("(!) You do not have permission.", last(steve.getMessages()));
		steve.grant("fenvolix.command.nightvision");
		steve.chat("/nightvision");
		assertTrue(steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		steve.chat("/nightvision");
		// A second run removes the effect, so the command toggles.
		assertFalse(steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		assertEquals("BlockRealm » Nightvision has been disabled!", last(steve.getMessages()));
	}

	@Test
	void ragequitTempbansThroughTheConsole() throws Exception {
		enable();
		Player steve = server.join("Steve");
		steve.grant("fenvolix.command.ragequit");
		steve.chat("/ragequit");
		// The ban is dispatched as the console, so the log shows the console, not the player, as
		// sender.
		assertEquals("CONSOLE: /tempban Steve 1m RAGE QUIT", server.commandLog.get(server.commandLog.size() - 1));
	}

	@Test
	void helpListsWhatTheSenderMayUseWithDescriptionsOnHover() throws Exception {
		enable();
		Player steve = server.join("Steve");
		steve.grant("fenvolix.command");
		steve.grant("fenvolix.command.talk");
		steve.grant("fenvolix.command.disablechat");
		steve.chat("/fenvolix");
		List<String> json = steve.getJsonMessages();
		// Three lines: talk, then disablechat, then the hover hint; the bare fenvolix.command node
		// adds no entry of its own.
		assertEquals(3, json.size());
		assertTrue(json.get(0).contains("/fenvolix talk") && json.get(0).contains("Make a player say a message or run a command."), json.get(0));
		assertTrue(json.get(1).contains("/fenvolix disablechat"), json.get(1));
		assertTrue(json.get(2).contains("Hover on the command to get info about them."), json.get(2));

		console("fenvolix");
		List<String> lines = server.getConsoleSender().getMessages();
		// The console gets plain lines made of the usage, a red dash and a grey description, and
		// disablechat is absent because it refuses console senders.
		assertTrue(lines.contains("fenvolix broadcast §c- §7Broadcast a message to the server."), lines.toString());
		assertFalse(lines.toString().contains("disablechat"));
	}

	@Test
	void tabCompletesSubcommandsAndPlayerNames() throws Exception {
		enable();
		Player steve = server.join("Steve");
		server.join("Alex");
		steve.grant("fenvolix.command.broadcast");
		steve.grant("fenvolix.command.broadcastraw");
		steve.grant("fenvolix.command.donate");
		// Only granted subcommands starting with b are offered.
		assertEquals(Arrays.asList("broadcast", "broadcastraw"), server.tabComplete(steve, "fenvolix b"));
		// Name completion ignores case: lower-case a matches the other player's capitalised name.
		assertEquals(Collections.singletonList("Alex"), server.tabComplete(steve, "fenvolix donate a"));
		assertEquals(Collections.singletonList("Steve"), server.tabComplete(steve, "fenvolix talk S"));
		// An empty last word lists every online player in join order.
		assertEquals(Arrays.asList("Steve", "Alex"), server.tabComplete(steve, "fenvolix disablechat "));
		// broadcast takes free text, so nothing is offered after it.
		assertEquals(Collections.emptyList(), server.tabComplete(steve, "fenvolix broadcast "));
	}

	@Test
	void joinAndQuitMessagesAreSuppressed() throws Exception {
		enable();
		Player steve = server.join("Steve");
		server.join("Alex").quit();
		// The watching player gets no message from the other player's join or quit.
		assertTrue(steve.getMessages().isEmpty(), steve.getMessages().toString());
	}

	@Test
	void autoLapisFillsRefillsAndEmptiesTheLapisSlot() throws Exception {
		enable();
		Player steve = server.join("Steve");
		steve.grant("fenvolix.autolapis");
		EnchantingInventory table = new EnchantingInventory();
		steve.openInventory(table);
		// Slot 1 is the lapis slot; opening the table fills it with 64 ink sacks of durability 4.
		ItemStack lapis = table.getItem(1);
		assertEquals(Material.INK_SACK, lapis.getType());
		assertEquals(4, lapis.getDurability());
		assertEquals(64, lapis.getAmount());

		InventoryClickEvent click = new InventoryClickEvent(table, table, 1, InventoryAction.PICKUP_ALL, null);
		server.getPluginManager().callEvent(click);
		// Clicking the filled slot is cancelled, so the supplied lapis cannot be taken out.
		assertTrue(click.isCancelled());
		InventoryClickEvent collect = new InventoryClickEvent(table, new Inventory(null, 36, "container.inventory"), 5, InventoryAction.COLLECT_TO_CURSOR, new ItemStack(Material.INK_SACK, 1, (short) 4));
		server.getPluginManager().callEvent(collect);
		// Collecting to a lapis cursor could draw from the table, so it is cancelled too.
		assertTrue(collect.isCancelled());
		table.setItem(1, new ItemStack(Material.INK_SACK, 61, (short) 4));
		server.getPluginManager().callEvent(new EnchantItemEvent(table));
		// After an enchant leaves 61, the stack is topped back up to 64.
		assertEquals(64, table.getItem(1).getAmount());
		steve.closeInventory();
		// Closing empties the slot, so no lapis stays behind in the table.
		assertNull(table.getItem(1));

		EnchantingInventory other = new EnchantingInventory();
		server.join("Alex").openInventory(other);
		// A player without the autolapis node gets no lapis.
		assertNull(other.getItem(1));
	}
}
