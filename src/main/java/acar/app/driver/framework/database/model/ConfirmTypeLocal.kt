/*
 * Groups nine optional texts for confirmation steps: a type, a text and a button label for each of
 * process, complete and complete-cancel, all null by default.
 */
package acar.app.driver.framework.database.model

data class ConfirmTypeLocal(
    val confirmProcessType: String? = null,
    val confirmProcessText: String? = null,
    val confirmProcessButton: String? = null,
    val confirmCompleteType: String? = null,
    val confirmCompleteText: String? = null,
    val confirmCompleteButton: String? = null,
    val confirmCompleteCancelType: String? = null,
    val confirmCompleteCancelText: String? = null,
    val confirmCompleteCancelButton: String? = null,
)
