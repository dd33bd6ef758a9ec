package ez.leo.Commands;

import ez.leo.Gamer;
import ez.leo.Misc.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Test implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		Player p = (Player) cs;
		Gamer g = new Gamer(p);
		
		if(cmd.getName().equalsIgnoreCase("test")) {
			if(g.isStaffmember()) {
					g.getData();
					// Shows the value before the increment, with no space before "Coins".
					p.sendMessage(g.getData().getInt("Player.Coins") + "Coins");
					// An absent key reads as 0, so the first run shows "0Coins" and stores 10.
					g.getData().set("Player.Coins", g.getData().getInt("Player.Coins") + 10);

			}  else {
				p.sendMessage(Prefix.ERROR.toString() + " §7You are not authorized to do that.");
			}
		}
		return true;
	}

}
