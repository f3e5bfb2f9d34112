/*
 * Carries a list of tour types, with an error message that defaults to null.
 */
package app.tourism.model.response

import app.tourism.model.Tour

data class TourTypesResponse(
    val types: List<Tour.Type>,
    val error: String? = null
)
