/*
 * Lets the console or a staff member delete config.yml from the plugin's data folder and then
 * reload the server with Bukkit.reload, telling the sender before and after.
 */
package ez.leo.Commands;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Misc.Prefix;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ResetConfig implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		// The console is no player, and may do this.
		Player p = cs instanceof Player ? (Player) cs : null;
		Gamer g = new Gamer(p);
		
		if(cmd.getName().equalsIgnoreCase("resetconfig")) {
			
			if(p == null || g.isStaffmember()) {
				
				cs.sendMessage(Prefix.SERVER.toString() + " §c§oThe default config is resetting...");
					
				File config = new File(Core.get().getDataFolder(), File.separator + "config.yml");
				// The result of delete is not checked, so a missing or locked file still leads to
				// the reload and the success message.
				config.delete();
				
				Bukkit.reload();
				
				cs.sendMessage(Prefix.SERVER.toString() + " §aYou reloaded the default config.");
				
			}  else {
				cs.sendMessage(Prefix.ERROR.toString() + " §7You are not authorized to do that.");
			}
		}
		return true;
	}
}
