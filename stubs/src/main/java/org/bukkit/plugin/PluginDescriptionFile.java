/*
 * Reads plugin.yml; a missing name, version or main reads as "null" here, where Bukkit rejects
 * such a file.
 */
package org.bukkit.plugin;
// Stand-in for Bukkit's PluginDescriptionFile: name, version, main class and commands read from plugin.yml.

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {

	private final Map<?, ?> map;

	public PluginDescriptionFile(InputStream stream) {
		map = (Map<?, ?>) new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return String.valueOf(map.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = map.get("commands");
		return commands == null ? Collections.<String, Map<String, Object>> emptyMap() : (Map<String, Map<String, Object>>) commands;
	}
}
