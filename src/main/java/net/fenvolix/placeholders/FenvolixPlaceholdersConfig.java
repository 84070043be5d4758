/*
 * Manages placeholders.yml and fills the shared server list in FenvolixPlaceholders. loadConfig
 * writes defaults, loadServers appends the configured names, and reloadConfig clears the list
 * before loading it again.
 */
package net.fenvolix.placeholders;

import java.util.Arrays;

import net.fenvolix.Core;
import net.fenvolix.utils.ConfigWrapper;
import net.fenvolix.utils.F;

import org.bukkit.configuration.file.FileConfiguration;

public class FenvolixPlaceholdersConfig {
	
    private Core plugin = Core.getPlugin();
	
	private ConfigWrapper config = new ConfigWrapper(plugin, "", "placeholders.yml");
	
	public void loadConfig() {
		FileConfiguration file = config.getConfig();
		
		file.options().header("FenvolixPlaceholders Main configuration\nCreated by pluginauthor\n");
		file.addDefault("servers", Arrays.asList("Factions", "SkyBlockDream", "SkyBlockFantasy", "Prison", "KitPvP", "Practice", "EggWars", "Creative"));
		
		// copyDefaults adds the default server list only where the file lacks one, and the save
		// then writes it to disk.
		file.options().copyDefaults(true); config.saveConfig(); config.reloadConfig();
	}

	public int loadServers() {
		FileConfiguration file = config.getConfig();
		
		// Appends rather than replacing, so reloading must clear the list first, as reloadConfig
		// does; the returned count is the list's total size.
		FenvolixPlaceholders.serversToTrack.addAll(file.getStringList("servers"));
		
		return FenvolixPlaceholders.serversToTrack.size();
	}
	
	public void reloadConfig() {
		FenvolixPlaceholders.serversToTrack.clear();
		config.reloadConfig();
		config.saveConfig();
		F.debug(this.loadServers()+" servers to track loaded!");
	}

}
