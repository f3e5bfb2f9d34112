/*
 * Holds a tour's full details and derives a display price from the optional min and max strings.
 * The favorite flag and route overview can change after construction.
 */
package app.tourism.model

data class Tour(
    val id: Int,
    val name: String,
    val previewText: String?,
    val detailText: String?,
    val previewPicture: String?,
    val objects: List<ObjectDetails>?,
    val commentsCount: Int?,
    val rating: String?,
    val priceMin: String?,
    val priceMax: String?,
    val type: String,
    val images: List<String>?,
    val city: City?,
    val mapPreview: String?,
    var favorite: Int,
    var routeOverview: List<Route>? = null,
    val buyLink: String? = null,
    val error: String? = null
) {

    /**
     * Both bounds null gives an empty string, and one null shows the other alone; min 500 and max
     * 900 give "500 - 900 ₽".
     */
    val price: String
        get() = if (priceMin != null || priceMax != null) {
            when {
                priceMin == null -> "$priceMax ₽"
                priceMax == null -> "$priceMin ₽"
                else -> "$priceMin - $priceMax ₽"
            }
        } else {
            ""
        }

    /**
     * Any value other than 1, including 0, becomes 1, and 1 becomes 0.
     */
    fun toggleFavorite() {
        this.favorite = if (favorite == 1) 0 else 1
    }

    data class Route(
        val text: String,
        val distance: String,
        val time: String
    )

    /**
     * isSelected is mutable and starts false, so a list of types can mark a selection in place.
     */
    data class Type(
        val id: String?,
        val name: String,
        val photo: String,
        var isSelected: Boolean = false
    )
}
