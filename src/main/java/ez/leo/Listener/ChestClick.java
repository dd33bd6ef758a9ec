/*
 * Opens the kit selector when a player right-clicks while holding a chest, plays a chest sound and
 * cancels the interaction.
 */
package ez.leo.Listener;

import ez.leo.Gamer;
import ez.leo.Interfaces.Interface;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class ChestClick implements Listener {

	@EventHandler
	public void onChestClick(PlayerInteractEvent e) {

		// The action-name check matches both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK.
		if ((e.getAction().toString().contains("RIGHT"))
				&& (e.getPlayer().getItemInHand().getType() == Material.CHEST)) {
			Gamer g = new Gamer(e.getPlayer());
			g.open(Interface.KITSELECTOR);
			e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CHEST_OPEN, 0.3F, 0.2F);
			e.setCancelled(true);
		}

	}

}
