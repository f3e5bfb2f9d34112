/*
 * Holds object details together with a separate item count and a nullable error message.
 */
package app.tourism.model.response

import app.tourism.model.ObjectDetails

data class ObjectsResponse(
    val items: List<ObjectDetails>,
    val itemsCount: Int,
    val error: String?
)
