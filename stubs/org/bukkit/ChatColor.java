// Stand-in for Bukkit's ChatColor: the colours the plug-in names, and '§' codes from another char.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	WHITE('f'), RED('c'), YELLOW('e'), GREEN('a'), AQUA('b'), DARK_PURPLE('5'), GOLD('6'), RESET('r');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "§" + code;
	}
	
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the letter's case; Bukkit lowercases it.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}

}
