package acar.app.driver.utils;

import java.util.Locale;

/**
 * Formats a duration for the timers of the order screens.
 */
public final class TimeFormatter {

	private TimeFormatter() {
	}

	/**
	 * 3725 seconds give "01:02:05". Hours are not wrapped at 24; a negative value counts as 0.
	 */
	public static String format(int seconds) {
		int total = Math.max(0, seconds);
		return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, (total / 60) % 60, total % 60);
	}
}
