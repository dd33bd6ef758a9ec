/*
 * Any interaction while holding sugar as a superwoman kit holder is cancelled and, once the stored
 * cooldown has passed, grants Invisibility II for 200 ticks (10 seconds) and starts a new cooldown
 * of the kit's length.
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
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Superwoman implements Listener {

	public static HashMap<String, Long> cooldown = new HashMap<String, Long>();			// Player name, cooldown end in millis

	@EventHandler
	public void onSuperwoman(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		Gamer ga = new Gamer(p);
		if (p.getItemInHand().getType().equals(Material.SUGAR)&& ga.isKit(Kit.SUPERWOMAN)) {
			event.setCancelled(true);
			// Resends the inventory so the client matches the server after the cancelled use.
			p.updateInventory();
			if(cooldown.containsKey(p.getName()) && cooldown.get(p.getName()) > System.currentTimeMillis()){
				ga.sendCooldown((int)TimeUnit.MILLISECONDS.toSeconds(cooldown.get(p.getName()) - System.currentTimeMillis()));	
			
			}else{
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,200,1));
				cooldown.put(p.getName(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(Kit.SUPERWOMAN.getCooldown()));
			}
		}
	}
	
	

	

}
