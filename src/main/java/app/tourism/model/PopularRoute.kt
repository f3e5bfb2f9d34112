/*
 * Holds one route entry for a list, with optional preview, rating and price strings and a mutable
 * favorite flag.
 */
package app.tourism.model

data class PopularRoute(
    val id: Int,
    val name: String,
    val previewText: String?,
    val previewPicture: String?,
    val commentsCount: Int?,
    val rating: String?,
    val priceMin: String?,
    val priceMax: String?,
    val type: String,
    var favorite: Int,
    val error: String? = null
)
