/*
 * Teleports a Blink-kit player five blocks ahead when they right-click holding a nether star. The
 * cooldown map, keyed by player name, holds the time each player may blink again, and a click
 * before then only reports the seconds left.
 */
package ez.leo.Abilities;

import ez.leo.Gamer;
import ez.leo.Kits.Kit;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Blink implements Listener {

	/**
	 * Player name to the time in milliseconds when the next blink is allowed; expired entries
	 * stay, since the check compares against the current time.
	 */
	public static HashMap<String, Long> cooldown = new HashMap<String, Long>();

	@EventHandler
	public void onBlink(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Gamer g = new Gamer(p);
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& p.getItemInHand().getType() == Material.NETHER_STAR && g.isKit(Kit.BLINK)) {
			e.setCancelled(true);
			p.updateInventory();
			if (cooldown.containsKey(p.getName()) && cooldown.get(p.getName()) > System.currentTimeMillis()) {
				// toSeconds truncates, so with 2,999 ms left the player is told 2 seconds.
				g.sendCooldown((int) TimeUnit.MILLISECONDS.toSeconds(cooldown.get(p.getName()) - System.currentTimeMillis()));
			} else {
				// 5 blocks ahead the way the player faces, at the same height; yaw and pitch are kept.
				p.teleport(p.getLocation().add(p.getLocation().getDirection().setY(0).normalize().multiply(5)));
				cooldown.put(p.getName(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(Kit.BLINK.getCooldown()));
			}
		}
	}

}
