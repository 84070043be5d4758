package org.bukkit.entity;
// Stand-in for an online or offline player: permissions, held item, potion effects, open inventory, chat and plugin messages.

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends HumanEntity {

	private final Server server;
	private final Set<String> permissions = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private final List<String> jsonMessages = new ArrayList<>();
	private final Spigot spigot = new Spigot();
	private String displayName;
	private boolean op;
	private boolean online;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private InventoryView openInventory;

	public Player(Server server, String name) {
		super(name);
		this.server = server;
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** Host: grants a permission node, as a permissions plug-in would. */
	public void grant(String node) {
		permissions.add(node);
	}

	@Override
	public boolean hasPermission(String name) {
		// Being op grants every node here, while in Bukkit an op only gets nodes whose default
		// includes ops, and a node defaulting to true for everyone is false here unless granted.
		return permissions.contains(name) || op;
	}

	public boolean isOnline() {
		return online;
	}

	/** Host: marks the player online; the server calls it on join. */
	public void setOnline(boolean online) {
		this.online = online;
	}

	/**
	 * The reason arrives as a chat line and no PlayerKickEvent fires, whereas Bukkit fires that
	 * event and shows the reason on the disconnect screen.
	 */
	public void kickPlayer(String message) {
		if (online) {
			sendMessage(message);
			quit();
		}
	}

	/** Host: the player leaves the server. */
	public void quit() {
		closeInventory();
		online = false;
		PlayerQuitEvent event = new PlayerQuitEvent(this, ChatColor.YELLOW + getName() + " left the game.");
		server.getPluginManager().callEvent(event);
		if (event.getQuitMessage() != null) {
			server.broadcastMessage(event.getQuitMessage());
		}
	}

	/** A line starting with "/" runs as a command, anything else is said in chat. */
	public void chat(String msg) {
		if (msg.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				server.dispatchCommand(this, event.getMessage().substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, msg, new HashSet<Player>(server.getOnlinePlayers()));
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage("<" + displayName + "> " + event.getMessage());
			}
		}
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Plugin tried to send on the unregistered channel " + channel);
		}
		server.proxy.receive(this, channel, message);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item == null ? new ItemStack(Material.AIR) : item;
	}

	/** Opens the inventory unless an InventoryOpenEvent handler cancels it. */
	public InventoryView openInventory(Inventory inventory) {
		InventoryOpenEvent event = new InventoryOpenEvent(this, inventory);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return null;
		}
		closeInventory();
		inventory.getViewers().add(this);
		openInventory = new InventoryView(inventory);
		System.out.println("[" + getName() + "] opened " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
		return openInventory;
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			Inventory inventory = openInventory.getTopInventory();
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, inventory));
			inventory.getViewers().remove(this);
			openInventory = null;
		}
	}

	public Spigot spigot() {
		return spigot;
	}

	/** Host: the JSON chat messages this player received. */
	public List<String> getJsonMessages() {
		return jsonMessages;
	}

	public class Spigot {

		public void sendMessage(BaseComponent... components) {
			jsonMessages.add(ComponentSerializer.toString(components));
			Player.this.sendMessage(BaseComponent.toLegacyText(components));
		}
	}
}
