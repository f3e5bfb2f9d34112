/*
 * Returns a list of City items plus a nullable error string.
 */
package app.tourism.model.response

import app.tourism.model.City

data class CitiesResponse(
    val list: List<City>,
    val error: String?,
)
