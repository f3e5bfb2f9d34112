/*
 * Keeps session and list-setting values in SharedPreferences behind typed properties. Each getter
 * reads one key and each setter writes one key directly, with no copy kept in memory.
 */
package app.tourism.data.sources.local

import android.content.SharedPreferences

object Preferences {

    var token: String?
        get() = preferences.getString(Constants.PREF_TOKEN, null)
        set(value) {
            // commit() writes synchronously on the calling thread, and its boolean result is
            // ignored. Writing null removes the key, so a later read returns null.
            preferences.edit().putString(Constants.PREF_TOKEN, value).commit()
        }

    var userId: Int
        get() = preferences.getInt(Constants.PREF_USER_ID, -1)
        set(value) {
            preferences.edit().putInt(Constants.PREF_USER_ID, value).commit()
        }

    var objectsFilter: String?
        get() = preferences.getString(Constants.PREF_OBJECTS_FILTER, null)
        set(value) {
            preferences.edit().putString(Constants.PREF_OBJECTS_FILTER, value).commit()
        }

    var toursFilter: String?
        get() = preferences.getString(Constants.PREF_TOURS_FILTER, null)
        set(value) {
            preferences.edit().putString(Constants.PREF_TOURS_FILTER, value).commit()
        }

    var objectsSort: String?
        get() = preferences.getString(Constants.PREF_OBJECTS_SORT, null)
        set(value) {
            preferences.edit().putString(Constants.PREF_OBJECTS_SORT, value).commit()
        }

    var toursSort: String?
        get() = preferences.getString(Constants.PREF_TOURS_SORT, null)
        set(value) {
            preferences.edit().putString(Constants.PREF_TOURS_SORT, value).commit()
        }

    /**
     * Reading or writing any property above before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    object Constants {
        const val PREFERENCES_NAME = "tourism-preferences"
        /**
         * Each key starts with the store name; for example, this one is
         * "tourism-preferences-PREF_TOKEN".
         */
        const val PREF_TOKEN = "$PREFERENCES_NAME-PREF_TOKEN"
        const val PREF_USER_ID = "$PREFERENCES_NAME-PREF_USER_ID"
        const val PREF_OBJECTS_FILTER = "$PREFERENCES_NAME-PREF_OBJECTS_FILTER"
        const val PREF_TOURS_FILTER = "$PREFERENCES_NAME-PREF_TOURS_FILTER"
        const val PREF_OBJECTS_SORT = "$PREFERENCES_NAME-PREF_OBJECTS_SORT"
        const val PREF_TOURS_SORT = "$PREFERENCES_NAME-PREF_TOURS_SORT"
    }
}
