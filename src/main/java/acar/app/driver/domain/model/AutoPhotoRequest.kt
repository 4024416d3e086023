/*
 * Serializable record: only id and dialogId must be given, while message and example photo URL
 * default to null and photoThumb defaults to 0.
 */
package acar.app.driver.domain.model

import java.io.Serializable

data class AutoPhotoRequest (
    val id: Int,
    val dialogId: Int,
    val message: String? = null,
    val examplePhotoUrl: String? = null,
    val photoThumb: Int = 0
): Serializable
