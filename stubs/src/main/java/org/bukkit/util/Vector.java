/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.util;

/**
 * Equality is identity here; Bukkit's Vector compares coordinates in equals and hashCode.
 */
public class Vector implements Cloneable {
	private double x;
	private double y;
	private double z;

	public Vector() {
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector setX(double x) {
		this.x = x;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector setZ(double z) {
		this.z = z;
		return this;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector normalize() {
		double length = Math.sqrt(x * x + y * y + z * z);
		return multiply(1 / length);
	}

	@Override
	public Vector clone() {
		return new Vector(x, y, z);
	}
}
