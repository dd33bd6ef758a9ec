/*
 * Every TimeSecondEvent, refreshes kit potion effects for each online player and raises an
 * extra-damage percentage for players near a madman kit holder. Werewolf and flower effects follow
 * world time, with 0 to 11999 counted as day. The static inMadnessRadius and percent, keyed by
 * player name, are filled here, cleared by the move handler once no madman is in range, and read
 * by the damage handler.
 */
package ez.leo.Abilities;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;
import ez.leo.Misc.TimeSecondEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Madman implements Listener {

	public static List<String> inMadnessRadius = new ArrayList<String>();
	/**
	 * Half-size on each axis of the box searched by both the tick handler and the move handler.
	 */
	public static int radius = 20;

	public static HashMap<String, Double> percent = new HashMap<String, Double>();
	public static List<String> hears = new ArrayList<String>();

	@EventHandler
	public void onMadman(TimeSecondEvent e) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			Gamer g = new Gamer(p);
			if (g.isKit(Kit.WEREWOLF)) {
				if (g.getWorld().getTime() >= 0 && g.getWorld().getTime() < 12000) {
					// 120 ticks is 6 seconds, and the effect is reapplied every second, so it
					// never lapses.
					p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 120, 0));
				} else {
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 120, 0));
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 120, 1));
				}
			}
			if (g.isKit(Kit.FLOWER)) {
				if (g.getWorld().getTime() >= 0 && g.getWorld().getTime() < 12000) {
					p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 0));
				} else {
					p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 120, 0));
				}
			}

			if (g.isKit(Kit.SCOUT)) {
				if (g.getNearbys(10, 10, 10).size() == 0) {
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 2));
				} else if (p.hasPotionEffect(PotionEffectType.SPEED)) {
					p.removePotionEffect(PotionEffectType.SPEED);
				}

			}

			if (g.isKit(Kit.MADMAN)) {

				for (Entity near : g.getNearbys(radius, radius, radius)) {
					if (near instanceof Player) {
						Player n = (Player) near;
						if (!inMadnessRadius.contains(n.getName())) {
							inMadnessRadius.add(n.getName());
						}
						// A new entry starts at 1 and every tick near a madman adds 0.3, so after
						// ten ticks it holds 4.0 and the title shows 4.
						if (!percent.containsKey(n.getName())) {
							percent.put(n.getName(), 1D);
						}
						percent.put(n.getName(), percent.get(n.getName()) + 0.3);
						n.getWorld().playSound(n.getLocation(), Sound.WITHER_IDLE, 0.05F, 0.1F);
						new Gamer(n).sendTitle("", "§4Madman is near! §cExtra Damage: §4§l" + percent.get(n.getName()).intValue() + "§4§l%", 0, 1, 1);
					}
				}
			}

		}

	}

	@EventHandler
	public void onMadnessMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Gamer g = new Gamer(p);
		// Only players already marked are checked; any madman kit holder in range keeps the
		// entries, otherwise both are dropped so the next buildup restarts at 1.
		if (inMadnessRadius.contains(p.getName())) {
			for (Entity near : g.getNearbys(radius, radius, radius)) {
				if (near instanceof Player) {
					Player n = (Player) near;
					Gamer nG = new Gamer(n);
					if (nG.isKit(Kit.MADMAN)) {
						return;
					}
				}
			}
			percent.remove(p.getName());
			inMadnessRadius.remove(p.getName());

		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (percent.containsKey(p.getName())) {
				// The value is a percentage: with percent 4.0, a hit of 10 becomes 10 + 10 * 4.0 /
				// 100 = 10.4.
				e.setDamage(e.getDamage() + e.getDamage() * percent.get(p.getName()) / 100);
			}
		}
	}

}
