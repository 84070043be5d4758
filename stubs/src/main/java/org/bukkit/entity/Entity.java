package org.bukkit.entity;
// Stand-in for a Bukkit entity, which is also a command sender; it keeps and prints the messages it receives.

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Entity implements CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<>();

	public Entity(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	/** Host: every message this entity received, in order. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public boolean isOp() {
		return false;
	}

	@Override
	public boolean hasPermission(String name) {
		return isOp();
	}
}
