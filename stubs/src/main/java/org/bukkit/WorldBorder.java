/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit;

/** Centre and size, printed when they change; warnings and border damage are not simulated. */
public class WorldBorder {
	private final World world;
	private double centerX;
	private double centerZ;
	private double size = 6.0E7;

	WorldBorder(World world) {
		this.world = world;
	}

	public void setCenter(Location location) {
		centerX = location.getX();
		centerZ = location.getZ();
		world.print("border " + this);
	}

	public void setSize(double newSize) {
		size = newSize;
		world.print("border " + this);
	}

	public void reset() {
		centerX = 0;
		centerZ = 0;
		size = 6.0E7;
		world.print("border " + this);
	}

	public void setWarningDistance(int distance) {
	}

	public void setWarningTime(int seconds) {
	}

	public void setDamageAmount(double damage) {
	}

	public void setDamageBuffer(double blocks) {
	}

	@Override
	public String toString() {
		return "centre " + Server.num(centerX) + " " + Server.num(centerZ) + " size " + Server.num(size);
	}
}
