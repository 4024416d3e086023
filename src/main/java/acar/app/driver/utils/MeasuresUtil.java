/*
 * Static conversions from meters to kilometers and from meters per second to kilometers per hour.
 */
package acar.app.driver.utils;

public final class MeasuresUtil {

	private MeasuresUtil() {
	}

	public static float metersToKm(float meters) {
		return meters / 1000f;
	}

	public static float msToKmh(float mps) {
		return mps * 3.6f;
	}
}
