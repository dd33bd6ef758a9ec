/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit;

public enum Sound {
	CHEST_OPEN, ENDERDRAGON_DEATH, ENDERDRAGON_GROWL, FIZZ, FUSE, ORB_PICKUP, WITHER_IDLE, WITHER_SPAWN
}
