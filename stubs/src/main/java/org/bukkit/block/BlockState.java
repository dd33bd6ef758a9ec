/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.block;

import org.bukkit.Material;

/** A snapshot of a block's type and data; update() writes it back. */
public class BlockState {
	private final Block block;
	private final Material type;
	private final byte data;

	@SuppressWarnings("deprecation")
	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
		this.data = block.getData();
	}

	public boolean update() {
		return update(true);
	}

	/** The stand-in writes the snapshot back whether or not the block changed since. */
	@SuppressWarnings("deprecation")
	public boolean update(boolean force) {
		block.setType(type);
		block.setData(data);
		return true;
	}
}
