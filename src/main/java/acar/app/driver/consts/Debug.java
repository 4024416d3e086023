/*
 * Groups string tag constants by area (general, service, taximeter, database and delayed sync);
 * the private constructor prevents instantiation.
 */
package acar.app.driver.consts;

public final class Debug {
	public static final String TAG = "Altocar";
	public static final String SERVICE_TAG = "Service";
	public static final String TAXIMETER_TAG = "Taximeter";
	public static final String DATABASE_TAG = "Database";
	public static final String DELAYED_SYNC_TAG = "DelayedSync";

	private Debug() {
		super();
	}
}
