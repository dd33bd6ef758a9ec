/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.command;

/** A command that plugin.yml declares, run by its executor. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** An executor's exception is printed and the sender told; false shows the usage, "/name". */
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success;
		try {
			success = executor.onCommand(sender, this, commandLabel, args);
		} catch (Throwable e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
		if (!success) {
			sender.sendMessage("/" + getName());
		}
		return success;
	}
}
