/*
 * Builds the "All Kits" window: the top row is a pane bar with back, search and forward items in
 * slots 0, 4 and 8, and each enabled kit's icon goes into the next free slot below, in id order.
 * KitSelectorListener ties clicks here to kits by display name.
 */
package ez.leo.Interfaces;

import ez.leo.Kits.Kit;
import ez.leo.Misc.ItemModifier;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class KitSelector {

	public static Inventory get() {
		Inventory kits = Bukkit.createInventory(null, 54, "All Kits");

		// Slots 0, 4 and 8 get a pane on their pass, but the named items are set again later in
		// that same pass, so they are what remains.
		for(int i = 0; i < 9; i++) {
			ItemStack itemstack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
			new ItemModifier(itemstack);
			itemstack = ItemModifier.modify().setDisplayName("       ").build();
			kits.setItem(i, itemstack);
			
			ItemStack item = new ItemStack(Material.COMPASS);
			new ItemModifier(item);
			item = ItemModifier.modify().setDisplayName("§cSearch").build();
			kits.setItem(4, item);
			
			ItemStack back = new ItemStack(Material.SULPHUR);
			new ItemModifier(back);
			back = ItemModifier.modify().setDisplayName("§7Back").build();
			kits.setItem(0, back);
			
			ItemStack next = new ItemStack(Material.GLOWSTONE_DUST);
			new ItemModifier(next);
			next = ItemModifier.modify().setDisplayName("§fForward").build();
			kits.setItem(8, next);
			
		}
		
		
		for(int i = 0; i < Kit.getKits().size(); i++) {
			Kit kit = Kit.getById(i);
			
			if(kit.isEnabled()) {
				kits.addItem(kit.getIcon());
			}
			
		}

		return kits;
	}

}
