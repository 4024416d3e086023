/*
 * Integer codes 1 to 5 for payment methods, held in a class that cannot be instantiated.
 */
package acar.app.driver.network.consts;

public final class PaymentMethods {

	public final static int CASH = 1;

	public final static int CARD = 2;

	public final static int BONUSES = 3;

	public final static int COMPANY_ACCOUNT = 4;

    public final static int KILOMETERS = 5;
	
	private PaymentMethods(){
		
	}
}
