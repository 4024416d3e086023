package acar.app.driver.utils;

import android.location.Location;

/**
 * Filters GPS jitter: inaccurate fixes, the wandering of a standing car and impossible jumps.
 */
public class LocationUtil {

	private static final float MAX_ACCURACY_METERS = 50f;
	/**
	 * Moves shorter than this while slower than MIN_SPEED_MPS are taken as jitter.
	 */
	private static final float MIN_DISTANCE_METERS = 5f;
	private static final float MIN_SPEED_MPS = 1f;
	/**
	 * 250 km/h; a fix implying a faster move from the last accepted one is a jump.
	 */
	private static final float MAX_SPEED_MPS = 250 / 3.6f;

	/**
	 * @param lastAccepted the last fix this filter accepted, or null for the first one.
	 */
	public boolean isLocationAccepted(Location location, Location lastAccepted) {
		if (location == null)
			return false;
		if (location.hasAccuracy() && location.getAccuracy() > MAX_ACCURACY_METERS)
			return false;
		if (lastAccepted == null)
			return true;

		long elapsedMillis = location.getTime() - lastAccepted.getTime();
		// An older fix arriving late is dropped.
		if (elapsedMillis < 0)
			return false;

		float distance = location.distanceTo(lastAccepted);
		boolean moving = location.hasSpeed() && location.getSpeed() >= MIN_SPEED_MPS;
		if (distance < MIN_DISTANCE_METERS && !moving)
			return false;

		// Fixes without times (elapsed 0) skip the jump test.
		return elapsedMillis == 0 || distance / (elapsedMillis / 1000f) <= MAX_SPEED_MPS;
	}
}
