/*
 * Two-constant enum in which each constant carries a display title string.
 */
package app.tourism.model

enum class Gender(val title: String) {
    M("Мужской"),
    F("Женский");
}
