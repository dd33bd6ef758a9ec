package ez.leo.lib;

public enum JSONChatHoverEventType {

	SHOW_TEXT("show_text");

	private String name;

	private JSONChatHoverEventType(String name) {
		this.name = name;
	}

	/**
	 * The action's name in Minecraft's JSON text.
	 */
	public String toString() {
		return name;
	}

}
