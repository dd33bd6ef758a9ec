/*
 * Using an ender pearl as a vacuum kit holder is cancelled and, when off cooldown, flings every
 * player within 14 blocks on each axis toward the user. The cooldown is set inside the loop, so it
 * starts only when at least one player is pulled.
 */
package ez.leo.Abilities;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class Vacuum implements Listener {

	public static HashMap<String, Long> cooldown = new HashMap<String, Long>();

	@EventHandler
	public void onVacuum(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		Gamer ga = new Gamer(p);

		if (p.getItemInHand().getType().equals(Material.ENDER_PEARL) && ga.isKit(Kit.VACUUM)) {
			event.setCancelled(true);
			p.updateInventory();
			if (cooldown.containsKey(p.getName()) && cooldown.get(p.getName()) > System.currentTimeMillis()) {
				ga.sendCooldown((int) TimeUnit.MILLISECONDS.toSeconds(cooldown.get(p.getName()) - System.currentTimeMillis()));
			} else {

				for (Entity targetplayer : p.getNearbyEntities(14, 14, 14)) {
					if (!(targetplayer instanceof Player)) {// Target is not a player?
						continue;
					}
					Location lc = targetplayer.getLocation();
					Location to = p.getLocation();

					// pull the target toward the vacuum user
					lc.setY(lc.getY() + 0.5);
					// With g = -0.08 the vertical part gains 0.04 * d of lift; a target 10 blocks
					// away along x at the user's height, raised 0.5 above, gives v_x = 3.3 * 10 /
					// 10 = 3.3 and v_y ≈ 2.9 * -0.5 / 10 + 0.4 = 0.255.
					double g = -0.08;
					double d = to.distance(lc);
					double t = d;
					double v_x = (2.6 + 0.07 * t) * (to.getX() - lc.getX()) / t;
					double v_y = (2.6 + 0.03 * t) * (to.getY() - lc.getY()) / t - 0.5 * g * t;
					double v_z = (2.6 + 0.07 * t) * (to.getZ() - lc.getZ()) / t;
					Vector v = p.getVelocity();
					v.setX(v_x);
					v.setY(v_y);
					v.setZ(v_z);
					targetplayer.setVelocity(v);

					cooldown.put(p.getName(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(Kit.VACUUM.getCooldown()));

				}

			}
		}
	}

}
