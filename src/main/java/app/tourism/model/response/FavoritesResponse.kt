/*
 * Holds nullable lists of object details and tours, so either may be absent.
 */
package app.tourism.model.response

import app.tourism.model.ObjectDetails
import app.tourism.model.Tour

data class FavoritesResponse(
    val objects: List<ObjectDetails>?,
    val tours: List<Tour>?,
    val error: String?,
)
