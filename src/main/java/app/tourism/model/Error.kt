/*
 * Mutable error record whose defaults are code 0, a generic message and messageRes -1.
 */
package app.tourism.model

data class Error(
    var code: Int = 0,
    var message: String? = "Ooops! Unknown error...",
    var messageRes: Int? = -1
)
