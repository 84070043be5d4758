package org.bukkit.configuration.file;
// Stand-in for Bukkit's FileConfigurationOptions: the header and whether defaults are saved.

public class FileConfigurationOptions {

	private String header;
	private boolean copyDefaults;

	public String header() {
		return header;
	}

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
