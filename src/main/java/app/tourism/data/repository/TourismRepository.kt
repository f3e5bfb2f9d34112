/*
 * Declares the data contract the rest of the app codes against: session state (token, user id),
 * saved filter and sort choices for objects and tours, and suspend calls for home, objects, tours,
 * cities, comments, favorites, profile and auth, each returning its own result type. The suspend
 * functions must be called from a coroutine. Paged lists take a page number and an optional search
 * term that defaults to null. The implementation decides how the stored filter and sort values
 * shape those requests.
 */
package app.tourism.data.repository

import android.net.Uri

import app.tourism.model.Filter
import app.tourism.model.Gender
import app.tourism.model.ObjectDetails
import app.tourism.model.Photo
import app.tourism.model.Sort
import app.tourism.model.result.CitiesResult
import app.tourism.model.result.CityDetailsResult
import app.tourism.model.result.CommentsResult
import app.tourism.model.result.FavoritesResult
import app.tourism.model.result.FilterResult
import app.tourism.model.result.GuestCardResult
import app.tourism.model.result.HomeDetailsResult
import app.tourism.model.result.LoginResult
import app.tourism.model.result.MenuResult
import app.tourism.model.result.ObjectDetailsResult
import app.tourism.model.result.ObjectTypesResult
import app.tourism.model.result.ObjectsResult
import app.tourism.model.result.ProfileResult
import app.tourism.model.result.Result
import app.tourism.model.result.SaveFileResult
import app.tourism.model.result.TourDetailsResult
import app.tourism.model.result.TourTypesResult
import app.tourism.model.result.ToursResult

interface TourismRepository {
    /**
     * Nullable, so having no session can be shown as null.
     */
    val token: String?
    fun isAuthorized(): Boolean

    val userId: Int
    /**
     * Filter and sort values for the two kinds of list can be changed; null means no choice has
     * been made.
     */
    var objectsFilter: Filter?
    var toursFilter: Filter?

    var objectsSort: Sort?
    var toursSort: Sort?

    suspend fun getHomeDetails(): HomeDetailsResult
    suspend fun getObjects(page: Int, search: String? = null): ObjectsResult
    suspend fun getObjectsSearch(page: Int, search: String? = null): ObjectsResult
    /**
     * Takes a list of object types instead of a page number, so map results are requested by type
     * rather than page by page.
     */
    suspend fun getMapObjects(types: List<ObjectDetails.Type>, search: String? = null): ObjectsResult
    suspend fun getObject(id: Int): ObjectDetailsResult
    suspend fun getObjectTypes(): ObjectTypesResult
    suspend fun getObjectsFilter(): FilterResult
    suspend fun getTours(page: Int, search: String? = null): ToursResult
    suspend fun getToursSearch(page: Int, search: String? = null): ToursResult
    suspend fun getTour(id: Int): TourDetailsResult
    suspend fun getTourTypes(): TourTypesResult
    suspend fun getToursFilter(): FilterResult
    suspend fun getCities(): CitiesResult
    suspend fun getCityDetails(id: Int): CityDetailsResult
    suspend fun getComments(objectId: Int): CommentsResult
    suspend fun saveComment(objectId: Int, text: String, rating: Int): Result
    suspend fun getMenu(): MenuResult
    suspend fun getFavorites(): FavoritesResult
    suspend fun setFavorite(id: Int): Result
    suspend fun unsetFavorite(id: Int): Result
    suspend fun setSortFavorites(ids: List<Int>): Result
    suspend fun setVisited(id: Int, visited: Int): Result
    suspend fun getGuestCard(): GuestCardResult
    suspend fun getProfile(): ProfileResult
    /**
     * Every field defaults to null, so a caller passes only the fields it wants to send.
     */
    suspend fun saveProfile(
        name: String? = null,
        email: String? = null,
        gender: Gender? = null,
        city: Int? = null,
        password: String? = null,
        photo: Photo? = null
    ): Result
    /**
     * Unlike the other calls, this returns a nullable SaveFileResult, so callers must handle a
     * null result.
     */
    suspend fun saveProfilePhoto(fileUri: Uri): SaveFileResult?
    suspend fun login(email: String, password: String): LoginResult
    suspend fun register(name: String, email: String, password: String): LoginResult
    suspend fun restorePassword(email: String): Result
    suspend fun logout(): Result
}
