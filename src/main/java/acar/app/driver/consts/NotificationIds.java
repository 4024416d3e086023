/*
 * Integer notification ids spaced ten apart, giving each notification kind its own distinct id.
 */
package acar.app.driver.consts;

public final class NotificationIds {
	public static final int SYNC = 40;
	public static final int NOTIFICATION = 50;
	public static final int ORDER_STARTED = 60;
	public static final int DISPATCHER_ORDER = 70;
    public static final int TERMINAL_ZONE = 80;
    public static final int TERMINAL_ZONE_ORDER = 90;
}
