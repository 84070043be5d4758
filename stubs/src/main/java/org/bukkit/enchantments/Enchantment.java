package org.bukkit.enchantments;
// Stand-in for Bukkit's Enchantment: only the key type of an item's enchantment map.

public abstract class Enchantment {
}
