/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

/** An entity in the stand-in host: a position, a velocity that is only recorded, and metadata. */
public class Entity {
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector();
	private boolean onGround = true;
	private int fireTicks;
	private final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		tell("teleported to " + to.getWorld().getName() + " " + Server.xyz(to));
		return true;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
		tell("velocity " + Server.num(velocity.getX()) + " " + Server.num(velocity.getY()) + " " + Server.num(velocity.getZ()));
	}

	public boolean isOnGround() {
		return onGround;
	}

	/** Falls are not simulated. */
	public void setFallDistance(float distance) {
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	/** The other entities in this world within the given distance on each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity e : getWorld().getEntities()) {
			Location l = e.location;
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	public void remove() {
		Bukkit.getServer().removeEntity(this);
	}

	public void setMetadata(String key, MetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	/** Host side: a move that the console made, no teleport. */
	public void moveTo(Location to, boolean onGround) {
		this.location = to.clone();
		this.onGround = onGround;
	}

	/** Host side: what this entity would see or feel; only players print it. */
	protected void tell(String text) {
	}
}
