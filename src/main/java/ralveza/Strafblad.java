/*
 * Keeps per-player offence lists in the plugin config, keyed by player name. Add appends a reason
 * and saves, and Get copies the list into a named paper. Rem strips the held sheet's meta and,
 * three seconds later, removes plain paper from the inventory.
 */
package ralveza;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Strafblad implements CommandExecutor {
	
	private Main plugin;
	// The name of the paper that get gives and rem strips.
	private static final String NAME = ChatColor.AQUA + "" + ChatColor.BOLD + "Strafblad";
	
	public Strafblad(Main plugin) {
	    this.plugin = plugin;
	}
	
		 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "Sorry, Je bent geen speler! :(");
					return true;
				}
				Player p = (Player) sender;
				if (cmd.getName().equalsIgnoreCase("strafblad")) {
					if (sender.hasPermission("mt.strafblad.use")) {
						if (args.length == 0) {
							p.sendMessage(ChatColor.RED + "Sorry. Gebruik /strafblad <Add> <Speler> <Reden>!");
							p.sendMessage(ChatColor.RED + "Of gebruik /strafblad <Get> <Speler>!");
							p.sendMessage(ChatColor.RED + "Of gebruik '/strafblad rem'!");
							p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "LETOP! Bij een Reden toevoegen van het eerste commando!");
							p.sendMessage(ChatColor.BOLD + "" + ChatColor.RED + "Mag je GEEN spaties in je reden hebben! Gebruik een ',' of te wel een komma INPLAATS" + "VAN een spatie!");
							return true;
						}
						
						// && binds tighter than ||, so this reads as Get with fewer than 2
						// arguments or Add with fewer than 3. Rem needs only args[0], and an
						// unknown first word matches no branch below and gets no reply.
						if (args[0].equalsIgnoreCase("Get") && args.length < 2 || args[0].equalsIgnoreCase("Add") && args.length < 3) {
							p.sendMessage(ChatColor.RED + "Sorry. Gebruik /strafblad <Add> <Speler> <Reden>!");
							p.sendMessage(ChatColor.RED + "Of gebruik /strafblad <Get> <Speler>!");
							p.sendMessage(ChatColor.RED + "Of gebruik '/strafblad rem'!");
							p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "LETOP! Bij een Reden toevoegen van het eerste commando!");
							p.sendMessage(ChatColor.BOLD + "" + ChatColor.RED + "Mag je GEEN spaties in je reden hebben! Gebruik een ',' of te wel een komma INPLAATS" + "VAN een spatie!");
							return true;
						}
						
						if (args[0].equalsIgnoreCase("Get")) {
							// This is null only when the name has no key, so players who have
							// joined take the else branch, possibly with an empty list.
							if (plugin.getConfig().getList(args[1]) == null) {
								p.sendMessage(ChatColor.RED + "Deze speler heeft geen strafblad!"); 
							}else {
													    		
							    ItemStack paper = new ItemStack(Material.PAPER, 1);
							    ItemMeta paperMeta = paper.getItemMeta();
							    paperMeta.setDisplayName(NAME);
							    // toString brackets and comma-joins the entries, and replaceAll
							    // turns every comma into a space, including commas typed inside
							    // reasons. For example, [te,snel -, diefstal -] becomes [te snel -
							    // diefstal -].
							    paperMeta.setLore(Arrays.asList(
							       	ChatColor.AQUA + "Dit zijn de redens waarom " + args[1] + " een strafblad heeft:",
							       	ChatColor.WHITE + plugin.getConfig().getList(args[1]).toString().replaceAll(",", " "),
							        	ChatColor.AQUA + "Is de lijst leeg? Dan heeft hij/zij geen strafblad!"
							    ));
										        
										        
				        paper.setItemMeta(paperMeta);
				        p.getInventory().addItem(paper);
				        p.sendMessage(ChatColor.AQUA + "Je hebt de strafblad van " + args[1] + " succes vol ontvangen!");
							}
						}
				        // This is not chained with else, so after Get this test and the Rem test
				        // simply fail.
				        if (args[0].equalsIgnoreCase("Add")) {
				    		
				    		
				    		
				    		// An unknown name gives an empty list, so the first Add creates the
				    		// entry; a repeated reason is appended again.
				    		List<String> reasons = plugin.getConfig().getStringList(args[1]);
				    		reasons.add(args[2] + " -");
				    		// Saving before reloading puts the new list on disk, so the reloaded
				    		// config still holds it.
				    		plugin.getConfig().set(args[1], reasons);
				    		plugin.saveConfig();
				    		plugin.reloadConfig();
				    		p.sendMessage(ChatColor.GREEN + "Strafblad succes vol toegevoegd op speler: " + args[1] + " Reden: " + args[2]);
						}
				        if (args[0].equalsIgnoreCase("Rem")) {
				        	// Strip the held strafblad's meta, then remove plain paper from the inventory after a short delay
				        	if (p.getItemInHand().getType() == Material.PAPER && NAME.equals(p.getItemInHand().getItemMeta().getDisplayName())) {
				        		// Clearing the meta turns the sheet into plain paper that the
				        		// delayed check can match.
				        		p.getItemInHand().setItemMeta(null);
				        	}
				        	// Runs on the main thread after 60 ticks, which is three seconds at 20
				        	// ticks per second, even if nothing was stripped.
				        	plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
				        	    @Override
				        	    public void run() {
				        	    	ItemStack is = new ItemStack(Material.PAPER);
				        	    	// Matching compares meta, so named papers are skipped, and
				        	    	// every matching plain paper stack is removed, not just the
				        	    	// stripped one.
				        	    	if (p.getInventory().contains(is)) {
				        	            p.getInventory().remove(is);
				        	    		sender.sendMessage(ChatColor.GREEN + "Strafblad succes vol verwijderd uit je inventory!");
				        	          } else {
				        	        	  sender.sendMessage(ChatColor.RED + "Je hebt geen strafblad in je inventory!");
				        	          }
				        	        
				        	    }
				        	  }, 60L);
				        }
						
					}else {
					p.sendMessage(ChatColor.RED + "Je hebt hier geen toestemming voor!"); 
					}
				}
			return true;
			}
}
