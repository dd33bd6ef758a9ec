package ez.leo.Misc;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum Particles {

	SMOKE_LARGE(Effect.LARGE_SMOKE),

	LAVA(Effect.LAVA_POP),

	CLOUD(Effect.CLOUD);

	private Effect effect;

	private Particles(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Shows amount particles around center to the players within range blocks.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}

}
