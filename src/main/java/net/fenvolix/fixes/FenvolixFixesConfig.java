/*
 * Manages fixes.yml and turns its entries into running fixes. loadConfig must run first: it writes
 * defaults for every key, then saves and reloads the file, so later reads see both defaults and
 * user values. loadFixes then constructs one listener per active entry, each registering itself on
 * construction, and returns how many it started.
 */
package net.fenvolix.fixes;

import java.util.ArrayList;
import java.util.Arrays;

import net.fenvolix.Core;
import net.fenvolix.fixes.fixes.AntiCommand;
import net.fenvolix.fixes.fixes.AntiCraft;
import net.fenvolix.fixes.fixes.AntiExpPortalDupe;
import net.fenvolix.fixes.fixes.AntiInteract;
import net.fenvolix.fixes.fixes.AntiRain;
import net.fenvolix.fixes.fixes.AntiSyntax;
import net.fenvolix.fixes.fixes.RepairFix;
import net.fenvolix.utils.ConfigWrapper;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class FenvolixFixesConfig
{
	private Core plugin = Core.getPlugin();
	private ConfigWrapper config = new ConfigWrapper(plugin, "", "fixes.yml");

	/**
	 * Loads fixes.yml.
	 */
	public void loadConfig()
	{
		FileConfiguration file = config.getConfig();
		file.options().header("FenvolixFixes Main configuration\nCreated by sampledev\n\nEnable or/and disable fixes bellow!\n");

		file.addDefault("enabled", true);
		// Entries are block ids, optionally followed by a colon and a data value. antiCommands and
		// antiInteract default to empty lists, so those two fixes start off.
		file.addDefault("antiCraft", Arrays.asList("322:1", "138", "154", "130"));
		file.addDefault("antiCommands", new ArrayList<String>());
		file.addDefault("antiInteract", new ArrayList<String>());
		file.addDefault("antiRain", true);
		file.addDefault("antiExpPortalDupe", true);
		file.addDefault("antiSyntax", true);
		file.addDefault("repairFix", true);

		// copyDefaults makes the defaults above part of the file, so keys missing from it are
		// written out by the save below rather than only serving as fallbacks.
		file.options().copyDefaults(true);

		// Save the config file
		config.saveConfig();
		// Reload the config file
		config.reloadConfig();
	}

	/**
	 * Check if the fixes are enabled in the config.
	 * @return true if fixes is enabled. Else false
	 */
	protected boolean isEnabled()
	{
		return config.getConfig().getBoolean("enabled", true);
	}

	/**
	 * Enables the fixes if configured.
	 * @return how many fixes are enabled.
	 */
	public int loadFixes()
	{
		int fixes = 0;

		// List-based fixes start only when the key exists and its list is non-empty; with the
		// defaults this starts AntiCraft but not AntiCommand or AntiInteract.
		if(config.getConfig().contains("antiCraft"))
			if(!config.getConfig().getStringList("antiCraft").isEmpty())
			{
				new AntiCraft(config.getConfig().getStringList("antiCraft"));
				fixes++;
			}
		if(config.getConfig().contains("antiCommands"))
			if(!config.getConfig().getStringList("antiCommands").isEmpty())
			{
				new AntiCommand(config.getConfig().getStringList("antiCommands"));
				fixes++;
			}
		if(config.getConfig().contains("antiInteract"))
			if(!config.getConfig().getStringList("antiInteract").isEmpty())
			{
				new AntiInteract(config.getConfig().getStringList("antiInteract"));
				fixes++;
			}

		if(config.getConfig().contains("antiRain") && config.getConfig().getBoolean("antiRain"))
		{
			new AntiRain();
			// AntiRain only blocks later weather changes, so storms already running in loaded
			// worlds are cleared here.
			for(World w : Bukkit.getServer().getWorlds())
				w.setStorm(false);
			fixes++;
		}

		if(config.getConfig().contains("antiExpPortalDupe") && config.getConfig().getBoolean("antiExpPortalDupe"))
		{
			new AntiExpPortalDupe();
			fixes++;
		}

		if(config.getConfig().contains("antiSyntax") && config.getConfig().getBoolean("antiSyntax"))
		{
			new AntiSyntax();
			fixes++;
		}

		if(config.getConfig().contains("repairFix") && config.getConfig().getBoolean("repairFix"))
		{
			new RepairFix();
			fixes++;
		}

		return fixes;
	}
}
