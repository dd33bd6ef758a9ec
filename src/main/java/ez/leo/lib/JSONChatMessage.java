package ez.leo.lib;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.json.simple.JSONArray;

/**
 * A chat message in Minecraft's JSON text form, sent with the server's tellraw command.
 */
public class JSONChatMessage {

	// The message's own text is built like an extra; the extras go in its "extra" list.
	private JSONChatExtra message;
	private JSONArray extras = new JSONArray();

	public JSONChatMessage(String text, JSONChatColor color, List<JSONChatFormat> formats) {
		message = new JSONChatExtra(text, color, formats);
	}

	@SuppressWarnings("unchecked")
	public void addExtra(JSONChatExtra extra) {
		extras.add(extra.toJSON());
		message.toJSON().put("extra", extras);
	}

	public void sendToPlayer(Player player) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " + message.toJSON().toJSONString());
	}

}
