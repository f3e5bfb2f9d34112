package app.tourism.model.response

/**
 * Data structure that represents server response.
 *
 * @property message response message
 * @property code server response code
 * @property error error message if any occurred
 *
 */
data class SuccessResponse(
    val message: String,
    val code: Int,
    val error: String?
)
