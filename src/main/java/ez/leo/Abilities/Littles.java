/*
 * Applies small on-hit and damage effects for several kits. onDmg first cancels hits between team
 * members. It then rolls a chance per kit to add Poison, Mining Fatigue, Nausea or Wither to the
 * victim, or puts the victim in the stucked list. exhaustionMove stops stucked players from
 * sprinting. onDeadpool lowers damage taken by DEADPOOL players, and onSnail adds a Slowness
 * chance with its own team check.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;
import ez.leo.Misc.Prefix;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Littles implements Listener
{

	@EventHandler
	public void onDmg(EntityDamageByEntityEvent e)
	{
		if (e.getDamager() instanceof Player && e.getEntity() instanceof Player)
		{
			final Player p = (Player) e.getDamager();
			final Player p1 = (Player) e.getEntity();
			final Gamer damager = new Gamer(p);
			// Team members are spared before any kit effect.
			if (Core.getTeamManager().areInSameTeam(p.getName(), p1.getName()))
			{
				e.setCancelled(true);
				p.sendMessage(Prefix.ERROR.toString() + "§7You can't hit team members.");
				return;
			}
			if (damager.isKit(Kit.VIPER))
			{
				Random rand = new Random();
				// nextInt(90) + 10 yields 10 to 99, so chance < 33 hits 23 of 90 values, about
				// 25.6%.
				int chance = rand.nextInt(100 - 10) + 10;
				if (chance < 33)
				{
					p1.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 120, 0));
				}
			}
			if (damager.isKit(Kit.SLOWMOTION))
			{
				Random rand = new Random();
				// With values 10 to 99, chance < 20 succeeds on 10 of 90 rolls, about 11.1%; this
				// odds pattern repeats for Alcoholic and Exhaustion.
				int chance = rand.nextInt(100 - 10) + 10;
				if (chance < 20)
				{
					p1.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 120, 1));
				}
			}
			if (damager.isKit(Kit.ALCOHOLIC))
			{
				Random rand = new Random();
				int chance = rand.nextInt(100 - 10) + 10;
				if (chance < 20)
				{
					p1.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 120, 20));
				}
			}
			if (damager.isKit(Kit.WITHER))
			{
				Random rand = new Random();
				int chance = rand.nextInt(100 - 10) + 10;
				// chance < 25 covers 15 of 90 values, about 16.7%.
				if (chance < 25)
				{
					p1.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 120, 0));
				}
			}
			if (damager.isKit(Kit.EXHAUSTION))
			{
				Random rand = new Random();
				int chance = rand.nextInt(100 - 10) + 10;
				if (chance < 20)
				{
					// The name stays in stucked for 80 ticks (4 seconds); a second proc adds a
					// second entry, and each timer removes one.
					stucked.add(p1.getName());
					new BukkitRunnable()
					{
						@Override
						public void run()
						{
							stucked.remove(p1.getName());
						}
					}.runTaskLater(Core.get(), 80l);
				}
			}
		}
	}

	/**
	 * Names of players currently held by the Exhaustion effect, read on every move by
	 * exhaustionMove.
	 */
	public static ArrayList<String> stucked = new ArrayList<String>();

	@EventHandler
	public void exhaustionMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		// A stuck player is only stopped while sprinting; zeroing the velocity on each move event
		// cancels the sprint momentum.
		if (stucked.contains(p.getName()) && p.isSprinting())
		{
			p.setVelocity(new Vector());
			p.playSound(p.getLocation(), Sound.FIZZ, 1, 2);
		}
	}

	@EventHandler
	public void onDeadpool(EntityDamageEvent e)
	{
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player) e.getEntity();
			Gamer g = new Gamer(p);
			if (g.isKit(Kit.DEADPOOL))
			{
				// The damage is lowered by 1 but clamped at 0, so a 0.5 hit becomes 0 rather than
				// negative.
				e.setDamage(Math.max(0, e.getDamage() - 1));
			}
		}
	}

	@EventHandler
	public void onSnail(EntityDamageByEntityEvent e)
	{
		if (e.getDamager() instanceof Player && e.getEntity() instanceof Player)
		{
			Player p = (Player) e.getDamager();
			Player p1 = (Player) e.getEntity();
			Gamer damager = new Gamer(p);
			// This is a separate handler that still receives events cancelled by onDmg, so it
			// repeats the team check itself.
			if (damager.isKit(Kit.SNAIL) && !Core.getTeamManager().areInSameTeam(p.getName(), p1.getName()))
			{
				Random rand = new Random();
				int chance = rand.nextInt(100 - 10) + 10;
				if (chance < 33)
				{
					// Slowness amplifier 1 for 120 ticks (6 seconds) on the same 23-in-90 roll as
					// Viper.
					p1.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 120, 1));
				}
			}
		}
	}
}
