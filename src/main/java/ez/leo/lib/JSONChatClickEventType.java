package ez.leo.lib;

public enum JSONChatClickEventType {

	RUN_COMMAND("run_command");

	private String name;

	private JSONChatClickEventType(String name) {
		this.name = name;
	}

	/**
	 * The action's name in Minecraft's JSON text.
	 */
	public String toString() {
		return name;
	}

}
