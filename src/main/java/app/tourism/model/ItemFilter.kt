package app.tourism.model

/**
 * A removable filter chip. The id is the city's Int id, the type's String id or the rating, as
 * the saved Filter holds it, so removeFilter can compare it with that filter's values.
 */
data class ItemFilter(
    val id: Any,
    val name: String,
    val type: Type
) {
    enum class Type {
        CITY,
        TYPE,
        RATING
    }
}
