/*
 * Keeps a set of player names that have turned chat off and, as a chat listener, cancels their own
 * messages, removes them from every message's recipients, and warns the sender when a message
 * names one of them. The set changes only through the add and remove methods. The constructor
 * registers the listener, so it needs Core.getPlugin() to be ready.
 */
package net.fenvolix.core;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.fenvolix.Core;
import net.fenvolix.utils.F;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatManager implements Listener {

	/**
	 * Names are matched exactly here; only the mention check in onChat ignores case.
	 */
	private HashSet<String> chatDisabled;
	private Core plugin;

	public ChatManager() {
		this.chatDisabled = new HashSet<String>();
		this.plugin = Core.getPlugin();
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	public boolean disabledChatContains(String name) {
		return this.chatDisabled.contains(name);
	}

	public void disabledChatRemovePlayer(String name) {
		this.chatDisabled.remove(name);
	}

	public void disabledChatAddPlayer(String name) {
		this.chatDisabled.add(name);
	}

	/**
	 * Removes through the iterator so the set can shrink during the loop; on the event's recipient
	 * set this stops those players from receiving the message.
	 */
	public void disabledChatclearPlayerSet(Set<Player> players) {
		for (Iterator<Player> it = players.iterator(); it.hasNext();) {
			Player player = it.next();
			if (this.chatDisabled.contains(player.getName())) {
				it.remove();
			}
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();

		if (disabledChatContains(p.getName())) {
			e.setCancelled(true);
			F.msg(p, "{prefix}&c/fenvolix disablechat to enable your chat.");
		} else {
			disabledChatclearPlayerSet(e.getRecipients());
		}
		// Runs whether or not the message was cancelled, so a sender with chat off is also warned
		// about mentions.
		if (!this.chatDisabled.isEmpty()) {
			for (String name : this.chatDisabled) {
				String[] words = e.getMessage().split(" ");

				for (int j = 0; j < words.length; j++) {
					String word = words[j];
					// Strips ?, !, . and , so "Steve!" matches a disabled "steve"; other
					// punctuation still blocks a match, and each matching word sends its own
					// warning.
					word = word.replace("?", "");
					word = word.replace("!", "");
					word = word.replace(".", "");
					word = word.replace(",", "");

					if (word.equalsIgnoreCase(name)) {
						F.msg(p,
								"&c&l(!) &c&n" + name + "&c has his chat disabled, he don't receive this.");
					}
				}
			}
		}
	}
}
