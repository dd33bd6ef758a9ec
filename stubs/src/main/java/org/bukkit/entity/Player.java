/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;

/** A player acting through the stand-in's console; what the player sees is printed as [NAME] text. */
public class Player extends HumanEntity implements CommandSender {
	private int foodLevel = 20;
	private boolean sneaking;
	private boolean sprinting;

	public Player(String name, Location location) {
		super(name, location);
	}

	@Override
	public void sendMessage(String message) {
		tell(message);
	}

	public boolean isOp() {
		return Bukkit.getServer().isOp(getName());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		tell("sound " + sound);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public void updateInventory() {
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	/** At 0 the player respawns at once at the respawn location, with full health. */
	@Override
	public void setHealth(double health) {
		super.setHealth(health);
		if (health <= 0) {
			PlayerRespawnEvent event = new PlayerRespawnEvent(this, Bukkit.getWorld("world").getSpawnLocation());
			Bukkit.getPluginManager().callEvent(event);
			teleport(event.getRespawnLocation());
			super.setHealth(getMaxHealth());
		}
	}

	@Override
	protected void tell(String text) {
		System.out.println("[" + getName() + "] " + text);
	}
}
