/*
 * Converts the entity into the domain AutoPhotoRequest, passing fields positionally, so their
 * order must match that constructor.
 */
package acar.app.driver.framework.entity

import acar.app.driver.domain.model.AutoPhotoRequest

fun AutoPhotoRequestEntity.toAutoPhotoRequest(): AutoPhotoRequest = AutoPhotoRequest(
    id,
    dialogId,
    message,
    examplePhotoUrl,
    photoThumb
)
