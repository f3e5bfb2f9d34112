/*
 * Carries a list of integer ids plus a type that defaults to "object" when omitted.
 */
package app.tourism.model.request

data class SortFavoritesRequest(
    val items: List<Int>,
    val type: String = "object",
)
