/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;

/** A flat world: GRASS at y 63 and below, AIR above, unless a block was set. */
public class World {
	private final String name;
	private long time;
	private final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	private final WorldBorder border = new WorldBorder(this);
	private final Spigot spigot = new Spigot();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z, ground(y)));
		}
		return blocks.get(key);
	}

	/** The y just above the highest block that is not AIR. */
	public int getHighestBlockYAt(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			Block b = blocks.get(x + " " + y + " " + z);
			if ((b != null ? b.getType() : ground(y)) != Material.AIR) {
				return y + 1;
			}
		}
		return 0;
	}

	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : Bukkit.getServer().getEntities()) {
			if (e.getWorld() == this) {
				list.add(e);
			}
		}
		return list;
	}

	/** A bat, or a plain entity of any other type. */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.BAT ? new Bat(location) : new Entity(type, location);
		Bukkit.getServer().addEntity(entity);
		return entity;
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		FallingBlock block = new FallingBlock(location, material, data);
		Bukkit.getServer().addEntity(block);
		return block;
	}

	/**
	 * Fires an EntityExplodeEvent (no entity) with the blocks within power blocks that are not AIR;
	 * unless it is cancelled, the blocks still listed become AIR and the players within twice power
	 * take BLOCK_EXPLOSION damage.
	 */
	public boolean createExplosion(Location loc, float power) {
		print("explosion at " + Server.xyz(loc) + " power " + Server.num(power));
		List<Block> list = new ArrayList<Block>();
		int r = (int) Math.ceil(power);
		for (int x = loc.getBlockX() - r; x <= loc.getBlockX() + r; x++) {
			for (int y = loc.getBlockY() - r; y <= loc.getBlockY() + r; y++) {
				for (int z = loc.getBlockZ() - r; z <= loc.getBlockZ() + r; z++) {
					Block b = getBlockAt(x, y, z);
					if (b.getType() != Material.AIR && b.getLocation().add(0.5, 0.5, 0.5).distance(loc) <= power) {
						list.add(b);
					}
				}
			}
		}
		EntityExplodeEvent event = new EntityExplodeEvent(null, list);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		for (Block b : event.blockList()) {
			b.setType(Material.AIR);
		}
		for (Entity e : getEntities()) {
			if (e instanceof Player && e.getLocation().distance(loc) <= 2 * power) {
				((LivingEntity) e).hurt(new EntityDamageEvent(e, DamageCause.BLOCK_EXPLOSION, power));
			}
		}
		return true;
	}

	public void playEffect(Location location, Effect effect, int data) {
		print("particle " + effect + " at " + Server.xyz(location) + " data " + data);
	}

	public <T> void playEffect(Location location, Effect effect, T data, int radius) {
		print("particle " + effect + " at " + Server.xyz(location) + " data " + data + " radius " + radius);
	}

	/** Every player in this world hears it. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Entity e : getEntities()) {
			if (e instanceof Player) {
				((Player) e).playSound(location, sound, volume, pitch);
			}
		}
	}

	public WorldBorder getWorldBorder() {
		return border;
	}

	public Spigot spigot() {
		return spigot;
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			print("particle " + effect + " at " + Server.xyz(location) + " offset " + Server.num(offsetX) + " " + Server.num(offsetY) + " "
					+ Server.num(offsetZ) + " speed " + Server.num(speed) + " count " + particleCount + " radius " + radius);
		}
	}

	/** Host side: the blocks that differ from the flat ground. */
	public List<Block> getChangedBlocks() {
		List<Block> list = new ArrayList<Block>();
		for (Block b : blocks.values()) {
			if (b.getType() != ground(b.getLocation().getBlockY()) || b.getData() != 0) {
				list.add(b);
			}
		}
		return list;
	}

	/** Host side: a line about this world. */
	void print(String text) {
		System.out.println("[" + name + "] " + text);
	}

	private static Material ground(int y) {
		return y <= 63 ? Material.GRASS : Material.AIR;
	}
}
