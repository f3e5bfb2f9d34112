/*
 * Names two content sources, camera and gallery, as enum constants.
 */
package app.tourism.utils

enum class ContentType {
    CAMERA,
    GALLERY
}
