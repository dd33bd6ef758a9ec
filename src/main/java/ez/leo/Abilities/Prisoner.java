/*
 * Lets a Prisoner-kit player throw a tagged snowball that cages another player in iron fences for
 * 5 seconds. The interact handler launches the snowball and starts the cooldown, and the damage
 * handler builds the cage. Cages can overlap: before keeps each block's state from before its
 * first cage, and latest names the newest cage's restore task, which alone puts the block back.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class Prisoner implements Listener {

	public static HashMap<String, Long> cooldown = new HashMap<String, Long>();
	/** What each caged block held before its first cage, and the task of the latest cage on it. */
	public static HashMap<Block, BlockState> before = new HashMap<Block, BlockState>();
	/**
	 * A block stays in both maps from its first cage until the restore task of its latest cage
	 * runs.
	 */
	public static HashMap<Block, BukkitRunnable> latest = new HashMap<Block, BukkitRunnable>();

	@EventHandler
	public void onPrisoner(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Gamer g = new Gamer(p);
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& p.getItemInHand().getType() == Material.IRON_FENCE && g.isKit(Kit.PRISONER)) {
			// Cancelling keeps the fence from being placed.
			e.setCancelled(true);
			p.updateInventory();
			if (cooldown.containsKey(p.getName()) && cooldown.get(p.getName()) > System.currentTimeMillis()) {
				g.sendCooldown((int) TimeUnit.MILLISECONDS.toSeconds(cooldown.get(p.getName()) - System.currentTimeMillis()));
			} else {
				Snowball s = p.launchProjectile(Snowball.class);
				s.setMetadata("prisoner", new FixedMetadataValue(Core.get(), p.getName()));
				cooldown.put(p.getName(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(Kit.PRISONER.getCooldown()));
			}
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPrisonerHit(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Snowball) {
			Snowball s = (Snowball) e.getDamager();
			// Untagged snowballs, and a thrower hit by their own snowball, leave the hit
			// unchanged.
			if (!s.hasMetadata("prisoner") || s.getShooter() == e.getEntity()) {
				return;
			}
			Location feet = e.getEntity().getLocation();
			World w = feet.getWorld();
			int x = feet.getBlockX();
			int y = feet.getBlockY();
			int z = feet.getBlockZ();
			// The 8 blocks around the feet and around the head, then the one above the head.
			final List<Block> cage = new ArrayList<Block>();
			for (int dy = 0; dy <= 1; dy++) {
				for (int dx = -1; dx <= 1; dx++) {
					for (int dz = -1; dz <= 1; dz++) {
						// dx = dz = 0 is the player's own column, left open; with the block above
						// the head the cage has 17 blocks.
						if (dx != 0 || dz != 0) {
							cage.add(w.getBlockAt(x + dx, y + dy, z + dz));
						}
					}
				}
			}
			cage.add(w.getBlockAt(x, y + 2, z));
			// The old blocks come back 5 seconds after the latest cage on them.
			final BukkitRunnable restore = new BukkitRunnable() {
				public void run() {
					for (Block b : cage) {
						// A newer cage has taken over this block, so its own task restores it
						// later.
						if (latest.get(b) == this) {
							latest.remove(b);
							// update(true) forces the saved type back even though the block is now
							// an iron fence.
							before.remove(b).update(true);
						}
					}
				}
			};
			for (Block b : cage) {
				// put returns the earlier task, so an already caged block keeps the state saved
				// before its first cage rather than a fence.
				if (latest.put(b, restore) == null) {
					before.put(b, b.getState());
				}
				b.setType(Material.IRON_FENCE);
			}
			// 100 ticks is 5 seconds at 20 ticks a second.
			restore.runTaskLater(Core.get(), 100L);
		}
	}

}
