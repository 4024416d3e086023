/*
 * Holds the six optional texts shown for a completed order; each defaults to null, so any subset
 * can be given.
 */
package acar.app.driver.framework.database.model

data class CompleteOrderDataLocal (
    val title: String? = null,
    val calculation: String? = null,
    val price: String? = null,
    val driverTitle: String? = null,
    val driverComment: String? = null,
    val buttonText: String? = null
)
