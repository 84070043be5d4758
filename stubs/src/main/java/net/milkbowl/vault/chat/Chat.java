package net.milkbowl.vault.chat;
// Stand-in for Vault's Chat service; a chat or permissions plug-in provides it.

import org.bukkit.entity.Player;

public abstract class Chat {

	public abstract String getPlayerPrefix(Player player);
}
