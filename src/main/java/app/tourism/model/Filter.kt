package app.tourism.model

/**
 * typesRaw example: ids "1" and "2" print as "[1, 2]", then become "1,2".
 */
data class Filter(
    var city: City? = null,
    var types: MutableList<Type>? = null,
    var rating: Int? = null
) {
    data class Type(
        val id: String,
        val name: String,
        var isSelected: Boolean = false
    )

    data class Rating(
        val rating: Int,
        var isSelected: Boolean = false
    )

    // Comma-separated type ids, or null when no types are set
    val typesRaw: String?
        get() = types?.map { it.id }?.toString()?.replace(" ", "")?.replace("]", "")?.replace("[", "")
}
