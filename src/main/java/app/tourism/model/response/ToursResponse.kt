/*
 * Holds a list of tours together with a separate item count and a nullable error message.
 */
package app.tourism.model.response

import app.tourism.model.Tour

data class ToursResponse(
    val items: List<Tour>,
    val itemsCount: Int,
    val error: String?
)
