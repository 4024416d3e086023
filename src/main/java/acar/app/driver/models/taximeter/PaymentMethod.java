/*
 * Strategy that turns taximeter readings into a fare amount.
 */
package acar.app.driver.models.taximeter;

import acar.app.driver.network.models.TaximeterData;

public interface PaymentMethod {
    float getSum(TaximeterData taximeterData);
}
