/*
 * Constants for the backend: a version label, the base URL and the relative paths of the driver
 * endpoints. REAL_URL is the build-configured backend address with every trailing slash stripped
 * by the regex "/+$", so a configured value ending in "//" ends with no slash at all.
 */
package acar.app.driver.network.consts;

import acar.app.driver.BuildConfig;

public final class Api {
    // api version
    public static final String VERSION = "version 1.1";

    // развёрнутый сервис
    public static final String REAL_URL = BuildConfig.BACKEND_URL.replaceAll("/+$", "");

    // api methods for driver
    public static final String METHOD_CITY = "api/reference/city";
    /**
     * The paths carry no leading or trailing slash, matching the trimmed REAL_URL.
     */
    public static final String METHOD_USER = "api/user";
    public static final String METHOD_DRIVER = "api/driver";
    public static final String METHOD_DUTY = "api/driver/duty";
    public static final String METHOD_ORDER = "api/order/driver";
    public static final String METHOD_GPS = "api/gps";
    public static final String METHOD_DRIVER_GPS = "api/driver/gps";
    public static final String METHOD_PAYMENT = "api/payment";
    public static final String METHOD_SUPPORT = "api/general/support";
    public static final String METHOD_DRIVER_SHIFT = "api/driver/shift";
    public static final String METHOD_ALERT = "api/driver/alert";
    public static final String METHOD_TAXIMETER = "api/driver/taximeter";
    public static final String METHOD_DRIVER_OPTIONS = "api/driver/options";
    public static final String METHOD_DRIVER_ZONES = "api/driver/zones";
    public static final String METHOD_SYNC = "api/driver/sync";
    public static final String METHOD_DRIVER_PROMOCODES = "api/driver/promocodes";
    public static final String METHOD_AUTO = "api/driver/auto";

	/**
	 * The private constructor keeps this constants-only class from being instantiated elsewhere.
	 */
	private Api() {

	}
}
