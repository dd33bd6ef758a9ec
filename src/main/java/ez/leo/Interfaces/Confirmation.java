/*
 * Builds and opens a 54-slot window for one kit: every slot first gets a glass pane with a blank
 * name, then fixed slots are overwritten with the kit icon, cooldown, description, rarity, rail
 * borders and the play wool. KitSelectorListener finds this window by the "Play" in its title and
 * starts the kit when the wool is clicked, matching the kit name in the wool's display name.
 */
package ez.leo.Interfaces;

import ez.leo.Kits.Kit;
import ez.leo.Misc.ItemModifier;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Confirmation {
	
	public static void open(Player p, Kit kit) {
		
		Inventory kits = Bukkit.createInventory(null, 54, "Play the " + kit.getName() +  " kit");

		for(int i = 0; i < 54; i++) {
			ItemStack itemstack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
			// The new ItemModifier is not kept and the static modify() then builds the item, so
			// the two calls go together for each item below.
			new ItemModifier(itemstack);
			itemstack = ItemModifier.modify().setDisplayName("     ").build();
			kits.setItem(i, itemstack);
		}

		kits.setItem(4, kit.getIcon());

		ItemStack cooldownItem = new ItemStack(Material.WATCH);
		new ItemModifier(cooldownItem);
		cooldownItem = ItemModifier.modify().setDisplayName("§3§nCooldown:§f " + kit.getCooldown() + " seconds").build();
		kits.setItem(20, cooldownItem);

		ItemStack descriptionItem = new ItemStack(Material.BOOK);
		new ItemModifier(descriptionItem);
		descriptionItem = ItemModifier.modify().setDisplayName("§c§nDescription").addGlow().build();
		
		// getItemMeta gives a copy, so the description lore only reaches the book through the
		// setItemMeta call that follows.
		ItemMeta meta = descriptionItem.getItemMeta();
		meta.setLore(kit.getDescription());
		
		descriptionItem.setItemMeta(meta);
		
		kits.setItem(22, descriptionItem);

		ItemStack rarityItem = new ItemStack(Material.DIAMOND);
		new ItemModifier(rarityItem);
		rarityItem = ItemModifier.modify().setDisplayName("§2§nRarity:§f " + kit.getRarity().getName()).build();
		kits.setItem(24, rarityItem);
		
		ItemStack track = new ItemStack(Material.RAILS);
		
		// Slots 0, 9, ..., 45 and 8, 17, ..., 53 are the first and last slots of the six rows of
		// nine, so the rails frame both sides.
		kits.setItem(0, track);
		kits.setItem(9, track);
		kits.setItem(18, track);
		kits.setItem(27, track);
		kits.setItem(36, track);
		kits.setItem(45, track);
		
		kits.setItem(8, track);
		kits.setItem(17, track);
		kits.setItem(26, track);
		kits.setItem(35, track);
		kits.setItem(44, track);
		kits.setItem(53, track);
		

		ItemStack playItem = new ItemStack(Material.WOOL, 1, (short) 5);
		new ItemModifier(playItem);
		playItem = ItemModifier.modify().setDisplayName("§a§lPlay §f§l" + kit.getName()).build();
		kits.setItem(49, playItem);


		p.openInventory(kits);
	}

}
