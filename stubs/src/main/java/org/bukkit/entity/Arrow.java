/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Projectile {
	public Arrow(Location location, ProjectileSource shooter) {
		super(EntityType.ARROW, location, shooter);
	}

	/** Hits push nothing: there is no physics. */
	public void setKnockbackStrength(int knockbackStrength) {
	}
}
