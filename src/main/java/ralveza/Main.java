/*
 * Sets up the plugin. On enable it registers the listeners, hands strafblad and kvk to their own
 * executors, writes a default noPermission message into config.yml and loads the storage list. It
 * handles id-bewijs itself by giving the sender a paper listing a player, country, issuer and
 * date. On join it makes sure each player has a list key in the config, and right-clicking a
 * piston clears and opens the shared trash inventory.
 */
package ralveza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	
	/**
	 * Starts empty and is replaced by the config's storage list if that key exists at enable time.
	 */
	List<String> storage = new ArrayList<String>();
	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new PrullenBak(), this);
		getCommand("strafblad").setExecutor(new Strafblad(this));
		getCommand("kvk").setExecutor(new Kvk(this));
		
		
		FileConfiguration c = getConfig();
		// addDefault only registers the value; copyDefaults(true) followed by saveConfig is what
		// writes it to the file.
		c.addDefault("noPermission", "{prefix} &cJe hebt hier geen toestemming voor!");
		
	    c.options().copyDefaults(true);
	    saveConfig();
	    if (c.contains("storage")) {
			storage = c.getStringList("storage");
		}
	}
	 /**
	  * Receives this plugin's commands that have no executor of their own, here id-bewijs.
	  */
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Sorry, Je bent geen speler! :(");
				return true;
			}
			Player p = (Player) sender;
			// Name and permission share one condition, so a sender without mt.id-bewijs.use gets
			// no reply, and true is still returned.
			if ((cmd.getName().equalsIgnoreCase("id-bewijs")) && (sender.hasPermission("mt.id-bewijs.use")))
			 {
					
					if (args.length == 0) {
						p.sendMessage(ChatColor.RED + "Sorry. Gebruik /id-bewijs <Speler> <Land> <Uitgever>!");
						p.sendMessage(ChatColor.RED + "Voorbeeld: '/id-bewijs Speler123 Graydale Gemeente-Graydale'.");
							return true;
					} if ( args.length < 3) {
						p.sendMessage(ChatColor.RED + " Je hebt niet genoeg in gevuld! Gebruik /id-bewijs <speler> <land> <uitgever>!");
						p.sendMessage(ChatColor.RED + "Voorbeeld: '/id-bewijs Speler123 Graydale Gemeente-Graydale'.");
						return true;
					} if (args[0].equalsIgnoreCase(args[0])) {
			    		
			    		
			    		
			    		Date d = new Date();
			    	   
			    		
				        ItemStack paper = new ItemStack(Material.PAPER, 1);
				        ItemMeta paperMeta = paper.getItemMeta();
				        paperMeta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "ID-Bewijs: " + ChatColor.WHITE + args[0]);
				        paperMeta.setLore(Arrays.asList(
				        	ChatColor.AQUA + "Speler: " + ChatColor.WHITE + args[0],
				        	ChatColor.AQUA + "Land: " + ChatColor.WHITE + args[1],
				        	ChatColor.AQUA + "Uitgever: " + ChatColor.WHITE + args[2],
				        	ChatColor.AQUA + "Aangevraagd op: " + ChatColor.WHITE + d
			        	));
				        paper.setItemMeta(paperMeta);
				        p.getInventory().addItem(paper);
				        p.sendMessage(ChatColor.GREEN + "Je hebt succesvol " + ChatColor.BOLD + args[0] + ChatColor.GREEN + "'s id-bewijs " + "aangevraagd!");
				        p.sendMessage(ChatColor.AQUA + "Aanvraag geaccepteerd! Je hebt " + args[0] + "'s ID-bewijs ontvangen.");
					} else {
							p.sendMessage(ChatColor.RED + "[ID-Bewijs] Je hebt hier geen toestemming voor!"); 
						}
				
			}
			
			return true;
	 }
	 
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		String pname = e.getPlayer().getName();
		// getStringList gives an empty list for an unknown name, so a first join stores an empty
		// list and later joins write back the existing reasons unchanged. This key lets the
		// strafblad get lookup find a list instead of null.
		List<String> reasons = getConfig().getStringList(pname);
		getConfig().set(pname, reasons);
		saveConfig();
		reloadConfig();
		}
	
	// Right-clicking a piston opens the shared, emptied trash inventory
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		    
		    // The action is tested first, so getClickedBlock is read only for block clicks.
		    if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType() == Material.PISTON_BASE) {
		        Player p = event.getPlayer();
		        // Every player shares this one inventory, so clearing it on each open discards
		        // whatever was left in it.
		        PrullenBak.MGUI.clear();
		        p.openInventory(PrullenBak.MGUI);
		        p.sendMessage(ChatColor.GREEN + "Je hebt de prullenbak geopend!");
		        
		    }
		}

}
