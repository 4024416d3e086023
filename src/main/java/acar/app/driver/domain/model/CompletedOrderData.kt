/*
 * Carries the optional texts for a completed order; every field defaults to null, and the class
 * implements Serializable.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class CompletedOrderData(
    val title:String? = null,
    val calculation:String? = null,
    val price:String? = null,
    val driverTitle:String? = null,
    val driverComment:String? = null,
    val buttonText: String? = null
):Serializable
