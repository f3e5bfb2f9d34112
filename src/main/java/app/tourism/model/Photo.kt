package app.tourism.model

/**
 * An uploaded file: the id is sent when saving the profile, the path is what the profile returns.
 */
data class Photo(
    val id: Int,
    val path: String? = null
)
