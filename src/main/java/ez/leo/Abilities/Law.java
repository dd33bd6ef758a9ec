/*
 * Lets a LAW-kit player holding a beacon shrink the world border into a 24-block room around them
 * for ten seconds. This runs under a 90-second countdown in cd. The room centre and the players
 * who entered it are static state shared by all three handlers. onlawRoom adds players who move
 * within 12 blocks of the centre. onLawHit lets any LAW-kit player's interaction damage one of
 * them. A task 200 ticks after activation resets the border and clears the room state.
 */
package ez.leo.Abilities;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Kits.Kit;
import ez.leo.Misc.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WorldBorder;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Law implements Listener {

	public static HashMap<String, Integer> cd = new HashMap<String, Integer>();

	/**
	 * Only one room exists at a time; a second activation overwrites the centre and reshapes the
	 * same world border.
	 */
	public static List<Player> inRoom = new ArrayList<Player>();
	public static Location room = null;

	@EventHandler
	public void onlaw(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		final Gamer g = new Gamer(p);
		if (e.getPlayer().getItemInHand().getType() == Material.BEACON && g.isKit(Kit.LAW)) {
			if (!cd.containsKey(p.getName())) {
				e.setCancelled(true);
				p.updateInventory();
				cd.put(p.getName(), 90);
				// The whole world's border is changed: size 24 gives a 12-block radius to match
				// the distance check in onlawRoom. The warning distance of 1000 makes everyone see
				// the warning, and damage 0 with a buffer of 10000 means the border never hurts
				// anyone.
				final WorldBorder wb = p.getWorld().getWorldBorder();
				wb.setCenter(p.getLocation());
				room = p.getLocation();
				wb.setSize(24);
				wb.setWarningDistance(1000);
				wb.setWarningTime(100);
				wb.setDamageAmount(0);
				wb.setDamageBuffer(10000);
				p.getWorld().playSound(p.getLocation(), Sound.WITHER_SPAWN, 2, 1);
				p.getWorld().playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 2, 1);
				// After 200 ticks (10 seconds) the border is reset and the room centre and member
				// list are cleared, ending the room.
				new BukkitRunnable() {
					public void run() {
						room = null;
						wb.reset();
						inRoom.clear();
					}
				}.runTaskLater(Core.get(), 200l);
				// Runs every 20 ticks starting at once, so the name leaves cd after 89 seconds.
				new BukkitRunnable() {
					int i = 90;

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

	@EventHandler
	public void onlawRoom(PlayerMoveEvent e) {
		final Player p = e.getPlayer();
		// The world is compared first because Location.distance throws when the two locations are
		// in different worlds.
		if (room != null && room.getWorld().equals(p.getWorld()) && room.distance(p.getLocation()) < 12) {
			// Each player is added and messaged only once per room, since the list is only cleared
			// when the room ends.
			if (!inRoom.contains(p)) {
				inRoom.add(p);
				p.sendMessage("§cYou are in laws room now.");
				p.sendMessage("§cHe can hit you from where ever");
				p.sendMessage("§che wants.");
			}
		}
	}

	@EventHandler
	public void onLawHit(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Gamer g = new Gamer(p);
		// Any interaction by any LAW-kit player triggers this, not only the player who opened the
		// room.
		if (g.isKit(Kit.LAW)) {
			// Only the first eligible player in the room is hit per interaction
			for (Player player : inRoom) {
				Gamer gamer = new Gamer(player);
				if (player != p) {
					// Players standing at the spawn position are skipped and cannot be hit.
					if (!(gamer.isThere(Position.SPAWN))) {
						player.damage(2);
						return;
					}
				}

			}
		}
	}

}
