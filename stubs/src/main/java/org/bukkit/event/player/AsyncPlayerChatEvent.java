package org.bukkit.event.player;
// Stand-in for Bukkit's AsyncPlayerChatEvent.

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	/**
	 * No setMessage or setFormat exists here, while Bukkit lets handlers rewrite both the message
	 * and the format.
	 */
	private final String message;
	private final Set<Player> recipients;

	public AsyncPlayerChatEvent(Player who, String message, Set<Player> players) {
		super(who);
		this.message = message;
		this.recipients = players;
	}

	public String getMessage() {
		return message;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
