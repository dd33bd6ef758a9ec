package ez.leo.Misc;

public class TimeUnit {

	/**
	 * Seconds in words, e.g. 45 gives "45 seconds" and 90 gives "1 minute 30 seconds".
	 */
	public static String toString(int seconds) {
		int minutes = seconds / 60;
		int rest = seconds % 60;
		if (minutes == 0) {
			return part(rest, "second");
		}
		if (rest == 0) {
			return part(minutes, "minute");
		}
		return part(minutes, "minute") + " " + part(rest, "second");
	}

	private static String part(int amount, String unit) {
		return amount + " " + unit + (amount == 1 ? "" : "s");
	}

}
