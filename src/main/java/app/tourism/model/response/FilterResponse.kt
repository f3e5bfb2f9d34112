/*
 * Groups cities, types and ratings for filtering; ratings is a var, so it can be reassigned.
 */
package app.tourism.model.response

import app.tourism.model.City
import app.tourism.model.Filter

data class FilterResponse(
    val cities: List<City>,
    val type: List<Filter.Type>,
    var ratings: List<Filter.Rating>,
    val error: String?,
)
