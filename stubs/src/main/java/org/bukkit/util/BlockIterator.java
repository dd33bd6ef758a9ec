/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

/** The blocks (one object per position, as the world keeps them) along the line that a location looks along, nearest first, up to maxDistance blocks away. */
public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	public BlockIterator(Location loc, double yOffset, int maxDistance) {
		List<Block> list = new ArrayList<Block>();
		Vector step = loc.getDirection().multiply(0.1);
		Location at = loc.clone().add(0, yOffset, 0);
		Block last = null;
		for (int i = 0; i <= maxDistance * 10; i++) {
			Block block = at.getBlock();
			if (block != last) {
				list.add(block);
				last = block;
			}
			at.add(step);
		}
		blocks = list.iterator();
	}

	@Override
	public boolean hasNext() {
		return blocks.hasNext();
	}

	@Override
	public Block next() {
		return blocks.next();
	}
}
