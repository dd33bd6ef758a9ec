/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Snowball extends Projectile {
	public Snowball(Location location, ProjectileSource shooter) {
		super(EntityType.SNOWBALL, location, shooter);
	}
}
