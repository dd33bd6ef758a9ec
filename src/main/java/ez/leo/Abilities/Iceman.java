/*
 * Gives ICEMAN-kit attackers a one-in-ten chance per hit to freeze the victim for three seconds.
 * Frozen players are kept in a shared list that blocks hotbar slot changes. Fire, fire-tick or
 * lava damage thaws them early when fireAndLavaThaws is set.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Iceman implements Listener {

	/**
	 * Used as the bound for nextInt, so a value of 10 means a freeze when the roll is 0, one time
	 * in ten.
	 */
	public int chanceInOneOfFreezing = 10;
	public int cooldownTime = 20;
	public String crackString = ChatColor.RED + "*crack*";
	public boolean fireAndLavaThaws = true;
	/**
	 * Shared by all handlers; being in this list is what freezes a player, and it is only emptied
	 * by the timed removal or a thaw.
	 */
	private static ArrayList<Player> frozen = new ArrayList<Player>();
	public int frozenTime = 10;
	public String thawedOut = ChatColor.RED + "You thawed out";

	@EventHandler(ignoreCancelled = true)
	public void onDamage(EntityDamageByEntityEvent event) {
		if ((event.getDamager() instanceof Player) && (event.getEntity() instanceof Player)) {
			final Player damager = (Player) event.getDamager();
			final Player victim = (Player) event.getEntity();
			// Only events not already cancelled reach here, because of ignoreCancelled.
			if (new Gamer(damager).isKit(Kit.ICEMAN) && (new Random()).nextInt(this.chanceInOneOfFreezing) == 0) {
				victim.sendMessage(crackString);
				damager.sendMessage(crackString);
				victim.getWorld().playEffect(victim.getEyeLocation(), Effect.STEP_SOUND, 20);
				frozen.add(victim);
				// The victim is taken out of the list after 60 ticks (3 seconds).
				new BukkitRunnable() {
					public void run() {
						frozen.remove(victim);
					}
				}.runTaskLater(Core.get(), 20 * 3);
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		if (fireAndLavaThaws) {
			// Only the three heat-related causes thaw; other damage leaves the player frozen.
			if (frozen.contains(event.getEntity()) && ((event.getCause() == EntityDamageEvent.DamageCause.FIRE)
					|| (event.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK)
					|| (event.getCause() == EntityDamageEvent.DamageCause.LAVA))) {
				frozen.remove(event.getEntity());
				((Player) event.getEntity()).sendMessage(thawedOut);
			}
		}
	}

	@EventHandler
	public void onInvSwitch(PlayerItemHeldEvent event) {
		// Cancelling the held-item change keeps a frozen player on their current hotbar slot.
		if (frozen.contains(event.getPlayer())) {
			event.setCancelled(true);
		}
	}
}
