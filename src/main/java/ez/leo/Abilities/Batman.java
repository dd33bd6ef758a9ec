/*
 * Handles a BATMAN-kit player using flint: blinds nearby players, releases a swarm of bats and
 * starts a cooldown. The first use cancels the interaction and starts a per-second countdown in
 * cd. It blinds every player in the 15-block box, spawns 15 bats, and schedules their removal 200
 * ticks later. While the player's name is still in cd, each further use is cancelled and only
 * reports the seconds left.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Batman implements Listener {

	/**
	 * Maps a player name to the cooldown seconds left; a name is present only while its countdown
	 * is running, so containsKey alone decides whether the ability may fire.
	 */
	public static HashMap<String, Integer> cd = new HashMap<String, Integer>();

	@EventHandler
	public void onBatman(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		final Gamer g = new Gamer(p);
		if (e.getPlayer().getItemInHand().getType() == Material.FLINT && g.isKit(Kit.BATMAN)) {
			if (!cd.containsKey(p.getName())) {
				e.setCancelled(true);
				p.updateInventory();
				cd.put(p.getName(), 30);
				// Runs at once and then every 20 ticks, with the first run lowering 30 to 29, so
				// the name leaves cd at tick 580 (about 29 seconds after use).
				new BukkitRunnable() {
					int i = 30;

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
				// Every player in the box returned by getNearbys gets Blindness for 300 ticks (15
				// seconds) at amplifier 10.
				for (final Entity en : g.getNearbys(15, 15, 15)) {
					if (en instanceof Player) {
						final Player ps = (Player) en;
						ps.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 300, 10));
					}
				}
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				g.getWorld().spawnEntity(g.getLocation(), EntityType.BAT);
				// After 200 ticks (10 seconds) this kills and removes every Bat in the player's
				// world, not only the 15 spawned here.
				new BukkitRunnable() {
					public void run() {
						for (Entity bats : g.getWorld().getEntities()) {
							if (bats instanceof Bat) {
								((Bat) bats).setHealth(0D);
								bats.remove();
							}
						}
					}
				}.runTaskLater(Core.get(), 200l);
			} else {
				// The use is still cancelled and the inventory resynced while on cooldown, so
				// flint never acts normally for this kit.
				e.setCancelled(true);
				p.updateInventory();
				g.sendCooldown(cd.get(p.getName()));
			}
		}
	}

}
