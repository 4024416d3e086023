/*
 * Gives waiting a closed set of two kinds.
 */
package acar.app.driver.domain.model

enum class WaitingType {
    STANDARD,
    MANUAL
}
