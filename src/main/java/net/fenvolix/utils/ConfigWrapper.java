package net.fenvolix.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A YAML file in the plug-in's data folder, loaded on first use.
 */
public class ConfigWrapper {

	private final File file;
	private FileConfiguration config;

	/**
	 * @param folder
	 *            Folder under the data folder; "" is the data folder itself
	 */
	public ConfigWrapper(Plugin plugin, String folder, String fileName) {
		this.file = new File(new File(plugin.getDataFolder(), folder), fileName);
	}

	public FileConfiguration getConfig() {
		// Loaded on first use; reloadConfig throws away any changes that were not saved.
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// A missing file gives an empty configuration instead of an error.
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void saveConfig() {
		try {
			// Saving before anything was loaded first loads the file, so it is written back as it
			// was read.
			getConfig().save(file);
		} catch (IOException e) {
			// The failure is logged, not thrown, so callers cannot tell that the save failed.
			F.error("Could not save " + file.getName() + ": " + e.getMessage());
		}
	}
}
