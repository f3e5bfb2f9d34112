/*
 * Holds one app-wide, mutable list of screens in a singleton.
 */
package app.tourism.utils

object Navigator {
    var screens: MutableList<Screen> = ArrayList()
}
