package org.bukkit.event.player;
// Stand-in for Bukkit's PlayerLoginEvent: a refusal keeps the player out with its message.

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

	private Result result = Result.ALLOWED;
	private String message = "";

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	public enum Result {
		ALLOWED, KICK_OTHER
	}
}
