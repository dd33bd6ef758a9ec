/*
 * Stores a staff player's current location as the arena location through Settings. The console is
 * refused first, because only a player has a position to store. The reply only advises a server
 * reload; nothing here reloads.
 */
package ez.leo.Commands;

import ez.leo.Gamer;
import ez.leo.Misc.Prefix;
import ez.leo.config.Settings;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetArena implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		// This check must stay before the cast to Player below.
		if (!(cs instanceof Player)) {
			cs.sendMessage(Prefix.ERROR.toString() + " §7Only players can do that.");
			return true;
		}
		Player p = (Player) cs;
		Gamer g = new Gamer(p);
		
		if(cmd.getName().equalsIgnoreCase("setarena")) {
			
			if(g.isStaffmember()) {
				
				Settings.setArenalocation(p.getLocation());
				
				p.sendMessage(Prefix.SERVER.toString() + " §7The arena location got relocated to your current position. Its recommended to reload the server.");
				
				
			}  else {
				p.sendMessage(Prefix.ERROR.toString() + " §7You are not authorized to do that.");
			}
		}
		return true;
	}
}
