/*
 * Two-stage TNT dive for nuker kit holders. A right-click launches the player upward and starts
 * the cooldown, and a left-click while still in launched drives them along their view and moves
 * them to crashing. A per-tick task keeps pushing a crashing player until the move handler sees
 * them on the ground, sets off an explosion and drops them from crashing. The damage handler
 * cancels fall and block-explosion damage in either state.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;
import ez.leo.Misc.Particles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Nuker implements Listener {

	public static ArrayList<String> launched = new ArrayList<String>();
	public static ArrayList<String> crashing = new ArrayList<String>();
	public static ArrayList<String> mCD = new ArrayList<String>();
	/**
	 * Cooldown end time in millis, by player name.
	 */
	public static HashMap<String, Long> cooldown = new HashMap<String, Long>();

	@EventHandler
	public void meteor(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().getType() == Material.TNT && new Gamer(p).isKit(Kit.NUKER)) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (cooldown.containsKey(p.getName()) && cooldown.get(p.getName()) > System.currentTimeMillis()) {
					// Remaining time is truncated to whole seconds, so 2500 ms left shows 2.
					new Gamer(p).sendCooldown((int) TimeUnit.MILLISECONDS.toSeconds(cooldown.get(p.getName()) - System.currentTimeMillis()));
				} else {
					launched.add(p.getName());
					p.setVelocity(new Vector(0, 5.7, 0));
					cooldown.put(p.getName(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(new Gamer(p).getKit().getCooldown()));

				}

			}

			if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
				if (launched.contains(p.getName())) {
					Vector vector = p.getEyeLocation().getDirection();
					vector.multiply(6.7F);

					// The task first runs on a later tick, so the crashing.add below is already in
					// place; it cancels itself once the name leaves crashing.
					new BukkitRunnable() {

						@Override
						public void run() {
							if (crashing.contains(p.getName())) {
								Vector vector = p.getEyeLocation().getDirection();
								vector.multiply(5.7F);
								p.setVelocity(vector);
							} else {
								cancel();
							}

						}
					}.runTaskTimer(Core.get(), 0, 1);

					p.setVelocity(vector);
					launched.remove(p.getName());
					crashing.add(p.getName());
				}
			}
		}
	}

	@EventHandler
	public void onMeteorMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (launched.contains(p.getName())) {
			Particles.SMOKE_LARGE.display(0.3F, 0.3F, 0.3F, 0.3F, 20, p.getLocation(), 20.0D);

		}
		if (crashing.contains(p.getName())) {
			// Landing ends the dive with a power 4 explosion at the player, whose own
			// block-explosion damage is cancelled by the damage handler because the name is still
			// in crashing at that moment.
			if (p.isOnGround()) {
				p.setFallDistance(0.0F);
				p.getWorld().createExplosion(p.getLocation(), 4.0F);
				crashing.remove(p.getName());
			} else {
				Particles.LAVA.display(0.3F, 0.3F, 0.3F, 0.3F, 20, p.getLocation(), 20.0D);
				Particles.SMOKE_LARGE.display(0.3F, 0.3F, 0.3F, 0.3F, 20, p.getLocation(), 20.0D);
			}
		}
	}

	@EventHandler
	public void onMeteorDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (e.getCause() == EntityDamageEvent.DamageCause.FALL || e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) {
				if (crashing.contains(p.getName())) {
					e.setCancelled(true);
				}
				// A launched player who lands without left-clicking loses the launched state here,
				// so a later left-click no longer starts a dive.
				if (launched.contains(p.getName())) {
					e.setCancelled(true);
					launched.remove(p.getName());
				}
			}
		}
	}

}
