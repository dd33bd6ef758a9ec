/*
 * Lets a HEDGEHOG-kit player holding an arrow fire a dome of arrows around themselves, under a
 * per-second countdown cooldown kept in cd. A first use cancels the interaction and records the
 * kit's cooldown. It launches arrows over a grid of angles, each removed after four seconds, and
 * starts the countdown timer. Further uses while the name is in cd are cancelled and report the
 * seconds left.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Hedgehog implements Listener{

	public static HashMap<String, Integer> cd = new HashMap<String, Integer>();

	@EventHandler
	public void onHedgehog(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		final Gamer g = new Gamer(p);
		if (p.getItemInHand().getType() == Material.ARROW && g.isKit(Kit.HEDGEHOG)) {
			if (!cd.containsKey(p.getName())) {
				cd.put(p.getName(), Kit.HEDGEHOG.getCooldown());
				e.setCancelled(true);
				p.updateInventory();
				Location loc = p.getEyeLocation();
				// Pitch takes 7 values (0 to -90 in steps of 15) and yaw takes 25 (180 to -180),
				// so one use launches 175 arrows.
				for (int pitch = 0; pitch >= -90; pitch -= 15) {
					for (int yaw = 180; yaw >= -180; yaw -= 15) {
						// The same Location is reused and only its angles are changed before
						// getDirection is read for each arrow's velocity.
						loc.setYaw(yaw);
						loc.setPitch(pitch);
						final Arrow arrow = p.launchProjectile(Arrow.class);
						arrow.setVelocity(loc.getDirection().multiply(1.2));
						arrow.setKnockbackStrength(5);
						// Each arrow is removed 80 ticks (4 seconds) after launch, whether or not
						// it has landed.
						new BukkitRunnable() {

							@Override
							public void run() {
								arrow.remove();

							}
						}.runTaskLater(Core.get(), 80l);
					}
				}
				// Counts down from the kit cooldown once per second starting at once, so the name
				// leaves cd after the cooldown minus one second.
				new BukkitRunnable() {
					int i = Kit.HEDGEHOG.getCooldown();

					public void run() {
						i--;
						if (!(i == 0)) {
							cd.put(p.getName(), i);
						} else {
							this.cancel();
							cd.remove(p.getName());
						}

					}
				}.runTaskTimer(Core.get(), 0l, 20l);
			} else {
				e.setCancelled(true);
				p.updateInventory();
				g.sendCooldown(cd.get(p.getName()));
			}
		}
	}

}
