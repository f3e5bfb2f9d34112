/*
 * Groups a city with optional tour, object and filter lists and error text.
 */
package app.tourism.model

data class CityDetails(
    val city: City,
    val tours: List<Tour>?,
    val objects: List<ObjectDetails>?,
    val objectsFilter: List<ObjectFilter>?,
    val error: String?
)
