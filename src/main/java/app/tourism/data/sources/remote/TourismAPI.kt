/*
 * Describes the backend HTTP endpoints as a Retrofit interface with one method per call. Each
 * method returns a Deferred of a Retrofit Response, so callers await it in a coroutine and check
 * the status and body themselves instead of getting an exception on non-2xx replies. The Retrofit
 * instance that builds this needs a call adapter that produces Deferred. Calls made for a
 * signed-in user pass the token as given into the Authorization header. List calls send
 * per_page=100 unless the caller overrides it.
 */
package app.tourism.data.sources.remote

import app.tourism.model.CityDetails
import app.tourism.model.GuestCard
import app.tourism.model.HomeDetails
import app.tourism.model.ObjectDetails
import app.tourism.model.Profile
import app.tourism.model.Sort
import app.tourism.model.Tour
import app.tourism.model.request.AuthRequest
import app.tourism.model.request.CommentRequest
import app.tourism.model.request.IdRequest
import app.tourism.model.request.SaveProfileRequest
import app.tourism.model.request.SortFavoritesRequest
import app.tourism.model.request.VisitedRequest
import app.tourism.model.response.AuthResponse
import app.tourism.model.response.CitiesResponse
import app.tourism.model.response.CommentsResponse
import app.tourism.model.response.FavoriteIdsResponse
import app.tourism.model.response.FavoritesResponse
import app.tourism.model.response.FilterResponse
import app.tourism.model.response.MenuResponse
import app.tourism.model.response.ObjectTypesResponse
import app.tourism.model.response.ObjectsResponse
import app.tourism.model.response.SaveFileResponse
import app.tourism.model.response.SuccessResponse
import app.tourism.model.response.TourTypesResponse
import app.tourism.model.response.ToursResponse

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface TourismAPI {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL has.
     */
    @GET("/api/home/get")
    fun getHomeAsync(
        @Query("user_id") userId: Int,
        @Header("Authorization") token: String
    ): Deferred<Response<HomeDetails>>

    /**
     * Any nullable query argument left null is left out of the URL. For example, page=2 with only
     * search set sends page, search and per_page=100. Retrofit turns the sort enums into strings
     * with its string conversion.
     */
    @GET("/api/object/list")
    fun getObjectsAsync(
        @Query("page") page: Int,
        @Query("search") search: String? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("type") type: String? = null,
        @Query("rating") rating: Int? = null,
        @Query("sort_by") sortBy: Sort.SortBy? = null,
        @Query("sort") sort: Sort.SortOrder? = null,
        @Header("Authorization") token: String,
        @Query("per_page") perPage: Int = 100
    ): Deferred<Response<ObjectsResponse>>

    @GET("/api/object/map")
    fun getMapObjectsAsync(
        @Query("search") search: String? = null,
        @Query("type") type: String? = null,
        @Query("user_id") userId: Int,
        @Header("Authorization") token: String,
        @Query("per_page") perPage: Int = 100
    ): Deferred<Response<ObjectsResponse>>

    @GET("/api/object/detail")
    fun getObjectDetailsAsync(
        @Query("id") id: Int,
        @Header("Authorization") token: String
    ): Deferred<Response<ObjectDetails>>

    @GET("/api/object/type")
    fun getObjectTypesAsync(): Deferred<Response<ObjectTypesResponse>>

    @GET("/api/filter/object")
    fun getObjectsFilterAsync(): Deferred<Response<FilterResponse>>

    /**
     * Matches getObjectsAsync parameter for parameter, but calls the tour endpoint.
     */
    @GET("/api/tour/list")
    fun getToursAsync(
        @Query("page") page: Int,
        @Query("search") search: String? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("type") type: String? = null,
        @Query("rating") rating: Int? = null,
        @Query("sort_by") sortBy: Sort.SortBy? = null,
        @Query("sort") sort: Sort.SortOrder? = null,
        @Header("Authorization") token: String,
        @Query("per_page") perPage: Int = 100
    ): Deferred<Response<ToursResponse>>

    /**
     * Detail calls like this one use the model type itself as the response body, not a list
     * response class.
     */
    @GET("/api/tour/detail")
    fun getTourDetailsAsync(
        @Query("id") id: Int,
        @Header("Authorization") token: String
    ): Deferred<Response<Tour>>

    @GET("/api/tour/type")
    fun getTourTypesAsync(): Deferred<Response<TourTypesResponse>>

    @GET("/api/filter/tour")
    fun getToursFilterAsync(): Deferred<Response<FilterResponse>>

    @GET("/api/profile/city")
    fun getCitiesAsync(): Deferred<Response<CitiesResponse>>

    /**
     * Needs both the user id as a query and the token header.
     */
    @GET("/api/city/detail")
    fun getCityDetailsAsync(
        @Query("id") id: Int,
        @Query("user_id") userId: Int,
        @Header("Authorization") token: String
    ): Deferred<Response<CityDetails>>

    @GET("/api/comment/get")
    fun getCommentsAsync(
        @Query("object_id") objectId: Int,
        @Header("Authorization") token: String,
        @Query("per_page") perPage: Int = 100
    ): Deferred<Response<CommentsResponse>>

    @POST("/api/comment/save")
    fun saveCommentAsync(
        @Body request: CommentRequest,
        @Header("Authorization") token: String
    ): Deferred<Response<SuccessResponse>>

    @GET("/api/profile/menu")
    fun getMenuAsync(): Deferred<Response<MenuResponse>>

    @GET("/api/favorite/list")
    fun getFavoritesAsync(
        @Header("Authorization") token: String
    ): Deferred<Response<FavoritesResponse>>

    /**
     * type defaults to "object" when the caller leaves it out.
     */
    @GET("/api/favorite/get")
    fun getFavoriteIdsAsync(
        @Header("Authorization") token: String,
        @Query("type") type: String = "object"
    ): Deferred<Response<FavoriteIdsResponse>>

    @POST("/api/favorite/set")
    fun setFavoriteAsync(
        @Body request: IdRequest,
        @Header("Authorization") token: String
    ): Deferred<Response<SuccessResponse>>

    @POST("/api/favorite/unset")
    fun unsetFavoriteAsync(
        @Body request: IdRequest,
        @Header("Authorization") token: String
    ): Deferred<Response<SuccessResponse>>

    /**
     * Posts the new favorite order. Unlike set and unset, it expects a FavoriteIdsResponse body
     * back instead of a SuccessResponse.
     */
    @POST("/api/favorite/setsort")
    fun setFavoriteIdsAsync(
        @Body request: SortFavoritesRequest,
        @Header("Authorization") token: String
    ): Deferred<Response<FavoriteIdsResponse>>

    @POST("/api/favorite/setvisited")
    fun setVisitedAsync(
        @Body request: VisitedRequest,
        @Header("Authorization") token: String
    ): Deferred<Response<SuccessResponse>>

    @GET("/api/profile/guest-card")
    fun getGuestCardAsync(
        @Header("Authorization") token: String
    ): Deferred<Response<GuestCard>>

    @GET("/api/profile/get")
    fun getProfileAsync(
        @Header("Authorization") token: String
    ): Deferred<Response<Profile>>

    @POST("/api/profile/save")
    fun saveProfileAsync(
        @Body request: SaveProfileRequest,
        @Header("Authorization") token: String
    ): Deferred<Response<SuccessResponse>>

    @Multipart
    @POST("/api/file/add")
    fun saveProfilePhotoAsync(
        @Part file: MultipartBody.Part,
        @Header("Authorization") token: String
    ): Deferred<Response<SaveFileResponse>>

    /**
     * Login, register and restore send no Authorization header. Login and register reply with
     * their own AuthResponse subtypes.
     */
    @POST("/api/auth/login")
    fun loginAsync(
        @Body request: AuthRequest.Login
    ): Deferred<Response<AuthResponse.Login>>

    @POST("/api/auth/register")
    fun registerAsync(
        @Body request: AuthRequest.Register
    ): Deferred<Response<AuthResponse.Register>>

    @POST("/api/auth/restore")
    fun restoreAsync(
        @Body request: AuthRequest.Restore
    ): Deferred<Response<SuccessResponse>>

    /**
     * Logout is the only auth call that sends the token.
     */
    @POST("/api/auth/logout")
    fun logoutAsync(
        @Header("Authorization") token: String
    ): Deferred<Response<SuccessResponse>>
}
