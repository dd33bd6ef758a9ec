/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {
	private final Block block;
	private final Material to;

	public EntityChangeBlockEvent(Entity what, Block block, Material to) {
		super(what);
		this.block = block;
		this.to = to;
	}

	/** The block before the change. */
	public Block getBlock() {
		return block;
	}

	/** The material that the block changes into. */
	public Material getTo() {
		return to;
	}
}
