/*
 * Starts the plug-in. It stores the running instance, opens the outgoing BungeeCord channel and,
 * when Vault is enabled, looks up Vault's chat and permission services. It then builds the command
 * executors, chat manager, join listener, lapis handler, fixes and placeholders in that order.
 * Those parts reach the shared fields through getPlugin. onDisable stops only the lapis handler
 * and placeholders, the two whose references are kept.
 */
package net.fenvolix;

import net.fenvolix.core.ChatManager;
import net.fenvolix.core.commands.handlers.CmdExecutor;
import net.fenvolix.core.commands.handlers.FenvolixExecutor;
import net.fenvolix.core.listeners.JoinListener;
import net.fenvolix.core.listeners.LapisEnchant;
import net.fenvolix.fixes.FenvolixFixes;
import net.fenvolix.placeholders.FenvolixPlaceholders;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: sets up the commands, listeners, fixes and placeholders.
 */
public class Core extends JavaPlugin {

	private static Core plugin;

	/**
	 * Both service fields stay null when Vault is off or offers no provider, so readers must check
	 * before use.
	 */
	public Chat vault_chat;
	public Permission perms;
	public ChatManager chatManager;

	private LapisEnchant lapisEnchant;
	private FenvolixPlaceholders placeholders;

	public static Core getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		// Set first: every part reads the plug-in through getPlugin while it is built.
		plugin = this;
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		if (getServer().getPluginManager().isPluginEnabled("Vault")) {
			RegisteredServiceProvider<Chat> chatProvider = getServer().getServicesManager().getRegistration(Chat.class);
			RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
			vault_chat = chatProvider == null ? null : chatProvider.getProvider();
			perms = permissionProvider == null ? null : permissionProvider.getProvider();
		}

		new CmdExecutor();
		new FenvolixExecutor();
		chatManager = new ChatManager();
		new JoinListener();
		lapisEnchant = new LapisEnchant().enable();
		new FenvolixFixes().enable();
		placeholders = new FenvolixPlaceholders().enabled();
	}

	@Override
	public void onDisable() {
		lapisEnchant.disable();
		placeholders.disable();
	}
}
