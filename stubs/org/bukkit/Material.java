// Stand-in for the Bukkit API (not served here): the materials the plug-in and the console use.
package org.bukkit;

public enum Material {
	AIR, STONE, PAPER, PISTON_BASE
}
