package ez.leo.lib;

public enum JSONChatColor {

	GRAY("gray"),

	GREEN("green");

	private String name;

	private JSONChatColor(String name) {
		this.name = name;
	}

	/**
	 * The colour's name in Minecraft's JSON text.
	 */
	public String toString() {
		return name;
	}

}
