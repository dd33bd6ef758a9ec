/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** The materials Supreme names, with their 1.8 ids; blocks say whether they are solid. */
public enum Material {
	/**
	 * Only these materials exist here, so valueOf on any other name throws, whereas Bukkit's enum
	 * holds every 1.8 material.
	 */
	AIR(0, false), GRASS(2, true), DIRT(3, true), BEDROCK(7, true), SAND(12, true), LEAVES(18, true), GLASS(20, true),
	WEB(30, false), WOOL(35, true), YELLOW_FLOWER(37, false), BROWN_MUSHROOM(39, false), RED_MUSHROOM(40, false),
	TNT(46, true), OBSIDIAN(49, true), CHEST(54, true), DIAMOND_BLOCK(57, true), RAILS(66, false), ICE(79, true),
	IRON_FENCE(101, true), THIN_GLASS(102, true), VINE(106, false), MYCEL(110, true), BEACON(138, true),
	REDSTONE_BLOCK(152, true), STAINED_GLASS_PANE(160, true), PACKED_ICE(174, true),
	BOW(261), ARROW(262), COAL(263), DIAMOND(264), GOLD_INGOT(266), WOOD_SWORD(268), BOWL(281), MUSHROOM_SOUP(282),
	STRING(287), SULPHUR(289), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
	FLINT(318), LAVA_BUCKET(327), MILK_BUCKET(335), BOOK(340), COMPASS(345), WATCH(347), GLOWSTONE_DUST(348),
	INK_SACK(351), SUGAR(353), ENDER_PEARL(368), BLAZE_ROD(369), POTION(373), SPIDER_EYE(375), MONSTER_EGG(383),
	NETHER_STAR(399), FIREWORK(401), RABBIT_STEW(413);

	private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
	static {
		for (Material m : values()) {
			BY_ID.put(m.id, m);
		}
	}

	private final int id;
	private final boolean block;
	private final boolean solid;

	Material(int id) {
		this(id, false, false);
	}

	Material(int id, boolean solid) {
		this(id, true, solid);
	}

	Material(int id, boolean block, boolean solid) {
		this.id = id;
		this.block = block;
		this.solid = solid;
	}

	public boolean isBlock() {
		return block;
	}

	public boolean isSolid() {
		return solid;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		return BY_ID.get(id);
	}
}
