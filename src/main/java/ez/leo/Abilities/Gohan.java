/*
 * Fires a diamond "hadouken" for GOHAN-kit players on right-click, and adds bonus damage to tagged
 * snowballs. The interact handler checks an expiry-time cooldown, then draws a 40-block particle
 * trail one block per tick. It launches a fast snowball tagged with metadata and sets a 10-second
 * cooldown. The damage handler reads that metadata tag to add damage when the snowball hits a
 * player.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class Gohan implements Listener
{

	/**
	 * Holds the absolute time in milliseconds when each player's cooldown ends; expired entries
	 * are never removed but simply fail the comparison.
	 */
	public static HashMap<String, Long> cooldown = new HashMap<String, Long>();

	@EventHandler
	public void hadouken(PlayerInteractEvent e)
	{
		final Player p = e.getPlayer();
		final Gamer g = new Gamer(p);
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& g.isKit(Kit.GOHAN) && p.getItemInHand().getType() == Material.DIAMOND)
		{
			if (cooldown.containsKey(p.getName()) && cooldown.get(p.getName()) > System.currentTimeMillis())
			{
				// The remaining time is truncated to whole seconds, e.g. 9,700 ms left reports 9.
				g.sendCooldown((int) TimeUnit.MILLISECONDS.toSeconds(cooldown.get(p.getName())
						- System.currentTimeMillis()));
			}
			else
			{
				final Location location = p.getEyeLocation();
				// Walks the blocks along the look direction from eye height for up to 40 blocks;
				// the timer below takes one block per tick and cancels itself when the iterator is
				// exhausted.
				final BlockIterator blocksToAdd = new BlockIterator(location, 0, 40);
				g.getWorld().playSound(g.getLocation(), Sound.FUSE, 1, 1);
				new BukkitRunnable()
				{
					public void run()
					{
						if (blocksToAdd.hasNext())
						{
							Location blockToAdd = blocksToAdd.next().getLocation();
							p.getWorld().playEffect(blockToAdd, Effect.STEP_SOUND, Material.BEACON, 20);
							p.getWorld().playEffect(blockToAdd, Effect.STEP_SOUND, Material.ICE, 20);
							p.getWorld().playEffect(blockToAdd, Effect.STEP_SOUND, Material.DIAMOND_BLOCK, 20);
							p.getWorld().playEffect(blockToAdd, Effect.STEP_SOUND, Material.DIAMOND_BLOCK, 20);

						}
						else
						{
							cancel();
						}
					}
				}.runTaskTimer(Core.get(), 1L, 1L);
				Snowball h = p.launchProjectile(Snowball.class);
				// The look direction is normalized and scaled to 5 blocks per tick, replacing the
				// velocity launchProjectile gave it.
				Vector velo1 = p.getLocation().getDirection().normalize().multiply(5);
				h.setVelocity(velo1);
				// This metadata key is the only thing dano uses to tell a hadouken snowball from
				// an ordinary one.
				h.setMetadata("hadouken", new FixedMetadataValue(Core.get(), true));
				cooldown.put(p.getName(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10L));
				p.sendMessage(ChatColor.AQUA + "HADOUKEN!");
			}
		}
	}

	@EventHandler
	public void dano(EntityDamageByEntityEvent e)
	{
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Snowball)
		{
			Snowball s = (Snowball) e.getDamager();
			if (s.hasMetadata("hadouken"))
			{
				// The shooter hitting themselves does not get the extra 9 damage.
				if (s.getShooter() != e.getEntity())
				{
					e.setDamage(e.getDamage() + 9);
				}
			}
			// Any snowball carrying "kizz" metadata gets +7 damage and pushes the victim along the
			// snowball's facing direction, independent of the hadouken check.
			if (s.hasMetadata("kizz"))
			{
				e.setDamage(e.getDamage() + 7);
				e.getEntity().setVelocity(e.getDamager().getLocation().getDirection().multiply(1));
			}
		}
	}
}
