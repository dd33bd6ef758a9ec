/*
 * For staff players, reads the player's data through Gamer.getData, shows the stored Player.Coins
 * value, adds 10 to it and saves the result to data/<name>.yml in the plugin's data folder.
 */
package ez.leo.Commands;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Misc.Prefix;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Test implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!(cs instanceof Player)) {
			cs.sendMessage(Prefix.ERROR.toString() + " §7Only players can do that.");
			return true;
		}
		Player p = (Player) cs;
		Gamer g = new Gamer(p);
		
		if(cmd.getName().equalsIgnoreCase("test")) {
			if(g.isStaffmember()) {
					FileConfiguration data = g.getData();
					// Shows the value before the increment, with no space before "Coins". Without a
					// file, getData's default makes the first run show "10Coins" and store 20.
					p.sendMessage(data.getInt("Player.Coins") + "Coins");
					data.set("Player.Coins", data.getInt("Player.Coins") + 10);
					try {
						// The save follows the set at once, so a stored 20 shows as "20Coins" and
						// is written back as 30; an IOException is only printed.
						data.save(new File(Core.get().getDataFolder() + "/data", p.getName() + ".yml"));
					} catch (IOException e) {
						e.printStackTrace();
					}

			}  else {
				p.sendMessage(Prefix.ERROR.toString() + " §7You are not authorized to do that.");
			}
		}
		return true;
	}

}
