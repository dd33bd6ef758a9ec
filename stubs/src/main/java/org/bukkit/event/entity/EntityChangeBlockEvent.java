/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {
	private final Block block;

	public EntityChangeBlockEvent(Entity what, Block block) {
		super(what);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
