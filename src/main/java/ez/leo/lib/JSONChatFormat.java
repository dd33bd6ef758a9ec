package ez.leo.lib;

public enum JSONChatFormat {

	ITALIC("italic");

	private String name;

	private JSONChatFormat(String name) {
		this.name = name;
	}

	/**
	 * The format's key in Minecraft's JSON text.
	 */
	public String toString() {
		return name;
	}

}
