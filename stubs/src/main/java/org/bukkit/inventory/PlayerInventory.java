/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.inventory;

/** 36 slots, the hotbar being 0 to 8, and 4 armour slots: boots, leggings, chestplate, helmet. */
public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			armor[i] = items == null || items[i] == null ? null : items[i].clone();
		}
	}

	public void setBoots(ItemStack boots) {
		armor[0] = boots.clone();
	}

	public void setLeggings(ItemStack leggings) {
		armor[1] = leggings.clone();
	}

	public void setChestplate(ItemStack chestplate) {
		armor[2] = chestplate.clone();
	}

	public void setHelmet(ItemStack helmet) {
		armor[3] = helmet.clone();
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}
}
