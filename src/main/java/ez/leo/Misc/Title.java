package ez.leo.Misc;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

/**
 * Shows a title through the server's vanilla title command, run from the console.
 */
public class Title {

	private String title;
	private String subtitle;
	private int fadeIn;
	private int stay;
	private int fadeOut;

	public Title(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		this.title = title;
		this.subtitle = subtitle;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	public void send(Player player) {
		String command = "title " + player.getName() + " ";
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command + "times " + fadeIn + " " + stay + " " + fadeOut);
		// The subtitle is set first: it only shows together with the next title.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command + "subtitle " + text(subtitle));
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command + "title " + text(title));
	}

	@SuppressWarnings("unchecked")
	private static String text(String text) {
		JSONObject json = new JSONObject();
		json.put("text", text);
		return json.toJSONString();
	}

}
