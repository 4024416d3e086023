/*
 * Chat message record keyed by a Long orderId and tagged with the side that wrote it; unlike the
 * other models, it is not Serializable.
 */
package acar.app.driver.domain.model

data class ChatMessage(
    val id: Int,
    val orderId: Long,
    val messageOwner: ChatMessageOwner,
    val createdAt: String,
    val dateFormatted: String,
    val message: String
)
