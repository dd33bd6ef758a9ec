/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();

	void cancel();
}
