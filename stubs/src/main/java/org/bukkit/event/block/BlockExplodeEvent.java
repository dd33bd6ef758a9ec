/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BlockExplodeEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final List<Block> blocks;

	/** The stand-in never fires it: its explosions are EntityExplodeEvents. */
	public BlockExplodeEvent(List<Block> destroyed) {
		this.blocks = destroyed;
	}

	public List<Block> blockList() {
		return blocks;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
