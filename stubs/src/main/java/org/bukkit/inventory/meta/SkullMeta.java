package org.bukkit.inventory.meta;
// Stand-in for a skull's meta, holding the game profile that supplies its skin.

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {

	private GameProfile profile;
}
