/*
 * Builds speed stacks for a DOMBO-kit attacker who lands hits on players, and wipes the combo of
 * anyone who is hit. inCombo counts hits toward the next stack, and increase holds the current
 * speed level. Every third hit raises the level and restarts the count. A check five seconds later
 * drops the level unless a new count has begun. A victim who has a count running loses both
 * entries and their potion effects.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Dombo implements Listener {

	private static HashMap<String, Integer> inCombo = new HashMap<String, Integer>();
	private static HashMap<String, Integer> increase = new HashMap<String, Integer>();

	@EventHandler
	public void dombo(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			final Player d = (Player) e.getDamager();
			if (new Gamer(d).isKit(Kit.DOMBO)) {
				// The first hit only creates the count at 1 in the else branch, so the third hit
				// is the one that reaches hits == 3.
				if (inCombo.containsKey(d.getName())) {
					int hits = inCombo.get(d.getName());
					hits++;
					inCombo.put(d.getName(), hits);
					if (hits == 3) {
						if (!increase.containsKey(d.getName())) {
							increase.put(d.getName(), 0);
						}
						// Example: on the first completed combo the level goes from 0 to 1, so
						// Speed is given for 60 ticks at amplifier 1. A second combo inside five
						// seconds gives amplifier 2.
						int in = increase.get(d.getName());
						in++;
						increase.put(d.getName(), in);
						inCombo.remove(d.getName());
						d.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, increase.get(d.getName())));
						// After 100 ticks the level is kept only if a new count has started since;
						// otherwise the next combo starts again from level 1.
						Bukkit.getScheduler().scheduleSyncDelayedTask(Core.get(), new Runnable() {
							@Override
							public void run() {
								if (!inCombo.containsKey(d.getName())) {
									increase.remove(d.getName());
								}
							}
						}, 5 * 20l);
					}
				} else {
					inCombo.put(d.getName(), 1);
				}
			}
			// This runs for any player victim, whatever the damager's kit, so being hit breaks a
			// combo in progress.
			Player v = (Player) e.getEntity();
			if (inCombo.containsKey(v.getName())) {
				new Gamer(v).removeEffects();
				increase.remove(v.getName());
				inCombo.remove(v.getName());
			}
		}
	}
}
