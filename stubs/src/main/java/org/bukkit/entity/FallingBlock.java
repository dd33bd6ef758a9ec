/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

/** A block in flight; the host lands it on the tick after it was spawned. */
public class FallingBlock extends Entity {
	private final Material material;
	private final byte data;

	public FallingBlock(Location location, Material material, byte data) {
		super(EntityType.FALLING_BLOCK, location);
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() {
		return material;
	}

	/** Host side: the block data it carries. */
	public byte getBlockData() {
		return data;
	}

	/** A falling block never drops an item here. */
	public void setDropItem(boolean drop) {
	}
}
