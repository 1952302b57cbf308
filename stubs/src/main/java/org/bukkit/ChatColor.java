// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	AQUA, RED, GOLD, STRIKETHROUGH;

	public String toString() { return "§" + "bc6m".charAt(ordinal()); }

	public static String translateAlternateColorCodes(char altChar, String text) {
		// Only lowercase codes translate here; Bukkit also accepts uppercase.
		return text.replaceAll(altChar + "(?=[0-9a-fk-or])", "§");
	}
}
