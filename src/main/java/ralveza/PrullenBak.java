/*
 * Holds one shared 27-slot inventory titled Prullenbak, created once when the class loads.
 */
package ralveza;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;

public class PrullenBak implements Listener{
	public static Inventory MGUI = Bukkit.createInventory(null, 9*3, "Prullenbak");

}
