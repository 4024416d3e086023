/*
 * Posts a chat message for an order, completing without a value, and loads that order's messages.
 */
package acar.app.driver.domain.repository

import acar.app.driver.domain.model.ChatMessage

import io.reactivex.Completable
import io.reactivex.Single

interface ChatRepository {
    fun postMessage(orderId: Long, message: String): Completable
    fun getMessages(orderId: Long): Single<List<ChatMessage>>
}
