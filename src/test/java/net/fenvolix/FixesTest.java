/*
 * Integration tests for the fixes: each writes or keeps fixes.yml, enables the plug-in and
 * triggers chat or events. They cover the loaded-fix report to operators, the enabled switch and
 * experience orbs at portals. They also cover plugin-named and listed commands, enchanted golden
 * apple crafting, listed interactions, rain and the fix command's arguments.
 */
package net.fenvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class FixesTest extends PluginTest {

	/**
	 * Text of the blocked-action message, which players see after the (!) marker.
	 */
	private static final String DISABLED = "This is currently disabled.";

	/** Enables with an operator online, who is told how the fixes loaded. */
	private Player enableWithOperator() throws Exception {
		// The player is made operator and joins before enable, so the report sent during enable
		// reaches an operator already online.
		server.player("Admin").setOp(true);
		Player admin = server.join("Admin");
		enable();
		return admin;
	}

	@Test
	void fixCountFollowsTheFlagsAndListsAndEnabledFalseLoadsNone() throws Exception {
		write("fixes.yml", "antiCommands: [/spawn]\nantiInteract: [CHEST]\nantiRain: false\n");
		Player admin = enableWithOperator();
		// With two lists set and rain off, the report says 6 fixes, so the count follows which
		// flags and lists are set.
		assertTrue(admin.getMessages().contains("§b§l(!)§b [FenvolixFixes] 6 fixes loaded."), admin.getMessages().toString());

		write("fixes.yml", "enabled: false\n");
		// A fresh server, so the second enable reads the new file.
		newServer();
		admin = enableWithOperator();
		assertTrue(admin.getMessages().contains("§c§l(!)§c [FenvolixFixes] not enabled."), admin.getMessages().toString());
		server.join("Steve").chat("/bukkit:plugins");
		// With the fixes off, the plugin-named command reaches the log without being blocked.
		assertEquals("Steve: /bukkit:plugins", server.commandLog.get(0));
	}

	@Test
	void experienceOrbsCannotPassPortals() throws Exception {
		enable();
		EntityPortalEvent orb = new EntityPortalEvent(new ExperienceOrb());
		server.getPluginManager().callEvent(orb);
		assertTrue(orb.isCancelled());
		EntityPortalEvent player = new EntityPortalEvent(server.join("Steve"));
		server.getPluginManager().callEvent(player);
		// Only the orb is cancelled; a player at a portal passes.
		assertFalse(player.isCancelled());
	}

	@Test
	void pluginNamedCommandsAreBlockedForNonOps() throws Exception {
		Player admin = enableWithOperator();
		Player steve = server.join("Steve");
		steve.chat("/bukkit:plugins");
		assertEquals("(!) " + DISABLED, last(steve.getMessages()));
		admin.chat("/minecraft:me waves");
		// One entry only: the non-operator's command never ran, while the operator's did.
		assertEquals(1, server.commandLog.size());
		assertEquals("Admin: /minecraft:me waves", server.commandLog.get(0));
	}

	@Test
	void enchantedGoldenApplesCannotBeCrafted() throws Exception {
		enable();
		Player steve = server.join("Steve");
		CraftingInventory table = new CraftingInventory();
		steve.openInventory(table);
		// Durability 1 is the enchanted apple; its result is replaced with air and the crafter is
		// told.
		table.setResult(new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1));
		server.getPluginManager().callEvent(new PrepareItemCraftEvent(table));
		assertEquals(Material.AIR, table.getResult().getType());
		assertEquals("(!) You can not craft this item.", last(steve.getMessages()));

		table.setResult(new ItemStack(Material.GOLDEN_APPLE, 1, (short) 0));
		server.getPluginManager().callEvent(new PrepareItemCraftEvent(table));
		// Durability 0, the plain apple, still crafts.
		assertEquals(Material.GOLDEN_APPLE, table.getResult().getType());
	}

	@Test
	void listedCommandsAndInteractionsAreBlockedForNonOps() throws Exception {
		write("fixes.yml", "antiCommands: [/spawn]\nantiInteract: [CHEST, FLINT_AND_STEEL]\n");
		Player admin = enableWithOperator();
		Player steve = server.join("Steve");
		// Matching ignores case and extra words, so "/SPAWN now" is caught by the /spawn entry.
		steve.chat("/SPAWN now");
		assertEquals("(!) " + DISABLED, last(steve.getMessages()));
		steve.chat("/home");
		admin.chat("/spawn");
		// Unlisted commands, and listed ones from operators, reach the log.
		assertEquals("[Steve: /home, Admin: /spawn]", server.commandLog.toString());

		PlayerInteractEvent chest = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new Block(Material.CHEST));
		server.getPluginManager().callEvent(chest);
		assertTrue(chest.isCancelled());
		PlayerInteractEvent stone = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new Block(Material.STONE));
		server.getPluginManager().callEvent(stone);
		// Stone is not listed, so a bare click on it passes.
		assertFalse(stone.isCancelled());
		steve.setItemInHand(new ItemStack(Material.FLINT_AND_STEEL));
		stone = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new Block(Material.STONE));
		server.getPluginManager().callEvent(stone);
		// The same click is blocked once a listed item is held, so the list covers held items as
		// well as clicked blocks.
		assertTrue(stone.isCancelled());
	}

	@Test
	void rainIsStoppedAndClearingPasses() throws Exception {
		World world = server.getWorlds().get(0);
		world.setStorm(true);
		enable();
		// A storm present at enable is cleared.
		assertFalse(world.hasStorm());
		world.setStorm(true);
		// A storm started later is stopped as well.
		assertFalse(world.hasStorm());
		WeatherChangeEvent clearing = new WeatherChangeEvent(false);
		server.getPluginManager().callEvent(clearing);
		// Weather turning clear is not cancelled.
		assertFalse(clearing.isCancelled());
	}

	@Test
	void fixCommandTakesOnlyAllOrHand() throws Exception {
		enable();
		Player steve = server.join("Steve");
		String usage = "(!) Type /fix all or /fix hand.";
		steve.chat("/fix");
		assertEquals(usage, last(steve.getMessages()));
		steve.chat("/fix all extra");
		// Extra words also get the usage message.
		assertEquals(usage, last(steve.getMessages()));
		steve.chat("/fix ALL");
		steve.chat("/fix hand");
		List<String> log = server.commandLog;
		// Only the valid forms reach the log, and the argument arrives lowercased: /fix ALL is
		// logged as /fix all.
		assertEquals("[Steve: /fix all, Steve: /fix hand]", log.toString());
	}
}
