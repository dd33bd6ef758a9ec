package ez.leo.lib;

import java.util.List;

import org.json.simple.JSONObject;

/**
 * One part of a JSON chat message, with optional colour, formats, hover and click event.
 */
public class JSONChatExtra {

	private JSONObject json = new JSONObject();

	@SuppressWarnings("unchecked")
	public JSONChatExtra(String text, JSONChatColor color, List<JSONChatFormat> formats) {
		json.put("text", text);
		// A null colour or format list is left out.
		if (color != null) {
			json.put("color", color.toString());
		}
		if (formats != null) {
			for (JSONChatFormat format : formats) {
				json.put(format.toString(), true);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void setHoverEvent(JSONChatHoverEventType action, String value) {
		json.put("hoverEvent", event(action.toString(), value));
	}

	@SuppressWarnings("unchecked")
	public void setClickEvent(JSONChatClickEventType action, String value) {
		json.put("clickEvent", event(action.toString(), value));
	}

	@SuppressWarnings("unchecked")
	private static JSONObject event(String action, String value) {
		JSONObject event = new JSONObject();
		event.put("action", action);
		event.put("value", value);
		return event;
	}

	JSONObject toJSON() {
		return json;
	}

}
