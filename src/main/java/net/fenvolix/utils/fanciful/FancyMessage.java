/*
 * Builds chat messages from a list of parts, each with its own text, optional colour, style list
 * and hover event. then appends a part, and color, style, tooltip and itemTooltip all change the
 * newest one. Call them after the then they belong to. send gives players the JSON form parsed
 * into components and gives other senders a colour-code string, in which hover data is dropped.
 */
package net.fenvolix.utils.fanciful;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds a JSON chat message out of parts; colour, style and tooltip calls apply to the latest
 * part.
 */
public class FancyMessage {

	/**
	 * Never empty, because the constructor adds the first part; latest depends on that.
	 */
	private final List<MessagePart> parts = new ArrayList<>();

	public FancyMessage(String text) {
		then(text);
	}

	public FancyMessage then(String text) {
		parts.add(new MessagePart(text));
		return this;
	}

	public FancyMessage color(ChatColor color) {
		latest().color = color;
		return this;
	}

	public FancyMessage style(ChatColor... styles) {
		for (ChatColor style : styles) {
			latest().styles.add(style);
		}
		return this;
	}

	public FancyMessage tooltip(String text) {
		return hover("show_text", text);
	}

	/**
	 * Shows the item on hover, from its id, count, durability, display name and lore.
	 */
	public FancyMessage itemTooltip(ItemStack item) {
		// Writes the item as NBT-style text, e.g. 3 of type 35 with durability 14 gives
		// {id:35,Count:3b,Damage:14s}, where b and s mark byte and short values.
		StringBuilder nbt = new StringBuilder("{id:").append(item.getTypeId()).append(",Count:").append(item.getAmount())
				.append("b,Damage:").append(item.getDurability()).append('s');
		ItemMeta meta = item.getItemMeta();
		List<String> display = new ArrayList<>();
		if (meta.hasDisplayName()) {
			// JsonPrimitive's toString quotes and escapes the name, so quotes inside it keep the
			// text well formed.
			display.add("Name:" + new JsonPrimitive(meta.getDisplayName()));
		}
		if (meta.hasLore()) {
			JsonArray lore = new JsonArray();
			for (String line : meta.getLore()) {
				lore.add(new JsonPrimitive(line));
			}
			display.add("Lore:" + lore);
		}
		// The tag block is added only when there is a name or lore, so plain items give just id,
		// count and damage.
		if (!display.isEmpty()) {
			nbt.append(",tag:{display:{").append(String.join(",", display)).append("}}");
		}
		return hover("show_item", nbt.append('}').toString());
	}

	private FancyMessage hover(String action, String value) {
		JsonObject hover = new JsonObject();
		hover.addProperty("action", action);
		hover.addProperty("value", value);
		latest().hover = hover;
		return this;
	}

	private MessagePart latest() {
		return parts.get(parts.size() - 1);
	}

	/**
	 * The 1.8 chat JSON: an empty text with the parts as its extra.
	 */
	public String toJSONString() {
		JsonArray extra = new JsonArray();
		for (MessagePart part : parts) {
			JsonObject json = new JsonObject();
			json.addProperty("text", part.text);
			if (part.color != null) {
				// Lowercasing the enum name gives the JSON colour name, e.g. DARK_RED becomes
				// dark_red.
				json.addProperty("color", part.color.name().toLowerCase());
			}
			for (ChatColor style : part.styles) {
				// Each style becomes a true flag; a style listed twice writes the same key again.
				json.addProperty(styleName(style), true);
			}
			if (part.hover != null) {
				json.add("hoverEvent", part.hover);
			}
			extra.add(json);
		}
		JsonObject message = new JsonObject();
		message.addProperty("text", "");
		message.add("extra", extra);
		return message.toString();
	}

	private static String styleName(ChatColor style) {
		switch (style) {
		// Only MAGIC and UNDERLINE have JSON names that differ from their enum names; BOLD, ITALIC
		// and STRIKETHROUGH are just lowercased.
		case MAGIC:
			return "obfuscated";
		case UNDERLINE:
			return "underlined";
		default:
			return style.name().toLowerCase();
		}
	}

	/**
	 * The parts as colour-coded text, for senders that cannot show JSON.
	 */
	private String toOldMessageFormat() {
		StringBuilder text = new StringBuilder();
		for (MessagePart part : parts) {
			// ChatColor's toString yields its section-sign code, so appending it colours the text
			// that follows.
			text.append(part.color == null ? "" : part.color);
			for (ChatColor style : part.styles) {
				text.append(style);
			}
			text.append(part.text);
		}
		return text.toString();
	}

	public void send(CommandSender sender) {
		if (sender instanceof Player) {
			((Player) sender).spigot().sendMessage(ComponentSerializer.parse(toJSONString()));
		} else {
			sender.sendMessage(toOldMessageFormat());
		}
	}

	/**
	 * Mutable holder; color and hover stay null until set, and null values are left out of both
	 * output forms.
	 */
	private static class MessagePart {

		private final String text;
		private final List<ChatColor> styles = new ArrayList<>();
		private ChatColor color;
		private JsonObject hover;

		private MessagePart(String text) {
			this.text = text;
		}
	}
}
