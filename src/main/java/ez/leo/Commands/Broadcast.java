/*
 * Broadcasts the command's words to the whole server after the server prefix and a white colour
 * code, with '&' colour codes translated, but only when the console or a staff member sends it;
 * anyone else gets an error, and no words gets a usage hint.
 */
package ez.leo.Commands;

import ez.leo.Gamer;
import ez.leo.Misc.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		// The console is no player, and may do this.
		Player p = cs instanceof Player ? (Player) cs : null;
		Gamer g = new Gamer(p);
		
		if(cmd.getName().equalsIgnoreCase("broadcast")) {
			if(p == null || g.isStaffmember()) {
				if(args.length >= 1) {
					String message = Prefix.SERVER.toString() + "§f";
					// Each argument gets one leading space, so "hi" and "&aall" become the prefix
					// plus "§f hi &aall", shown as "§f hi §aall" after translation.
					for(int i = 0; i != args.length; i++) {
						message += (" " + args[i]);
					}
					
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));

				} else {
					cs.sendMessage(Prefix.WRONGUSAGE.toString() + " §7You need to type a message after '/broadcast'");
				}
				
			} else {
				cs.sendMessage(Prefix.ERROR.toString() + " §7You are not authorized to do that.");
			}
		}
		return true;
	}
}
