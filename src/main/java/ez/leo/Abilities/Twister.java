/*
 * Right-clicking another player with string as a twister kit holder snaps that player to the
 * corner of their block, turns them almost all the way round and messages them. Uses are limited
 * by a per-user cooldown of cd seconds, kept in this listener instance.
 */
package ez.leo.Abilities;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class Twister implements Listener {

	public int cd = 5;
	/**
	 * Last use in millis, by player name.
	 */
	private transient HashMap<String, Long> lastUseTimes = new HashMap<>();
	public boolean Inventory = true;

	@EventHandler
	public void twister(PlayerInteractEntityEvent event) {
		ItemStack item = event.getPlayer().getItemInHand();
		Player player = event.getPlayer();
		Gamer g = new Gamer(player);

		if (event.getRightClicked() instanceof Player) {
			if (item.getType() == Material.STRING) {
				if (g.isKit(Kit.TWISTER)) {
					// No entry means 0, which always passes the check below.
					long lastUsed = 0;
					if (lastUseTimes.containsKey(player.getName())) {
						lastUsed = lastUseTimes.get(player.getName());
					}
					if (lastUsed + (1000 * cd) > System.currentTimeMillis()) {
						// Remaining seconds, truncated: used at 1000 ms, now 3500 ms and cd 5
						// gives -((3500 - 6000) / 1000) = 2.
						g.sendCooldown((int) -((System.currentTimeMillis() - (lastUsed + (1000 * cd))) / 1000));

					} else {
						Player clicked = (Player) event.getRightClicked();
						// Adding 181 degrees faces them roughly backwards, and getBlockX/Y/Z drop
						// the fractional position.
						float yaw = clicked.getLocation().getYaw() + 181;
						float pitch = clicked.getLocation().getPitch();

						Location loc = new Location(clicked.getWorld(), clicked.getLocation().getBlockX(), clicked.getLocation().getBlockY(), clicked.getLocation()
								.getBlockZ(), yaw, pitch);

						clicked.teleport(loc);

						clicked.sendMessage("§c§l§oOh no! A twister!");
						lastUseTimes.put(player.getName(), System.currentTimeMillis());

					}
				}

			}
		}
	}

}
