package net.fenvolix.placeholders.type;

import com.google.common.collect.Iterables;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.HashMap;
import java.util.Map;

import net.fenvolix.Core;
import net.fenvolix.placeholders.FenvolixPlaceholders;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.scheduler.BukkitTask;

/**
 * Keeps the player counts of the tracked servers and of the whole network ("ALL"), as RedisBungee
 * reports them through plugin messages.
 */
public class RedisBungeePlaceholders implements PluginMessageListener {

	private static final String CHANNEL = "RedisBungee";

	private final Core plugin = Core.getPlugin();
	/**
	 * Keys are lower-cased server names, so the "ALL" request is stored as "all".
	 */
	private final Map<String, Integer> counts = new HashMap<>();
	private final BukkitTask task;

	/**
	 * Registers both directions of the channel: outgoing for the requests, incoming for the
	 * answers. stop undoes both and ends the task. The first request comes after 20 ticks.
	 */
	public RedisBungeePlaceholders() {
		Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, CHANNEL);
		Bukkit.getMessenger().registerIncomingPluginChannel(plugin, CHANNEL, this);
		// Asks again every five seconds.
		task = Bukkit.getScheduler().runTaskTimer(plugin, this::requestCounts, 20L, 100L);
	}

	/**
	 * Plugin messages travel through a player, so nothing is asked while nobody is online.
	 */
	private void requestCounts() {
		// Any online player can carry the request, so the first one is taken.
		Player player = Iterables.getFirst(Bukkit.getOnlinePlayers(), null);
		if (player == null) {
			return;
		}
		// "ALL" is asked for every round, even when no servers are tracked.
		requestCount(player, "ALL");
		for (String server : FenvolixPlaceholders.serversToTrack) {
			requestCount(player, server);
		}
	}

	private void requestCount(Player player, String server) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		// The request is two UTF strings: "PlayerCount", then the server name.
		out.writeUTF("PlayerCount");
		out.writeUTF(server);
		player.sendPluginMessage(plugin, CHANNEL, out.toByteArray());
	}

	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
		if (!channel.equals(CHANNEL)) {
			return;
		}
		ByteArrayDataInput in = ByteStreams.newDataInput(message);
		// Answers on other subchannels are ignored. A PlayerCount answer holds the server name and
		// then an int count.
		if (in.readUTF().equals("PlayerCount")) {
			String server = in.readUTF();
			// Lower-cased, so a lookup matches whatever case the server name comes back in.
			counts.put(server.toLowerCase(), in.readInt());
		}
	}

	/**
	 * The count of a tracked server or "ALL" as text, 0 until RedisBungee has answered; null for a
	 * server that is not tracked.
	 */
	public String onPlaceholderRequest(String server) {
		// Tracking is checked ignoring case, so "all", "All" and the tracked names in any case all
		// match.
		boolean tracked = server.equalsIgnoreCase("ALL");
		for (String s : FenvolixPlaceholders.serversToTrack) {
			tracked |= s.equalsIgnoreCase(server);
		}
		if (!tracked) {
			return null;
		}
		Integer count = counts.get(server.toLowerCase());
		// For example, a tracked "Factions" that has not been answered yet gives "0".
		return Integer.toString(count == null ? 0 : count);
	}

	public int getTotal() {
		// "all" is the lower-cased key under which the "ALL" answer is stored.
		Integer count = counts.get("all");
		return count == null ? 0 : count;
	}

	public void stop() {
		task.cancel();
		Bukkit.getMessenger().unregisterOutgoingPluginChannel(plugin, CHANNEL);
		Bukkit.getMessenger().unregisterIncomingPluginChannel(plugin, CHANNEL);
	}
}
