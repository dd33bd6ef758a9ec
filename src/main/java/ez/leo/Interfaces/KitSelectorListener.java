/*
 * Handles clicks in both kit windows, which it tells apart by title text. In the "Play" window
 * only a wool click starts a match; in the "All Kits" window a named item opens Confirmation or
 * starts a match at once, as Settings chooses. Both cases cancel the click, so no item can be
 * taken.
 */
package ez.leo.Interfaces;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;
import ez.leo.config.Settings;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class KitSelectorListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {

		Player p = (Player) e.getWhoClicked();
		Gamer g = new Gamer(p);
		
		// The "Play" test runs first, so a title containing both texts is treated as the
		// confirmation window.
		if(e.getInventory().getName().contains("Play")) {
			e.setCancelled(true);
			
			// A click outside the window has no item.
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.WOOL) {
				
				// The wool is named "Play " plus the kit name in Confirmation, so the kit is found
				// by searching for its name in that text.
				for(Kit kit : Kit.getKits()) {
					
					if(e.getCurrentItem().getItemMeta().getDisplayName().contains(kit.getName())) {
						g.addToMatch(kit);
					}
				}
			}
			
			return;
		} else if(e.getInventory().getName().contains("All Kit")) {
			e.setCancelled(true);
			// An empty slot or an item without a name is no kit.
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;

			for(Kit kit : Kit.getKits()) {

				if(e.getCurrentItem().getItemMeta().getDisplayName().contains(kit.getName())) {

					if(Settings.useConfirmationInterface()) Confirmation.open(p, kit);
					else g.addToMatch(kit);

				}
			}
			return;
		}
		

	}
	
}
