/*
 * Holds a type, text and button string for each of three confirmation cases (process, complete and
 * complete-cancel), and implements Serializable.
 */
package acar.app.driver.domain.model

import java.io.Serializable

/**
 * Every field may be null but has no default, so callers must pass all nine values.
 */
data class ConfirmType(
    val confirmProcessType:String?,
    val confirmProcessText:String?,
    val confirmProcessButton:String?,
    val confirmCompleteType:String?,
    val confirmCompleteText:String?,
    val confirmCompleteButton:String?,
    val confirmCompleteCancelType:String?,
    val confirmCompleteCancelText:String?,
    val confirmCompleteCancelButton:String?
):Serializable
