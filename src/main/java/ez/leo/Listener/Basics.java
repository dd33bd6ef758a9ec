/*
 * Handles server-wide player events. On join and respawn the player is sent to the hub, and join
 * and quit replace the default messages with configured broadcasts. Food level never changes, and
 * players outside creative mode can't break or place blocks. Some damage causes are given fixed
 * amounts.
 */
package ez.leo.Listener;

import ez.leo.Gamer;
import ez.leo.Misc.Position;
import ez.leo.config.Settings;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Basics implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        // Null suppresses the default join line; the configured broadcast below replaces it only
        // when allowed.
        e.setJoinMessage(null);

        Player p = e.getPlayer();
        // A fresh Gamer wraps the player for each event; this listener keeps no state between
        // events.
        Gamer g = new Gamer(p);

        g.addToHub();

        g.sendTitle(Settings.getJoinTitle(), "", 1, 1, 1);

        if (Settings.joinmessagesAllowed()) {
            Bukkit.broadcastMessage(Settings.getJoinmessage());
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {

        e.setQuitMessage(null);

        if (Settings.quitmessagesAllowed()) {
            Bukkit.broadcastMessage(Settings.getQuitmessage());
        }
    }

    @EventHandler
    public void noHunger(FoodLevelChangeEvent e) {
        // Every food level change is cancelled, so hunger never rises or falls.
        e.setCancelled(true);
    }

    @EventHandler
    public void respawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
        Gamer g = new Gamer(p);

        // Hub setup runs first, then the respawn point is forced to the SPAWN position, overriding
        // any other respawn location.
        g.addToHub();
        e.setRespawnLocation(Position.SPAWN.toLocation());
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        // Only creative-mode players can change the world; for everyone else, breaks here and
        // placements below are cancelled.
        if (e.getPlayer().getGameMode() != GameMode.CREATIVE) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        if (e.getPlayer().getGameMode() != GameMode.CREATIVE) {
            e.setCancelled(true);
        }
    }

    /**
     * HIGHEST runs after lower-priority handlers, so the fixed amounts set here override any
     * damage those handlers set for these causes.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDmg(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player) {
            Player p1 = (Player) e.getEntity();
            Gamer g = new Gamer(p1);
            if (e.getCause() == DamageCause.SUFFOCATION) {
                // Suffocation lifts the player 3 blocks; the event is not cancelled, so that
                // tick's damage still lands.
                g.returnPlayer().teleport(g.returnPlayer().getLocation().add(0, 3, 0));
            }
            // Amounts are health points, two per heart: lightning 3 is 1.5 hearts, explosions 6
            // are 3 hearts, and lava 3.5 is 1.75 hearts.
            if (e.getCause() == DamageCause.LIGHTNING)
                e.setDamage(3);
            if (e.getCause() == DamageCause.BLOCK_EXPLOSION)
                e.setDamage(6);
            if (e.getCause() == DamageCause.ENTITY_EXPLOSION)
                e.setDamage(6);
            if (e.getCause() == DamageCause.LAVA)
                e.setDamage(3.5);
        }
    }
}
