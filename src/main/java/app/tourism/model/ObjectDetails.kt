/*
 * Holds one object's detail data, with nullable fields for optional values, plus favorite and
 * visited flags that the toggle methods flip between 0 and 1.
 */
package app.tourism.model

data class ObjectDetails(
    val id: Int,
    val name: String,
    val previewText: String?,
    val detailText: String?,
    val previewPicture: String?,
    val commentsCount: Int?,
    val rating: String?,
    val address: String?,
    val phone: String?,
    val email: String?,
    val texts: List<String>?,
    val type: String,
    val mapPreview: String?,
    val map: String?,
    val coordinates: Coordinates?,
    val images: List<String>?,
    val city: City?,
    var favorite: Int,
    var visited: Int,
    val error: String? = null
) {
    /**
     * Treats a comma as the decimal separator, so "4,5" gives 4.5; a null or unparseable rating
     * gives 0.
     */
    fun getRatingFormatted(): Float {
        return rating?.replace(",", ".")?.toFloatOrNull() ?: 0f
    }

    /**
     * Only 1 becomes 0; any other value, such as 0 or 2, becomes 1.
     */
    fun toggleFavorite() {
        favorite = if (favorite == 1) 0 else 1
    }
    
    fun toggleVisited() {
        visited = if (visited == 1) 0 else 1
    }
    
    data class Type(
        val id: String,
        val name: String,
        val icon: String? = null,
        val iconHover: String? = null,
        var isSelected: Boolean = false
    )
    
    data class Coordinates(
        val lat: String,
        val lng: String
    )
}
