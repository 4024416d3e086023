/*
 * Converts a server chat message into the domain ChatMessage, copying its fields and working out
 * the sender from the numeric type.
 */
@file:JvmName("ChatMessageResponseKt")

package acar.app.driver.framework.network.model

import acar.app.driver.domain.model.ChatMessage
import acar.app.driver.domain.model.ChatMessageOwner

fun ChatMessageResponse.toChatMessage(): ChatMessage {
    // Only type 1 gives CLIENT; 0, 2 or any other value gives DRIVER.
    val owner =
            if (type == 1) ChatMessageOwner.CLIENT
            else ChatMessageOwner.DRIVER
    // The names cross over: dateCreated feeds createdAt, and date feeds dateFormatted.
    return ChatMessage(
            id = id,
            orderId = orderId,
            messageOwner = owner,
            createdAt = dateCreated,
            dateFormatted = date,
            message = message
    )
}
