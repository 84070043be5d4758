/*
 * Receives incoming plugin messages.
 */
package org.bukkit.plugin.messaging;
// Stand-in for Bukkit's PluginMessageListener.

import org.bukkit.entity.Player;

public interface PluginMessageListener {

	void onPluginMessageReceived(String channel, Player player, byte[] message);
}
