/*
 * Using an ender pearl as a wormhole kit holder is cancelled and, unless the name is in cd,
 * teleports the player to a random spot within the configured spawning radius of their location.
 * cd holds the whole seconds left, counted down by a repeating task.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;
import ez.leo.config.Settings;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Wormhole implements Listener {

	public static HashMap<String, Integer> cd = new HashMap<String, Integer>();

	@EventHandler
	public void onWormhole(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		Gamer g = new Gamer(p);
		if (e.getPlayer().getItemInHand().getType() == Material.ENDER_PEARL && g.isKit(Kit.WORMHOLE)) {
			if (cd.containsKey(p.getName())) {
				e.setCancelled(true);
				p.updateInventory();
				g.sendCooldown(cd.get(p.getName()));
				return;
			}
			e.setCancelled(true);
			p.updateInventory();
			g.teleportRandomInRadius(Settings.randomSpawningRadius(), p.getLocation());
			// 40 ticks is 2 seconds, and amplifier 100 is Resistance 101.
			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 40, 100));
			p.sendMessage("§e§lYour wormhole teleported you to a random spot on the map.");

			cd.put(p.getName(), Kit.WORMHOLE.getCooldown());
			// The first run comes on the next tick, so with a cooldown of 10 the stored value
			// drops to 9 almost at once and the entry is removed about 9 seconds later.
			new BukkitRunnable() {
				// The counter drops by one each second. When it reaches 0 the entry is removed
				// and the task cancels itself.
				int i = Kit.WORMHOLE.getCooldown();

				@Override
				public void run() {
					i--;
					if (i != 0) {
						cd.put(p.getName(), i);
					} else {
						cancel();
						cd.remove(p.getName());
					}
				}

			}.runTaskTimer(Core.get(), 0, 20L);

		}

	}

}
