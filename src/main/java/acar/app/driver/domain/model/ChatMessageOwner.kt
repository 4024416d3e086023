/*
 * Two-valued enum used by ChatMessage to mark whether the client or the driver wrote it.
 */
package acar.app.driver.domain.model

enum class ChatMessageOwner {
    CLIENT, DRIVER
}
