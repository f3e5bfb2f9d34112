/*
 * Enumerates the screens that navigation actions such as NavAction.Show can target.
 */
package app.tourism.utils

enum class Screen{
    LOGIN,
    MAIN,
    HOME,
    CITY,
    POPULAR_ROUTE,
    OBJECTS,
    OBJECT,
    FILTER_OBJECTS,
    FILTER_TOURS,
    TOURS,
    TOUR,
    FAVORITES,
    PROFILE,
    MAP,
    MENU,
    BROWSER,
    SEARCH
}
