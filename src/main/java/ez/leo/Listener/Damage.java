/*
 * Cancels all damage to players without a kit. Also lets any player below full health right-click
 * with mushroom soup to heal by the configured refill, capped at max health, and swaps the soup
 * for a bowl.
 */
package ez.leo.Listener;

import ez.leo.Gamer;
import ez.leo.config.Settings;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Damage implements Listener {

	@EventHandler
	public void onHubDamage(EntityDamageEvent e) {
		// A null kit means the player is in the hub, where nothing hurts.
		if (e.getEntity() instanceof Player && new Gamer((Player) e.getEntity()).getKit() == null) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onSoup(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& p.getItemInHand().getType() == Material.MUSHROOM_SOUP && p.getHealth() < p.getMaxHealth()) {
			e.setCancelled(true);
			// With 15 of 20 health and a refill of 7 the result is 20, not 22.
			p.setHealth(Math.min(p.getMaxHealth(), p.getHealth() + Settings.soupRefill()));
			p.setItemInHand(new ItemStack(Material.BOWL));
		}
	}

}
