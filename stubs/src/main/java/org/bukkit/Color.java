package org.bukkit;
// Stand-in for Bukkit's Color: only compared, by identity, where leather armour meta is checked.

public final class Color {
}
