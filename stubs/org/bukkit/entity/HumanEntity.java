// Stand-in for the Bukkit API (not served here): a player's body, its inventory and the one it has open.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.inventory.Inventory;

public class HumanEntity {
	protected final String name;
	protected final Server server;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public HumanEntity(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		server.show(name, inventory);
	}
}
