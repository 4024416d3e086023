/*
 * Converts the network ConfirmTypeEntity into the domain ConfirmType, copying each of the nine
 * fields unchanged so nulls pass through. The JvmName sets the class name seen from Java.
 */
@file:JvmName("ConfirmTypeEntityKt")

package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.ConfirmType

fun ConfirmTypeEntity.toConfirmType(): ConfirmType {
    // Named arguments pair each field by name, not by position.
    return ConfirmType(
        confirmProcessType = confirmProcessType,
        confirmProcessText = confirmProcessText,
        confirmProcessButton = confirmProcessButton,
        confirmCompleteType = confirmCompleteType,
        confirmCompleteText = confirmCompleteText,
        confirmCompleteButton = confirmCompleteButton,
        confirmCompleteCancelType = confirmCompleteCancelType,
        confirmCompleteCancelText = confirmCompleteCancelText,
        confirmCompleteCancelButton = confirmCompleteCancelButton
    )
}
