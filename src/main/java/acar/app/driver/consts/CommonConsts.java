/*
 * Holds shared numeric constants; the private constructor prevents instantiation.
 */
package acar.app.driver.consts;

public class CommonConsts {
	private CommonConsts() {
		super();
	}

	public static final float MAX_SPEED_TO_BACK_ON_DESKTOP = 1.38889f; // m/s (5 km/h)
}
