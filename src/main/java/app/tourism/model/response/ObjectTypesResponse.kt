/*
 * Carries a list of object types, with an error message that defaults to null.
 */
package app.tourism.model.response

import app.tourism.model.ObjectDetails

data class ObjectTypesResponse(
    val types: List<ObjectDetails.Type>,
    val error: String? = null
)
