package ez.leo.Interfaces;

/**
 * This enum provides all different interfaces
 */
public enum Interface {
	/**
	 * This is the only constant.
	 */
	KITSELECTOR
}
