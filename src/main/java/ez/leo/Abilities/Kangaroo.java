/*
 * Lets a Kangaroo-kit player jump by right-clicking with a firework, once per stay in the air. The
 * interact handler adds the name to jumped after a jump, and the move handler removes it once the
 * player stands on the ground again.
 */
package ez.leo.Abilities;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Kangaroo implements Listener {

	/**
	 * Players who jumped and have not stood on the ground since.
	 */
	public static ArrayList<String> jumped = new ArrayList<String>();

	@EventHandler
	public void onKangaroo(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& p.getItemInHand().getType() == Material.FIREWORK && new Gamer(p).isKit(Kit.KANGAROO)) {
			// Cancelling keeps the rocket from being fired.
			e.setCancelled(true);
			p.updateInventory();
			// While the name is listed, the click is still cancelled but gives no jump.
			if (!jumped.contains(p.getName())) {
				// Sneaking picks the far jump: with yaw -90 and pitch 0 the direction is (1, 0,
				// 0), so the velocity is (1.5, 0.5, 0).
				if (p.isSneaking()) {
					// Far jump ahead
					p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(0.5));
				} else {
					// High jump
					p.setVelocity(new Vector(0, 1.2, 0));
				}
				jumped.add(p.getName());
			}
		}
	}

	@EventHandler
	public void onKangarooLand(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (jumped.contains(p.getName()) && p.isOnGround()) {
			jumped.remove(p.getName());
		}
	}

}
