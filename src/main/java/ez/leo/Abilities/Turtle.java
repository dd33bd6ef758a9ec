/*
 * Caps the damage a sneaking Turtle-kit player takes from any source; damage already below the cap
 * passes unchanged, so a 0.5 hit stays 0.5.
 */
package ez.leo.Abilities;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Turtle implements Listener {

	@EventHandler
	public void onTurtle(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (p.isSneaking() && new Gamer(p).isKit(Kit.TURTLE)) {
				// At most 1, or 0.5 while also blocking with the sword.
				e.setDamage(Math.min(e.getDamage(), p.isBlocking() ? 0.5 : 1));
			}
		}
	}

}
