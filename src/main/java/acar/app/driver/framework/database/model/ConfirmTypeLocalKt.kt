/*
 * Maps ConfirmTypeLocal to the domain ConfirmType and back by copying all nine fields by position;
 * JvmName sets the class name Java code uses for these top-level functions.
 */
@file:JvmName("ConfirmTypeLocalKt")

package acar.app.driver.framework.database.model

import acar.app.driver.domain.model.ConfirmType

/**
 * All arguments are positional Strings, so reordering either constructor's parameters would swap
 * values silently with no compile error.
 */
fun ConfirmTypeLocal.toConfirmType(): ConfirmType =
    ConfirmType(confirmProcessType, confirmProcessText, confirmProcessButton, confirmCompleteType, confirmCompleteText,
    confirmCompleteButton, confirmCompleteCancelType, confirmCompleteCancelText, confirmCompleteCancelButton)

/**
 * Lists the fields in the same order as toConfirmType, so a value converted there and back keeps
 * each text in its own slot.
 */
fun ConfirmType.toConfirmTypeLocal(): ConfirmTypeLocal =
    ConfirmTypeLocal(confirmProcessType, confirmProcessText, confirmProcessButton, confirmCompleteType, confirmCompleteText,
        confirmCompleteButton, confirmCompleteCancelType, confirmCompleteCancelText, confirmCompleteCancelButton)
