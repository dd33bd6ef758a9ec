/*
 * Makes a Tarzan-kit player climb when right-clicking a block with a vine, giving an upward
 * velocity of 0.5.
 */
package ez.leo.Abilities;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class Tarzan implements Listener {

	@EventHandler
	public void onTarzan(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only a click on a block counts; a click in the air does nothing.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && p.getItemInHand().getType() == Material.VINE && new Gamer(p).isKit(Kit.TARZAN)) {
			// Cancelling keeps the vine from being placed; the player climbs instead.
			e.setCancelled(true);
			p.updateInventory();
			p.setVelocity(new Vector(0, 0.5, 0));
		}
	}

}
