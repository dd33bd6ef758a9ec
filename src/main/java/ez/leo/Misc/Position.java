/*
 * Binds two fixed Locations, spawn and arena, read from Settings once when the enum initialises.
 */
package ez.leo.Misc;

import ez.leo.config.Settings;

import org.bukkit.Location;

public enum Position {
	
	SPAWN(Settings.getSpawnlocation()), 
	
	ARENA(Settings.getArenalocation());
	
	private Location location;
	
	private Position(Location loc) {
		this.location = loc;
	}
	
	public Location toLocation() {
		return location;
	}

}
