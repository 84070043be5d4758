/*
 * Plays the whole host in one class. A plug-in is loaded from its plugin.yml, its declared
 * commands are registered, and it is then enabled. Players are created on demand and pass login
 * and join events, commands are dispatched by their first word, and scheduler ticks run only until
 * shutdown().
 */
package org.bukkit;
// Stand-in for the Minecraft server that hosts the plug-in: plug-in loading, players, commands, events, ticks and the proxy.

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Proxy;

public class Server {

	private final File root;
	private final Logger logger = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final ServicesManager servicesManager = new ServicesManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final List<World> worlds = new ArrayList<>(Arrays.asList(new World()));
	private final List<JavaPlugin> plugins = new ArrayList<>();
	/** Host: every command line dispatched, as "sender: /line". */
	public final List<String> commandLog = new ArrayList<>();
	/** Host: the BungeeCord proxy behind plugin messages. */
	public final Proxy proxy = new Proxy(this);
	private boolean running = true;

	public Server(File root) {
		this.root = root;
		Bukkit.setServer(this);
	}

	/** Host: loads the plug-in from the plugin.yml of a jar or class folder, then enables it. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.init(description, new File(root, "plugins/" + description.getName()));
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? "" : usage.toString()));
		}
		logger.info("Enabling " + description.getName() + " v" + description.getVersion());
		plugins.add(plugin);
		pluginManager.addEnabledPlugin(description.getName());
		plugin.onEnable();
		return plugin;
	}

	public void shutdown() {
		if (!running) {
			return;
		}
		running = false;
		for (JavaPlugin plugin : plugins) {
			logger.info("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
		scheduler.cancelAllTasks();
	}

	/** Host: false once shutdown() has run. */
	public boolean isRunning() {
		return running;
	}

	/** Host: runs the scheduler for the given number of ticks. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks && running; i++) {
			scheduler.tick();
		}
	}

	/** Host: the player of that name, known to the server whether online or not. */
	public Player player(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			player = new Player(this, name);
			players.put(name.toLowerCase(), player);
		}
		return player;
	}

	/** Host: the player logs in and, unless the login is refused, joins. */
	public Player join(String name) {
		Player player = player(name);
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.sendMessage(login.getKickMessage());
			return player;
		}
		player.setOnline(true);
		PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game.");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return player;
	}

	/**
	 * A new list is built on each call, whereas a real server returns a view of its online
	 * players.
	 */
	public Collection<? extends Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<>();
		for (Player player : players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	public Player getPlayerExact(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	/**
	 * Every online player and the console get the message, with no broadcast permission checked as
	 * a real server does.
	 */
	public int broadcastMessage(String message) {
		Collection<? extends Player> online = getOnlinePlayers();
		for (Player player : online) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		commandLog.add(sender.getName() + ": /" + commandLine);
		System.out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] parts = commandLine.split(" ");
		// Only commands declared in a loaded plugin.yml exist here. A real server also answers
		// built-in ones such as help.
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	/** Host: the completions the client would get for a command line typed without its slash. */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ", -1);
		PluginCommand command = commands.get(parts[0].toLowerCase());
		return command == null ? null : command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public Logger getLogger() {
		return logger;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
