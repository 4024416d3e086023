/*
 * Integer codes 1 to 6 for order kinds; the private constructor blocks instantiation.
 */
package acar.app.driver.network.consts;

public final class OrderTypes {

	public final static int PARAMETRIZED = 1;

	public final static int RENT = 2;

	public final static int URGENT = 3;

	public final static int DRIVER_PARAMETRIZED = 4;

	public final static int DRIVER_RENT = 5;
	
	public final static int STREET_ORDER = 6;
	

	private OrderTypes() {

	}
}
