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

/**
 * Blocks chat for players whose names are in a set, both for sending and receiving, and warns a
 * sender who mentions a blocked player by name.
 */
public class ChatManager implements Listener {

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
	 * Removes from the given recipient set every player whose name is blocked, so the set must be
	 * mutable; iterator removal avoids a ConcurrentModificationException.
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
			// Only an allowed sender's recipients are filtered; a cancelled message is never
			// delivered, so filtering it would be wasted work.
			disabledChatclearPlayerSet(e.getRecipients());
		}
		if (!this.chatDisabled.isEmpty()) {
			for (String s1 : this.chatDisabled) {
				// Words are split on single spaces, and ? ! . , are stripped before a
				// case-insensitive match, so "Steve!" matches Steve but "Steve's" does not.
				String[] splited = e.getMessage().split(" ");
				String[] words = splited;
				int count = words.length;

				for (int j = 0; j < count; j++) {
					String s2 = words[j];
					s2 = s2.replace("?", "");
					s2 = s2.replace("!", "");
					s2 = s2.replace(".", "");
					s2 = s2.replace(",", "");

					// A name repeated in one message produces one warning per occurrence.
					if (s2.equalsIgnoreCase(s1)) {
						F.msg(p,
								"&c&l(!) &c&n" + s1 + "&c has his chat disabled, he don't receive this.");
					}
				}
			}
		}
	}
}
