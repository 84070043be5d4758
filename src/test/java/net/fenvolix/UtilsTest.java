/*
 * Exercises the static helpers of F and the plug-in's config files. The tests cover configs that
 * keep edits across a restart and regain deleted keys, literal text replacement and colour
 * handling, conversion to JSON chat parts, and permission checks with alternatives and staff
 * ranks. They also cover picking a server for connect, building, hiding and comparing items,
 * custom skulls, and smaller text helpers. Tests that need players or the plug-in call enable()
 * first, and textHelpers does so partway through.
 */
package net.fenvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.fenvolix.system.api.FenvolixPoolAPI;
import net.fenvolix.system.common.gamemode.server.ServerStatus;
import net.fenvolix.system.common.server.ReadOnlyFenvolixServer;
import net.fenvolix.utils.F;
import net.fenvolix.utils.PlaceholderBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class UtilsTest extends PluginTest {

	@Test
	void editedConfigSurvivesARestartAndMissingKeysGetDefaults() throws Exception {
		enable();
		write("fixes.yml", read("fixes.yml").replace("repairFix: true", "repairFix: false").replace("antiSyntax: true\n", ""));
		server.shutdown();
		newServer();
		enable();
		String fixes = read("fixes.yml");
		// After the restart the edited value is kept, the deleted key is back with true, and the
		// header comment still opens the file.
		assertTrue(fixes.contains("repairFix: false") && fixes.contains("antiSyntax: true"), fixes);
		assertTrue(fixes.startsWith("# FenvolixFixes Main configuration"), fixes);
	}

	@Test
	void textReplacementsKeepSpecialCharactersAndNull() {
		// "{PLAYER}" is found through the lower-case key, and "$1" and the backslashes are
		// inserted literally.
		assertEquals("Hi $1 \\o/!", F.replacePlaceholder("Hi {PLAYER}!", "{player}", "$1 \\o/"));
		// Null gives an empty string. For "&aHi&b&l" the result is the last colour plus the
		// formats after it, translated to "§b§l".
		assertEquals("", F.getLastColor(null));
		assertEquals("§b§l", F.getLastColor("&aHi&b&l"));
		// Colour codes are translated and every key is replaced in every line.
		List<String> lines = F.placeholders(Arrays.asList("&aHi %name%", "%rank%"), new PlaceholderBuilder().add("%name%", "Steve").add("%rank%", "VIP").getPlaceholders());
		assertEquals(Arrays.asList("§aHi Steve", "VIP"), lines);
	}

	@Test
	void convertToJsonGivesColouredAndStyledParts() {
		// "§a§lHi §rthere" gives two parts: "Hi " is green and bold, and after the reset "there"
		// carries only its text.
		JsonArray parts = new JsonParser().parse(F.convertToJson("§a§lHi §rthere")).getAsJsonObject().getAsJsonArray("extra");
		JsonObject hi = parts.get(0).getAsJsonObject();
		assertEquals("Hi ", hi.get("text").getAsString());
		assertEquals("green", hi.get("color").getAsString());
		assertTrue(hi.get("bold").getAsBoolean());
		assertEquals("{\"text\":\"there\"}", parts.get(1).toString());
		// Text before the first code becomes a part with only its text.
		parts = new JsonParser().parse(F.convertToJson("Hi §cthere")).getAsJsonObject().getAsJsonArray("extra");
		assertEquals("{\"text\":\"Hi \"}", parts.get(0).toString());
	}

	@Test
	void permissionsTakeAlternativesAndStaffRanks() throws Exception {
		enable();
		Player steve = server.join("Steve");
		steve.grant("b.node");
		// "|" separates alternatives, and holding any one of them is enough.
		assertTrue(F.hasPermission(steve, "a.node|b.node"));
		assertFalse(F.hasPermission(steve, "a.node|c.node"));
		// Staff chat is not granted directly, but the moderator rank permission below makes it
		// pass.
		assertFalse(F.hasPermission(steve, "fenvolix.staff.chat"));
		steve.grant("fenvolix.rank.moderator");
		assertTrue(F.hasPermission(steve, "fenvolix.staff.chat"));
	}

	@Test
	void connectPicksABedWarsLobbyOrSendsAsNamed() throws Exception {
		enable();
		server.getPluginManager().addEnabledPlugin("FenvolixPoolAPI");
		Player steve = server.join("Steve");
		F.connect(steve, "bedwars");
		assertEquals("(!) Currently no servers found, try later again.", last(steve.getMessages()));

		long now = System.currentTimeMillis();
		List<ReadOnlyFenvolixServer> pool = FenvolixPoolAPI.getInstance().getRunningServers();
		pool.add(new ReadOnlyFenvolixServer("bw-full", "bedwars-lobbies", ServerStatus.IDLE, 40, 40, now - 90000));
		pool.add(new ReadOnlyFenvolixServer("bw-ingame", "bedwars-lobbies", ServerStatus.INGAME, 1, 40, now - 90000));
		pool.add(new ReadOnlyFenvolixServer("sw-1", "skywars-lobbies", ServerStatus.IDLE, 1, 40, now - 90000));
		pool.add(new ReadOnlyFenvolixServer("bw-new", "bedwars-lobbies", ServerStatus.IDLE, 2, 40, now - 1000));
		pool.add(new ReadOnlyFenvolixServer("bw-old", "bedwars-lobbies", ServerStatus.IDLE, 8, 40, now - 5000));
		pool.add(new ReadOnlyFenvolixServer("bw-busy", "bedwars-lobbies", ServerStatus.IDLE, 15, 40, now - 9000));
		F.connect(steve, "bedwars");
		assertEquals("bw-old", server.proxy.getServer(steve));
		F.connect(steve, "hub");
		assertEquals("hub", server.proxy.getServer(steve));
	}

	@Test
	void itemHelpersBuildHideCompareAndSkin() throws Exception {
		// The name's "&a" becomes "§a" and each lore line gets a "§7" prefix. hideAttributes then
		// sets every ItemFlag there is.
		ItemStack item = F.I.getItem(Material.STONE, "&aName", Collections.singletonList("line"));
		ItemMeta meta = item.getItemMeta();
		assertEquals("§aName", meta.getDisplayName());
		assertEquals(Collections.singletonList("§7line"), meta.getLore());
		assertEquals(ItemFlag.values().length, F.hideAttributes(item).getItemMeta().getItemFlags().size());

		// Identical builds compare equal, and a different amount makes them unequal. With false as
		// the third argument the amount no longer matters, but a different name still does.
		assertTrue(F.compareItemStacks(item, F.I.getItem(Material.STONE, "&aName", Collections.singletonList("line"))));
		ItemStack two = F.I.getItem(Material.STONE, 2, "&aName", Collections.singletonList("line"));
		assertFalse(F.compareItemStacks(item, two));
		assertTrue(F.compareItemStacks(item, two, false));
		assertFalse(F.compareItemStacks(item, F.I.getItem(Material.STONE, "&cOther")));

		// The skin value given to getCustomSkull is read back by reflection from the skull meta's
		// private profile, under "textures".
		ItemMeta skull = F.getCustomSkull("skin").getItemMeta();
		Field profile = skull.getClass().getDeclaredField("profile");
		profile.setAccessible(true);
		assertEquals("skin", ((GameProfile) profile.get(skull)).getProperties().get("textures").iterator().next().getValue());
	}

	@Test
	void textHelpers() throws Exception {
		// Each word gets the colour in effect, updated first by the word's own code, and then a
		// space. So "&cred" becomes "§c§cred", "world" stays red, and the text ends with a space.
		assertEquals("§ahello §c§cred §cworld ", F.setMsgColor("hello &cred world", "§a"));
		enable();
		Player steve = server.join("Steve");
		// Without permissions every code is dropped. deluxechat.color keeps "&a" but still drops
		// the "§l" format, and adding deluxechat.formatting keeps it as "&l".
		assertEquals("Hi there", F.checkColor(steve, "&aHi §lthere"));
		steve.grant("deluxechat.color");
		assertEquals("&aHi there", F.checkColor(steve, "&aHi §lthere"));
		steve.grant("deluxechat.formatting");
		assertEquals("&aHi &lthere", F.checkColor(steve, "&aHi §lthere"));
		// Underscores become spaces and each word is capitalised.
		assertEquals("Diamond Sword", F.replaceName("DIAMOND_SWORD"));
		// fit rounds up to a multiple of 9, from 9 to 54: 0 gives 9, 10 gives 18, 45 stays 45, and
		// 46 gives 54.
		assertEquals(Arrays.asList(9, 18, 45, 54), Arrays.asList(F.fit(0), F.fit(10), F.fit(45), F.fit(46)));
		// Section-sign codes are allowed, but an accented letter is not.
		assertFalse(F.containsInvalidChars("§aplain"));
		assertTrue(F.containsInvalidChars("café"));
	}
}
