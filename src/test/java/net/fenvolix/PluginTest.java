package net.fenvolix;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.fenvolix.core.commands.fenvolix.RebootingSub;
import net.fenvolix.placeholders.FenvolixPlaceholders;
import net.fenvolix.system.api.FenvolixPoolAPI;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets a fresh stand-in server and data folder, and loads the plug-in through its
 * plugin.yml as the server does.
 */
abstract class PluginTest {

	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void newServer() {
		// Constructing a Server also makes it the one that Bukkit's static calls go to.
		server = new Server(folder);
		// State that outlives a server in this JVM.
		RebootingSub.rebooting = false;
		FenvolixPoolAPI.getInstance().getRunningServers().clear();
		FenvolixPlaceholders.serversToTrack.clear();
	}

	Core enable() throws Exception {
		// Loads the compiled classes and plugin.yml from target/classes, so the main build must
		// have run first.
		return (Core) server.loadPlugin(new File("target/classes"));
	}

	void console(String commandLine) {
		server.dispatchCommand(server.getConsoleSender(), commandLine);
	}

	File data(String name) {
		// The plug-in's data folder is plugins/ plus the name in its plugin.yml.
		return new File(folder, "plugins/FenvolixCore/" + name);
	}

	String read(String name) throws IOException {
		return new String(Files.readAllBytes(data(name).toPath()), StandardCharsets.UTF_8);
	}

	void write(String name, String text) throws IOException {
		data(name).getParentFile().mkdirs();
		Files.write(data(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** The last message received, without colours. */
	static String last(List<String> messages) {
		// Fails on an empty list.
		return ChatColor.stripColor(messages.get(messages.size() - 1));
	}
}
