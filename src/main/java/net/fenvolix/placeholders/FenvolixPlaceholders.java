/*
 * Expands placeholder tokens in text through a fixed static pipeline: JavaScript in script tags,
 * player tokens, RedisBungee counts, pool-API game counts, then MVdW placeholders. Arithmetic in
 * count tags is evaluated last. enabled() must run first, because it sets the static redis, chat
 * and perms references that the pipeline reads and loads the shared server list.
 */
package net.fenvolix.placeholders;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import net.fenvolix.Core;
import net.fenvolix.placeholders.type.RedisBungeePlaceholders;
import net.fenvolix.utils.F;
import net.fenvolix.utils.poolapi.PoolInfo;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class FenvolixPlaceholders {

	FenvolixPlaceholdersConfig placeholdersConfig;
	
	/**
	 * Shared with FenvolixPlaceholdersConfig, which appends the configured server names here and
	 * clears the list on reload.
	 */
	public static List<String> serversToTrack = new ArrayList<>();

	private static final Pattern BRACKET_PLACEHOLDER_PATTERN = Pattern.compile("[{]([^{}]+)[}]");

	/**
	 * Allows only digits, operators, parentheses, dots and whitespace; count bodies with anything
	 * else are left as written.
	 */
	private static final Pattern ARITHMETIC_PATTERN = Pattern.compile("[0-9+\\-*/%().\\s]*");
	
	private static RedisBungeePlaceholders redis;
	
	private static Chat chat;
    private static Permission perms;
		
	public FenvolixPlaceholders enabled() {
		//Config
		placeholdersConfig = new FenvolixPlaceholdersConfig();
		placeholdersConfig.loadConfig();
		
		F.log("[FenvolixPlaceholders] "+placeholdersConfig.loadServers()+" servers to track loaded.", F.Type.AQUA);
		
		//Commands
		new FenvolixPlaceholdersCommands(this);

		redis = new RedisBungeePlaceholders();
		
		chat = Core.getPlugin().vault_chat;
	    perms = Core.getPlugin().perms;
		
		return this;
	}

	public void disable() {
		redis.stop();
	}
	
	public static String replacePlaceholder(String output) {
		return replacePlaceholder(output, null);
	}
	
	public static String replacePlaceholder(String text, Player player) {
		//scripting for effects BUT if they are used another time it won't work yet. Where it is done in a placeholder at first time it is fine.
		text = scriptEffect(text, "script");
		
		if(player != null) {
			text = playerPlaceholders(text, player);
		}
		
		final Matcher placeholderMatcher = BRACKET_PLACEHOLDER_PATTERN.matcher(text);
		while (placeholderMatcher.find()) {
			String format = placeholderMatcher.group(1);
			int index = format.indexOf("@");
			// index > 0 rejects a token starting with @; for example "redisbungeecount@Factions"
			// splits into "redisbungeecount" and "Factions".
			if (index > 0 && index < format.length()) {
				String pl = format.substring(0, index).toLowerCase();
				String identifier = format.substring(index + 1);
				if(pl.equalsIgnoreCase("redisbungeecount")) {
					final String value = redis.onPlaceholderRequest(identifier);
					if (value != null) {
						// Replaces every copy of the token at once, and quoting keeps regex
						// characters literal. A null value leaves the token in place.
						text = text.replaceAll("\\{" + Pattern.quote(format) + "\\}", Matcher.quoteReplacement(value));
					}
				}
			}
		}
		if(Bukkit.getPluginManager().isPluginEnabled("FenvolixPoolAPI")) {
			text = F.replacePlaceholder(text, "{bedwars_online}", PoolInfo.getBedWarsPlayerCount());
			text = F.replacePlaceholder(text, "{skywars_online}", PoolInfo.getSkyWarsPlayerCount());
		}
		if(Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
			text = PlaceholderAPI.replacePlaceholders(player, text);
		}
		// Runs last so numbers filled in by the steps above can be combined, for example
		// "<count>3+4</count>".
		text = scriptEffect(text, "count");
		
		return text;
	}
	
	private static String playerPlaceholders(String text, Player player) {
		text = F.replacePlaceholder(text, "{player}", player.getName());
		text = F.replacePlaceholder(text, "{playernick}", player.getDisplayName());
		if(chat != null) { text = F.replacePlaceholder(text, "{userprefix}", chat.getPlayerPrefix(player)); }
		if(perms != null) { text = F.replacePlaceholder(text, "{group}", perms.getPrimaryGroup(player)); }
		
		return text;
	}

	static String scriptEffect(String text, String holder) {
		String output = text;
		try {
			// The holder's last letter is dropped before [^>]+, so "script" matches "<script>" and
			// "count" matches "<count>".
			final String start = "(.*?)(<"+holder.substring(0, holder.length()-1)+"[^>]+>)";
			final String value = "(.*?)";
			final String end = "(</"+holder+"+>)(.*?)$";
			Pattern pattern = Pattern.compile(start+value+end, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
			Matcher effect = pattern.matcher(text);
			if(effect.find()) {
			    ScriptEngineManager mgr = new ScriptEngineManager(FenvolixPlaceholders.class.getClassLoader());
			    ScriptEngine engine = mgr.getEngineByName("JavaScript");
			    Object middle = effect.group(3);
			    // Script bodies are always evaluated, count bodies only when they are pure
			    // arithmetic; on a ScriptException the raw body is kept.
			    if(!holder.equalsIgnoreCase("count") || ARITHMETIC_PATTERN.matcher(effect.group(3)).matches()) {
				    try {
						middle = engine.eval(effect.group(3));
					} catch (ScriptException e) {
						e.printStackTrace();
					}
			    }
			    // Groups 1 and 5 surround the tags, so "a<count>2+3</count>b" becomes "a", then
			    // the engine's result for 2+3, then "b".
			    output = effect.group(1)+middle+effect.group(5);
			}
		} catch (Exception e) { e.printStackTrace(); }
		return output;
	}

	public static int getTotalPlayersOnline() {
		return redis.getTotal();
	}

}
