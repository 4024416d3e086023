/*
 * Models a vehicle brand or a vehicle model as one serializable sealed type that shares an id, a
 * name and a popularity flag.
 */
package acar.app.driver.domain.model.registration

import java.io.Serializable

/**
 * Because the class is sealed, a when over AutoData only needs the Brand and Model branches.
 */
sealed class AutoData(
    val id: Int,
    val name: String,
    val isPopular: Boolean = false
) : Serializable {
    class Brand(
        id: Int,
        name: String,
        isPopular: Boolean = false
    ) : AutoData(id = id, name = name, isPopular = isPopular)

    class Model(
        id: Int,
        name: String,
        isPopular: Boolean = false
    ) : AutoData(id = id, name = name, isPopular = isPopular)
}
