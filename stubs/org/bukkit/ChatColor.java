// Stand-in for the Bukkit API (not served here): the chat colour codes.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), AQUA('b'), RED('c'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
