package net.milkbowl.vault.permission;
// Stand-in for Vault's Permission service; a permissions plug-in provides it.

import org.bukkit.entity.Player;

public abstract class Permission {

	public abstract String getPrimaryGroup(Player player);
}
