// Stand-in for the Minecraft server (not served here): loads the plug-in through plugin.yml and runs its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final File folder;
	private final PrintStream out;
	private JavaPlugin plugin;

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("console", message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		// Each new Server replaces the static server here, whereas Bukkit's setServer throws once
		// a server is set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				server.out.println("Error: " + e);
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		File dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin.init(this, dataFolder, ((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
		return plugin;
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].isEmpty()) {
			return;
		} else if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), this);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("wait")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				scheduler.tick();
			}
		} else if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			String label = words[1].substring(1).toLowerCase();
			Command command = plugin.getCommand(label);
			if (command == null) {
				sender.sendMessage("Unknown command /" + label);
			} else {
				// The executor's boolean is dropped and no plugin.yml permission is checked,
				// whereas Bukkit tests the command's permission and sends its usage text when
				// onCommand returns false.
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (words[1].equals("click")) {
			Block block = new Block(Material.valueOf(words[2]));
			pluginManager.callEvent(new PlayerInteractEvent(player(words[0]), Action.valueOf(words[3]), block));
		} else if (words[1].equals("put")) {
			Player player = player(words[0]);
			int slot = Integer.parseInt(words[2]);
			player.getOpenInventory().addItem(player.getInventory().getItem(slot));
			player.getInventory().setItem(slot, null);
		} else if (words[1].equals("inv")) {
			show(words[0], player(words[0]).getInventory());
		} else {
			throw new IllegalArgumentException("unknown line: " + line);
		}
	}

	public void print(String name, String message) {
		out.println("[" + name + "] " + message);
	}

	public void show(String name, Inventory inventory) {
		print(name, inventory.getTitle() + ":");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				print(name, "  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("no player " + name);
		}
		return players.get(name);
	}
}
