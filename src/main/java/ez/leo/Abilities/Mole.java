/*
 * Registers as a Bukkit listener but declares no event handlers.
 */
package ez.leo.Abilities;

import org.bukkit.event.Listener;

public class Mole implements Listener {

}
