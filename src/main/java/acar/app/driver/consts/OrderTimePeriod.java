/*
 * Two values, today and tomorrow, naming a time period for orders.
 */
package acar.app.driver.consts;

public enum OrderTimePeriod {
	TODAY,
	TOMORROW
}
