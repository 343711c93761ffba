// Stand-in for the Bukkit API (not served here): a player on the server, with its permissions.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends HumanEntity implements CommandSender {
	private final List<String> permissions;

	public Player(String name, List<String> permissions, Server server) {
		super(name, server);
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		server.print(name, message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public ItemStack getItemInHand() {
		// Slot 0 is always the held item here, while Bukkit uses the selected hotbar slot.
		ItemStack held = getInventory().getItem(0);
		return held == null ? new ItemStack(Material.AIR) : held;
	}
}
