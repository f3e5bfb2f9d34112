/*
 * Returns favorite ids as plain integers, with a nullable error string.
 */
package app.tourism.model.response

data class FavoriteIdsResponse(
    val items: List<Int>,
    val error: String?,
)
