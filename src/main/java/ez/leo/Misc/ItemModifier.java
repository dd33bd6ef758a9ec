package ez.leo.Misc;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Changes one ItemStack in place. modify() hands back the modifier constructed last.
 */
public class ItemModifier {

	private static ItemModifier last;

	private ItemStack stack;

	public ItemModifier(ItemStack stack) {
		this.stack = stack;
		last = this;
	}

	public static ItemModifier modify() {
		return last;
	}

	public ItemModifier setDisplayName(String name) {
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return this;
	}

	// An enchantment gives the glow; its line in the tooltip is hidden.
	public ItemModifier addGlow() {
		ItemMeta meta = stack.getItemMeta();
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		stack.setItemMeta(meta);
		return this;
	}

	public ItemStack build() {
		return stack;
	}

}
