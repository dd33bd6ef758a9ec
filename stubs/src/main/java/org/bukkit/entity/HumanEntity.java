/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;
	private boolean blocking;

	public HumanEntity(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		tell("opened " + inventory.getName());
	}

	/** Host side: the inventory the player has open, else the player's own. */
	public Inventory getOpenInventory() {
		return open != null ? open : inventory;
	}

	/** The stack in the held slot, AIR when it is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(inventory.getHeldItemSlot(), item);
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public boolean isBlocking() {
		return blocking;
	}

	/** Host side: blocking with the sword. */
	public void setBlocking(boolean blocking) {
		this.blocking = blocking;
	}
}
