package app.tourism.model.request

import app.tourism.model.Gender
import app.tourism.model.Photo

/**
 * Every field is optional: Gson leaves null fields out, so only the fields that are set are sent.
 */
data class SaveProfileRequest(
    val name: String? = null,
    val email: String? = null,
    val sex: Gender? = null,
    val city: Int? = null,
    val password: String? = null,
    val file: Photo? = null,
)
