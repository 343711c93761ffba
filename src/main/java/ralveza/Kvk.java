/*
 * Handles the kvk command for players with mt.kvk.use by checking for six space-separated
 * arguments and building one paper item whose display name and lore carry them plus the current
 * date. The paper then goes into the sender's inventory. Console senders are refused first, and
 * every path returns true, so Bukkit never prints the command's usage text.
 */
package ralveza;

import java.util.Arrays;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class  Kvk implements CommandExecutor {
	private Main plugin;
	
	public Kvk(Main plugin) {
	}
	
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Sorry, Je bent geen speler! :(");
				return true;
			}
			Player p = (Player) sender;
			// The name is matched case-insensitively, and any other name falls through to the
			// final return with no reply.
			if (cmd.getName().equalsIgnoreCase("kvk")) {
				if (sender.hasPermission("mt.kvk.use")) {
					if (args.length == 0) {
						p.sendMessage(ChatColor.RED + "Sorry. Gebruik /kvk <Speler> <KvKNummer> <Bedrijf> <BedrijfsEigenaar> <Inkoop> <Uitgever>!");
						p.sendMessage(ChatColor.RED + "LETOP! Bij de Inkoop kun je de spullen alleen scheiden met een ',' of te wel een komma!");
							return true;
					}if ( args.length < 6) {
						p.sendMessage(ChatColor.RED + " Je hebt niet genoeg in gevuld! Sorry. Gebruik /kvk <Speler> <KvKNummer> <Bedrijf> <BedrijfsEigenaar> <Inkoop> <Uitgever>!");
						p.sendMessage(ChatColor.RED + "LETOP! Bij de Inkoop kun je de spullen alleen scheiden met een ',' of te wel een komma!");
						return true;
					}
					
					if (args[0].equalsIgnoreCase(args[0])) {
			    		
			    		
			    		
			    		// The date is taken once when the command runs and stored as text, so the
			    		// item never updates it.
			    		Date d = new Date();
			    		
				        ItemStack paper = new ItemStack(Material.PAPER, 1);
				        ItemMeta paperMeta = paper.getItemMeta();
				        // The display name carries only args[0]; the other fields appear only in
				        // the lore.
				        paperMeta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "KvK: " + ChatColor.WHITE + args[0]);
				        // "Inkoopspullen: " and args[4] are two separate list entries, so the
				        // purchase list shows on its own lore line. The date uses Date.toString().
				        paperMeta.setLore(Arrays.asList(
				        	ChatColor.AQUA + "Speler: " + ChatColor.WHITE + args[0],
				        	ChatColor.AQUA + "KvKnummer: " + ChatColor.WHITE + args[1],
				        	ChatColor.AQUA + "Bedrijf: " + ChatColor.WHITE + args[2],
				        	ChatColor.AQUA + "BedrijfsEigenaar: " + ChatColor.WHITE + args[3],
				        	ChatColor.AQUA + "Uitgever: " + ChatColor.WHITE + args[5],
				        	ChatColor.AQUA + "Aangevraagd op: " + ChatColor.WHITE + d,
				        	ChatColor.AQUA + "Inkoopspullen: ", ChatColor.WHITE + args[4],	
				        	ChatColor.AQUA + "Let op!",
				        	ChatColor.AQUA + "Deze KvK vervalt over een maand!",
				        	ChatColor.AQUA + "Na deze ene maand is dit blaadje niet meer geldig!",
				        	ChatColor.AQUA + "En kan je dus geen inkoopen meer doen!"
			        	));
				        
				        
				        // The edited meta has to be written back, because changing the ItemMeta
				        // object alone leaves the stack as it was.
				        paper.setItemMeta(paperMeta);
				        p.getInventory().addItem(paper);
				        p.sendMessage(ChatColor.AQUA + "Je hebt " + args[0] + "'s KvK ontvangen.");
					} else {
						p.sendMessage(ChatColor.RED + "[Kvk] Je hebt hier geen toestemming voor!"); 
					}
		} else {
			// Reached when the sender lacks mt.kvk.use.
			p.sendMessage(ChatColor.RED + "Je hebt hier geen toestemming voor!"); 
			}
		
		}
		return true;
	 }
}
