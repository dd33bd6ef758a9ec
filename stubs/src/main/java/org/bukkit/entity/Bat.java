/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Bat extends LivingEntity {
	public Bat(Location location) {
		super(EntityType.BAT, location);
	}
}
