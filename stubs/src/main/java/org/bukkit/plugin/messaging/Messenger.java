/*
 * Keeps each plug-in's outgoing channels and the incoming listeners; a message reaches every
 * listener on its channel.
 */
package org.bukkit.plugin.messaging;
// Stand-in for Bukkit's Messenger: the plugin-message channels each plug-in registered.

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messenger {

	private final Map<Plugin, Set<String>> outgoing = new HashMap<>();
	private final List<PluginMessageListenerRegistration> incoming = new ArrayList<>();

	/**
	 * Channel names go unchecked here; Bukkit throws on a reserved or too long channel.
	 */
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.computeIfAbsent(plugin, key -> new HashSet<>()).add(channel);
	}

	public void unregisterOutgoingPluginChannel(Plugin plugin, String channel) {
		if (outgoing.containsKey(plugin)) {
			outgoing.get(plugin).remove(channel);
		}
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.containsKey(plugin) && outgoing.get(plugin).contains(channel);
	}

	public PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
		PluginMessageListenerRegistration registration = new PluginMessageListenerRegistration(plugin, channel, listener);
		incoming.add(registration);
		return registration;
	}

	public void unregisterIncomingPluginChannel(Plugin plugin, String channel) {
		incoming.removeIf(registration -> registration.getPlugin() == plugin && registration.getChannel().equals(channel));
	}

	/** Host: hands a message that came in on a channel to the listeners registered for it. */
	public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
		for (PluginMessageListenerRegistration registration : new ArrayList<>(incoming)) {
			if (registration.getChannel().equals(channel)) {
				registration.getListener().onPluginMessageReceived(channel, source, message);
			}
		}
	}
}
