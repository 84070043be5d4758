package org.bukkit.plugin;
// Stand-in for Bukkit's Plugin.

import java.io.File;

public interface Plugin {

	File getDataFolder();
}
