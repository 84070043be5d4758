package net.fenvolix.utils;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fenvolix.Core;
import net.fenvolix.system.api.FenvolixPoolAPI;
import net.fenvolix.system.common.gamemode.server.ServerStatus;
import net.fenvolix.system.common.server.ReadOnlyFenvolixServer;
import net.fenvolix.utils.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class F {

	public static String prefix = "&e&lBlock&6&lRealm&8 »&e ";
	public static String prefixSmall = "&e&l»&6&l» &e";
	public static String noPerm = "&c&l(!)&c You do not have permission.";
	
	public static String color(String s) {
		// Placeholders are matched case-insensitively and swapped before the '&' codes are
		// translated, so the codes inside the prefixes get colored too.
		s = s.replaceAll("(?i)" + Pattern.quote("{prefix}"), prefix);
		s = s.replaceAll("(?i)" + Pattern.quote("{prefixsmall}"), prefixSmall);
		s = s.replaceAll("(?i)" + Pattern.quote("{noperm}"), noPerm);
	    return ChatColor.translateAlternateColorCodes('&',s);
	}

	public static void msg(CommandSender cs, String s) {
		cs.sendMessage(color(s));
	}

	public static void broadcast(String s) {
	    Bukkit.broadcastMessage(color(s));
	}
	
	public static void playerBroadcast(String s) {
	       for (Player player : Bukkit.getOnlinePlayers()) {
	            msg(player, s);
	       }
	   }
	
	public static String strip(String s) {
		  return ChatColor.stripColor(s);
	}
	
	public static String replacePlaceholder(String input, String mustChange, String replacement) {
		// Both are quoted: the key is matched literally and the replacement is inserted as it is.
		return input.replaceAll("(?i)" + Pattern.quote(mustChange), Matcher.quoteReplacement(replacement));
	}
	
	public static enum Type {
		BLUE,GREEN,AQUA,YELLOW,RED,DEBUG;
	}
	
	public static void log(String s) {
		log(s, false);
	}
	
	public static void log(String s, boolean b) {
		String coloredMessage = F.color(s);
		// The console gets the text with its colors removed, and operators get it colored when b
		// is true.
		Bukkit.getLogger().info(ChatColor.stripColor(coloredMessage));
		if (b) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (p.isOp()) {
					F.msg(p, s);
				}
			}
		}
	}
	
	public static void log(String s, Type t) {
		if (t.equals(Type.BLUE)) {
			log("&9&l(!)&9 " + s, true);
		} else if (t.equals(Type.GREEN)) {
			log("&a&l(!)&a " + s, true);
		} else if (t.equals(Type.AQUA)) {
			log("&b&l(!)&b " + s, true);
		} else if (t.equals(Type.YELLOW)) {
			log("&e&l(!)&e " + s, true);
		} else if (t.equals(Type.RED)) {
			log("&c&l(!)&c " + s, true);
		} else if (t.equals(Type.DEBUG)) {
			log("&6&l(!)&6 DEBUG &8»&6 " + s, true);
		}
	}
	
	public static void debug(String s) {
		log(s, Type.DEBUG);
	}
	
	public static void error(String s) {
		log(s, Type.RED);
	}
	
	public static boolean hasPermission(CommandSender cs, String s) {
		if (cs.isOp()) {
			return true;
		} else {
			if (s.contains("fenvolix.staff")) {
				// Any staff rank grants a permission containing "fenvolix.staff"; this goes through
				// the pipe branch below, so one matching rank is enough.
				if (hasPermission(cs, "fenvolix.rank.trial|fenvolix.rank.helper|fenvolix.rank.moderator|fenvolix.rank.developer|fenvolix.rank.owner")) {
					return true;
				}
			} 
			// A pipe separates alternatives, and holding any one of them grants access.
			if (!s.contains("|")) {
				return cs.hasPermission(s);
			} else {
				for (String alternative : s.split("\\|")) {
					if (cs.hasPermission(alternative)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public static void console(String s) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s);
	}
	
	public static class I {

	    public static ItemStack getItem(Material m) {
	    	return getItem(m, (short) 0, 1, null, null);
	    }

	    public static ItemStack getItem(Material m, String displayname) {
	    	return getItem(m, (short) 0, 1, displayname, null);
	    }
	    
	    public static ItemStack getItem(Material m, short c,  String displayname) {
	    	return getItem(m, c, 1, displayname, null);
	    }

	    public static ItemStack getItem(Material m,  String displayname, List<String> lore) {
	    	return getItem(m, (short) 0, 1, displayname, lore);
	    }

	    public static ItemStack getItem(Material m, short c,  String displayname, List<String> lore) {
	    	return getItem(m, c, 1, displayname, lore);
	    }

	    public static ItemStack getItem(Material m, int amount,  String displayname, List<String> lore) {
	    	return getItem(m, (short) 0, amount, displayname, lore);
	    }
	    
	    public static ItemStack getItem(Material m, short c, int amount,  String displayname, List<String> lore) {
	        // Durability carries the data value, such as a wool color; every lore line is prefixed
	        // with gray.
	        ItemStack i = new ItemStack(m, amount, c);
	        ItemMeta meta = i.getItemMeta();
	        if (displayname != null) {
	        	meta.setDisplayName(color(displayname));
	        }
	        if (lore != null) {
	        	List<String> newLore = new ArrayList<String>();
	            for (String string : lore) {
	            	newLore.add(color("&7" + string));
	            }
	            meta.setLore(newLore);
	        }
	        i.setItemMeta(meta);
	        return i;
	    }

	}

	public static void connect(Player p, String server) {
		if (server.equalsIgnoreCase("bedwars") && Bukkit.getPluginManager().isPluginEnabled("FenvolixPoolAPI")) {
			List<ReadOnlyFenvolixServer> servers = new ArrayList<ReadOnlyFenvolixServer>();

			for(ReadOnlyFenvolixServer o : FenvolixPoolAPI.getInstance().getRunningServers()) {
				// Only idle lobbies that are not full are candidates; a server type of null is
				// skipped.
				if ((o.getServerType() != null) && o.getServerType().equalsIgnoreCase("bedwars-lobbies") && o.getServerStatus() == ServerStatus.IDLE && o.getCurrentPlayers() != o.getMaxPlayers()) {
					servers.add(o);
				}
			}

			if (servers.isEmpty()) {
				msg(p, "&c&l(!)&c Currently no servers found, try later again.");
				return;
			}

			// Sorting by descending uptime puts the servers that started earliest first.
			servers.sort((a, b) -> {
				Long onlineA = ( System.currentTimeMillis() - a.getStartupTime() );
				Long onlineB = ( System.currentTimeMillis() - b.getStartupTime() );

				return - ( onlineA.compareTo(onlineB) );
			});

			// Tries thresholds 0, 10, ..., 50; the first server under the lowest threshold wins,
			// so emptier lobbies are filled first. Servers with 50 or more players are never
			// chosen, and then the player is told that no server was found.
			for(int i = 0; i <= 50; i += 10) {
				for(ReadOnlyFenvolixServer o : servers) {
					if (o.getCurrentPlayers() < i) {
						// Recurses with the bungee name, which is not "bedwars" here, so it falls
						// through to the plugin message.
						connect(p, o.getBungeeCordName());
						return;
					}
				}
			}

			msg(p, "&c&l(!)&c Currently no servers found, try later again.");
			return;
		} else if (server.equalsIgnoreCase("skywars") && Bukkit.getPluginManager().isPluginEnabled("FenvolixPoolAPI")) {
			List<ReadOnlyFenvolixServer> servers = new ArrayList<ReadOnlyFenvolixServer>();

			for(ReadOnlyFenvolixServer o : FenvolixPoolAPI.getInstance().getRunningServers()) {
				if ((o.getServerType() != null) && o.getServerType().equalsIgnoreCase("skywars-lobbies") && o.getServerStatus() == ServerStatus.IDLE && o.getCurrentPlayers() != o.getMaxPlayers()) {
					servers.add(o);
				}
			}

			if (servers.isEmpty()) {
				msg(p, "&c&l(!)&c Currently no servers found, try later again.");
				return;
			}

			servers.sort((a, b) -> {
				Long onlineA = ( System.currentTimeMillis() - a.getStartupTime() );
				Long onlineB = ( System.currentTimeMillis() - b.getStartupTime() );

				return - ( onlineA.compareTo(onlineB) );
			});

			for(int i = 0; i <= 50; i += 10) {
				for(ReadOnlyFenvolixServer o : servers) {
					if (o.getCurrentPlayers() < i) {
						connect(p, o.getBungeeCordName());
						return;
					}
				}
			}

			msg(p, "&c&l(!)&c Currently no servers found, try later again.");
			return;
		}

		// The "Connect" subchannel followed by the target server name forms the BungeeCord
		// plugin-message request that moves the player.
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		try {
			out.writeUTF("Connect");
			out.writeUTF(server);
		} catch (Exception e) {
			log("There was a problem attempting to send " + p.getName() + " to server " + server + "!");
		}
		p.sendPluginMessage(Core.getPlugin(), "BungeeCord", out.toByteArray());
	}
	

	public static void commandHelp(CommandSender sender, String command, String description) {
		new FancyMessage(F.color("&e/" + command))
				.itemTooltip(getStone("&e/" + command, Arrays.asList(description)))
				.send(sender);
	}
	
	public static ItemStack getStone(String displayname, List<String> lore) {
        ItemStack i = new ItemStack(Material.STONE);
        ItemMeta meta = i.getItemMeta();
        meta.setDisplayName(F.color(displayname));
        List<String> newLore = new ArrayList<String>();
        for (String string : lore) {
        	newLore.add(F.color("&7" + string));
        }
        meta.setLore(newLore);
        i.setItemMeta(meta);
        return i;
    }
	
	public static void hoverTip(CommandSender sender) {
		new FancyMessage("§c§lTIP").then("§7 Try to ").then("§e§nhover").tooltip("§eHover on the command to get info about them.")
		.then("§7 or ").then("§e§nclick").tooltip("§eClick on the commands to insert them in the chat.").then("§7 on the commands!").send(sender);
	}
	

	/**
	 * Check if the supplied string contains any invalid characters
	 *
	 * @param string
	 *            String to be checked
	 * @return True if a character is invalid and otherwise false
	 */
	public static boolean containsInvalidChars(String string) {
		for (final char c : string.toCharArray()) {
			// Any char above 0x80 except 0xA7, the section sign used by color codes, counts as
			// invalid; 0x80 itself and everything below it pass.
			if (c > 0x80 && c < 0xA7 || c > 0xA7) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Check if the supplied chat color is a format
	 *
	 * @param color
	 *            Color to check
	 * @return True if the color is a format
	 */
	public static boolean isFormat(final ChatColor color) {
		return color.isFormat();
	}

	/**
	 * Convert a color coded string to a FancyMessage json string
	 *
	 * @param s
	 *            String to be converted
	 * @return String
	 */
	public static String convertToJson(String s) {
		if (s == null) {
			s = "";
		}
		if (!s.contains("§")) {
			return new FancyMessage(s).toJSONString();
		}

		FancyMessage fancyMessage = null;
		boolean first = true;
		// Splitting on the section sign leaves each part starting with its code character; a
		// leading empty part, from a string beginning with the sign, is skipped below. Plain text
		// before the first code is given a reset code, so its first character is kept as text.
		final String[] split = (s.startsWith("§") ? s : "§r" + s).split("§");
		ChatColor pendingColor = null;
		ChatColor pendingStyle = null;
		for (final String part : split) {
			if (part.isEmpty()) {
				continue;
			}
			final ChatColor chatColor = ChatColor.getByChar(part.charAt(0));
			final String text = part.substring(1);
			// A bare code with no text after it, as in "§l§cHi", is held as pending and applied to
			// the next text segment rather than opening an empty one.
			if (text.isEmpty() && chatColor != null && !chatColor.equals(ChatColor.RESET)) {
				if (isFormat(chatColor)) {
					pendingStyle = chatColor;
					continue;
				} else {
					pendingColor = chatColor;
					continue;
				}
			} else if (chatColor == null) {
				if (first) {
					first = false;
					fancyMessage = new FancyMessage(text);
				} else {
					fancyMessage.then(text);
				}
				if (pendingColor != null) {
					fancyMessage.color(pendingColor);
					pendingColor = null;
				}
				if (pendingStyle != null) {
					fancyMessage.style(pendingStyle);
					pendingStyle = null;
				}
				continue;
			}
			if (first) {
				first = false;
				fancyMessage = new FancyMessage(text);
				if (pendingColor != null) {
					fancyMessage.color(pendingColor);
					pendingColor = null;
				}
				if (pendingStyle != null) {
					fancyMessage.style(pendingStyle);
					pendingStyle = null;
				}
				// RESET is never applied as a color or style, so its segment only drops the
				// pending codes; it does not clear earlier styling by itself.
				if (!chatColor.equals(ChatColor.RESET)) {
					if (isFormat(chatColor)) {
						fancyMessage.style(chatColor);
					} else {
						fancyMessage.color(chatColor);
					}
				}
				continue;
			}
			fancyMessage.then(text);
			if (pendingColor != null) {
				fancyMessage.color(pendingColor);
				pendingColor = null;
			}
			if (pendingStyle != null) {
				fancyMessage.style(pendingStyle);
				pendingStyle = null;
			}
			if (!chatColor.equals(ChatColor.RESET)) {
				if (isFormat(chatColor)) {
					fancyMessage.style(chatColor);
				} else {
					fancyMessage.color(chatColor);
				}
			}
		}
		// Reached when every part was a pending code with no text, such as "§a§l", so the raw
		// string is sent as plain text.
		if (fancyMessage == null) {
			return new FancyMessage(s).toJSONString();
		}
		return fancyMessage.toJSONString();
	}

	/**
	 * Get last coded colors in the text
	 *
	 * @param s
	 *            String to search
	 * @return String
	 */
	public static String getLastColor(String s) {
		String result = "";
		if (s == null || s.isEmpty()) {
			return result;
		}
		s = ChatColor.translateAlternateColorCodes('&', s);
		// Reads at most three trailing code pairs from the end, so "§a§l§o" gives all three, while
		// a code followed by text gives "".
		if (s.length() >= 2 && s.charAt(s.length() - 2) == '§') {
			final char lastChar = s.charAt(s.length() - 1);
			final ChatColor lastColor = ChatColor.getByChar(lastChar);

			if (lastColor == null) {
				return result;
			}

			result += lastColor;

			if (s.length() >= 4 && s.charAt(s.length() - 4) == '§') { // Color is double set
				final char secondChar = s.charAt(s.length() - 3);
				final ChatColor secondColor = ChatColor.getByChar(secondChar);

				if (secondColor == null) {
					return result;
				}

				result = secondColor + result; // put the second color before the
				// last one

				if (s.length() >= 6 && s.charAt(s.length() - 6) == '§') { // Color is on third place
					final char thirdChar = s.charAt(s.length() - 5);
					final ChatColor thirdColor = ChatColor.getByChar(thirdChar);

					if (thirdColor == null) {
						return result;
					}

					result = thirdColor + result; // put the third color before
					// the two others
				}
			}
		}

		return result;
	}

	/**
	 * Correctly recolor string
	 *
	 * @param s
	 *            String to recolor
	 * @param colors
	 *            Colors to apply
	 * @return String
	 */
	public static String setMsgColor(String s, final String colors) {
		if (s.contains(" ")) {
			s = ChatColor.translateAlternateColorCodes('&', s);
			final String[] words = s.split(" ");
			String result = "";
			String prefixColor = colors;
			for (final String word : words) {
				// A word's leading codes, up to three pairs, become the color carried onto every
				// later word until another coded word appears.
				if (word.length() >= 2 && word.charAt(0) == '§') {
					prefixColor = "" + word.charAt(0) + word.charAt(1);
					if (word.length() >= 4 && word.charAt(2) == '§') {
						prefixColor = prefixColor + word.charAt(2) + word.charAt(3);
					}
					if (word.length() >= 6 && word.charAt(4) == '§') {
						prefixColor = prefixColor + word.charAt(4) + word.charAt(5);
					}
				}
				// Each word gets a trailing space, so the result always ends with one extra space
				// when the input contained a space.
				result += prefixColor + word + " ";
			}
			s = result;
		} else {
			s = colors + s;
		}
		return s;
	}
	
	/**
	 * Check if player has permission to color texts and format colors
	 *
	 * @param p
	 *            Player
	 * @param s
	 *            String to be formatted
	 * @return Formatted string
	 */
	public static String checkColor(final Player p, String s) {
		// Section signs are first turned into '&' so that the permission filters below also catch
		// codes typed directly.
		s = s.replaceAll("[§]", "&");
		if (!p.hasPermission("deluxechat.color")) {
			// "&+" also removes runs of ampersands, so "&&a" is stripped whole instead of leaving
			// "&a" behind.
			final String regex = "(&+)([0-9a-fA-F])";
			s = s.replaceAll(regex, "");
		}
		if (!p.hasPermission("deluxechat.formatting")) {
			final String regex = "(&+)([k-orK-OR])";
			s = s.replaceAll(regex, "");
		}
		return s;
	}

	/**
	 * Format a string
	 *
	 * @param s
	 *            String to be formatted
	 * @return Formatted string
	 */
	public static String replaceName(String s) {
		s = s.replaceAll("_", " ");
		final List<String> list = new ArrayList<>();
		// Splitting on non-letters yields an empty first word when the input starts with a
		// separator; it is skipped.
		for (String word : s.split("[^a-zA-Z']+")) {
			if (word.isEmpty()) {
				continue;
			}
			word = word.toLowerCase();
			String firstLetter = Character.toString(word.charAt(0));
			firstLetter = firstLetter.toUpperCase();
			// Removes the first occurrence of the lowercase initial, which is the first character
			// because the word was lowercased first.
			word = word.replaceFirst(firstLetter.toLowerCase(), "");
			word = firstLetter + word;
			list.add(word);
		}
		final StringBuilder stringBuilder = new StringBuilder();

		for (int i = 0; i < list.size(); i++) {
			stringBuilder.append(list.get(i));
			if ((i + 1) < list.size()) {
				stringBuilder.append(" ");
			}
		}
		return stringBuilder.toString();
	}
	
	/**
	 * Get a fitted inventory size by using an integer
	 *
	 * @param i
	 *            Size
	 * @return Fitted size
	 */
	public static int fit(int i) {
		// Rounds up to a multiple of 9 between 9 and 54, one chest row per 9: 10 gives 18, 45
		// gives 45, 46 and above give 54, and 0 or negatives give 9.
		if (i < 10) {
			return 9;
		} else if (i < 19) {
			return 18;
		} else if (i < 28) {
			return 27;
		} else if (i < 37) {
			return 36;
		} else if (i < 46) {
			return 45;
		} else {
			return 54;
		}
	}

	/**
	 * Hide attributes of an item by using the {@link ItemStack}
	 *
	 * @param item
	 *            Item to hide the attribute(s) of
	 *
	 * @return Hidden {@link ItemStack}
	 */
	public static ItemStack hideAttributes(final ItemStack item) {
		if (item == null) {
			return null;
		}
		final ItemMeta meta = item.getItemMeta();
		// All flags are added only when the item has none, so an item that already carries some
		// flags is returned unchanged.
		if (isNullOrEmpty(meta.getItemFlags())) {
			/*
			 * Hide attributes
			 */
			meta.addItemFlags(ItemFlag.values());
			item.setItemMeta(meta);
		}
		return item;
	}

	/**
	 * Check if a collection is null or empty
	 *
	 * @param coll
	 *            See {@link ItemMeta#getItemFlags()}
	 *
	 * @return True if empty or null, otherwise false
	 */
	private static boolean isNullOrEmpty(final Collection<?> coll) {
		return coll == null || coll.isEmpty();
	}

	/**
	 * Check whether an input string conforms to all the numeric characters and
	 * converts to integer.
	 *
	 * @param s
	 *            String to convert.
	 * @return Whether the string value is converted correctly
	 */
	public static boolean isInteger(final String s) {
		try {
			Integer.parseInt(s);
		} catch (final Exception exception) {
			return false;
		}
		return true;
	}
	
	/**
	 * Get a custom skull with a value of type {@link String}
	 *
	 * @param value
	 *            Skull value string
	 *
	 * @return Skull with value
	 * @throws IllegalStateException
	 *             If the GameProfile does not contain a PropertyMap
	 */

	public static ItemStack getCustomSkull(String value) {
		final GameProfile profile = new GameProfile(UUID.randomUUID(), null);

		final PropertyMap propertyMap = profile.getProperties();
		if (propertyMap == null) {
			throw new IllegalStateException("Profile doesn't contain a property map");
		}
		propertyMap.put("textures", new Property("textures", value));

		// Durability 3 selects the player-head variant of the skull item.
		final ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		final ItemMeta headMeta = head.getItemMeta();
		final Class<?> headMetaClass = headMeta.getClass();
		// The skull meta exposes no setter for its profile here, so the private "profile" field is
		// set by reflection; the textures property on that profile supplies the skin.
		Reflections.getField(headMetaClass, "profile", GameProfile.class).set(headMeta, profile);

		head.setItemMeta(headMeta);
		return head;
	}
	
	public static List<String> placeholders(List<String> list, List<ObjectSet> placeholders) {
        boolean usePlaceholders = false;
        if (placeholders != null && !placeholders.isEmpty()) {
            usePlaceholders = true;
        }

        List<String> listTemp = new ArrayList<String>();
        for (String s : list) {
        	s = F.color(s);
            if (usePlaceholders) {
                for (ObjectSet placeholder : placeholders) {
                	// Replacement is literal and happens after coloring, so a key written with '&'
                	// codes never matches.
                	s = s.replace(placeholder.getA().toString(), placeholder.getB().toString());
                }
            }
            listTemp.add(s);
        }

        return listTemp;
    }
	

    /**
     * Compare ItemStacks, including amounts
     *
     * @param first First ItemStack
     * @param second Second ItemStack
     * @return Whether the ItemStacks share the same material, amount, data, dye color,
     * rgb values, display names, lore and enchantments
     */
    public static boolean compareItemStacks(ItemStack first, ItemStack second) {
        return compareItemStacks(first, second, true);
    }

    /**
     * Compare ItemStacks, optionally comparing amounts
     *
     * @param first         First ItemStack
     * @param second        Second ItemStack
     * @param compareAmount compare the amounts of the item
     * @return Whether the ItemStacks share the same material, data, dye color,
     *         rgb values, display names, lore and enchantments
     */
    public static boolean compareItemStacks(ItemStack first, ItemStack second, boolean compareAmount) {
        if (first != null && second != null) {
            if (first.getType() != second.getType()) {
                return false;
            } else if (compareAmount && first.getAmount() != second.getAmount()) {
                return false;
            } else if ((!first.getType().equals(Material.POTION) || !second.getType().equals(Material.POTION)) && first.getDurability() != second.getDurability()) {
                return false;
            } else {
                ItemMeta firstMeta = first.getItemMeta();
                ItemMeta secondMeta = second.getItemMeta();
                // Display name and lore differ when only one item has them, or when both have
                // different ones.
                if (firstMeta instanceof LeatherArmorMeta && secondMeta instanceof LeatherArmorMeta && !((LeatherArmorMeta) firstMeta).getColor().equals(((LeatherArmorMeta) secondMeta).getColor())) {
                    return false;
                } else if (firstMeta.hasDisplayName() != secondMeta.hasDisplayName() || firstMeta.hasDisplayName() && !firstMeta.getDisplayName().equals(secondMeta.getDisplayName())) {
                    return false;
                } else if (firstMeta.hasLore() != secondMeta.hasLore() || firstMeta.hasLore() && !firstMeta.getLore().equals(secondMeta.getLore())) {
                    return false;
                } else {
                    return first.getEnchantments().equals(second.getEnchantments());
                }
            }
        } else {
            return false;
        }
    }

}
