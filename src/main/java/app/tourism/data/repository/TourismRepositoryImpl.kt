/*
 * Implements the app's tourism repository on top of a remote API whose calls return awaitable HTTP
 * responses, plus a Preferences store for session and list settings. Each suspend method awaits
 * one request (getFavorites awaits two) and maps the response to its result type: success when the
 * body has no error field, a failure carrying that error text otherwise, and any thrown exception
 * turned into the type's fromException result. The token and user id are read from Preferences on
 * every access; login and register write them, logout clears them, and most requests pass them
 * along. Filters are kept as Gson JSON and sorts as enum names, and getObjects and getTours read
 * them at request time, so a setter takes effect on the next fetch.
 */
package app.tourism.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import app.tourism.data.sources.local.Preferences
import app.tourism.data.sources.remote.TourismAPI
import app.tourism.model.Error
import app.tourism.model.Filter
import app.tourism.model.Gender
import app.tourism.model.ObjectDetails
import app.tourism.model.Photo
import app.tourism.model.Sort
import app.tourism.model.request.AuthRequest
import app.tourism.model.request.CommentRequest
import app.tourism.model.request.IdRequest
import app.tourism.model.request.SaveProfileRequest
import app.tourism.model.request.SortFavoritesRequest
import app.tourism.model.request.VisitedRequest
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

import com.google.gson.Gson

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Backed by the shared Preferences object rather than by fields of its own, so every instance sees
 * the same session, filters and sorts.
 */
class TourismRepositoryImpl(
    private val context: Context,
    private val api: TourismAPI,
    private val gson: Gson
): TourismRepository {

    /**
     * Both parts are needed: -1 is the id stored by logout and by a login whose body lacks an id,
     * so a token alone does not count as signed in.
     */
    override fun isAuthorized(): Boolean =
        token.isNotEmpty() && userId != -1

    /**
     * Yields an empty string when nothing is stored, so requests send "" rather than null after
     * logout.
     */
    override val token: String
        get() = Preferences.token ?: ""

    /**
     * Holds -1 when signed out, and requests that pass it send that value as is.
     */
    override val userId: Int
        get() = Preferences.userId

    /**
     * Deserialized on every read, so each access returns a new Filter. Setting null stores Gson's
     * JSON null text, which reads back as null.
     */
    override var objectsFilter: Filter?
        get() = Preferences.objectsFilter?.let { gson.fromJson(it, Filter::class.java) }
        set(value) {
            Preferences.objectsFilter = gson.toJson(value)
        }

    override var toursFilter: Filter?
        get() = Preferences.toursFilter?.let { gson.fromJson(it, Filter::class.java) }
        set(value) {
            Preferences.toursFilter = gson.toJson(value)
        }

    /**
     * Never yields null despite the nullable type: with nothing stored it falls back to DATE_DESC,
     * and setting null clears the stored name so the default returns. A stored name matching no
     * constant makes valueOf throw.
     */
    override var objectsSort: Sort?
        get() = Preferences.objectsSort?.let { Sort.valueOf(it) } ?: Sort.DATE_DESC
        set(value) {
            Preferences.objectsSort = value?.name
        }

    /**
     * Same storage and DATE_DESC default as objectsSort, kept separately for tours.
     */
    override var toursSort: Sort?
        get() = Preferences.toursSort?.let { Sort.valueOf(it) } ?: Sort.DATE_DESC
        set(value) {
            Preferences.toursSort = value?.name
        }

    /**
     * Success needs a body without an error; a refusal by HTTP status (no body) is a failure, and
     * nothing is stored.
     */
    override suspend fun login(email: String, password: String): LoginResult = try {
        val response = api.loginAsync(AuthRequest.Login(email, password)).await()
        if (response.body() != null && response.body()?.error == null) {
            Preferences.token = response.body()?.accessToken
            // A body without an id stores -1, which leaves isAuthorized false even though a token
            // was saved.
            Preferences.userId = response.body()?.id ?: -1
            LoginResult.Success
        } else {
            // With no body, the HTTP status message becomes the error text.
            LoginResult.Failure(Error(message = response.body()?.error ?: response.message()))
        }
    } catch (t: Exception) {
        LoginResult.fromException(t)
    }

    /**
     * Same checks and storage as login, so a successful registration leaves the user signed in.
     */
    override suspend fun register(name: String, email: String, password: String): LoginResult = try {
        val response = api.registerAsync(AuthRequest.Register(name, email, password)).await()
        if (response.body() != null && response.body()?.error == null) {
            Preferences.token = response.body()?.accessToken
            Preferences.userId = response.body()?.id ?: -1
            LoginResult.Success
        } else {
            LoginResult.Failure(Error(message = response.body()?.error ?: response.message()))
        }
    } catch (t: Exception) {
        LoginResult.fromException(t)
    }

    override suspend fun restorePassword(email: String): Result = try {
        val response = api.restoreAsync(AuthRequest.Restore(email)).await()
        // A missing body has no error field either, so it also counts as success here; most
        // methods below share this check.
        if (response.body()?.error == null) {
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

    override suspend fun logout(): Result = try {
        // Stored credentials are cleared only when the server reports no error; on a failure or an
        // exception they stay in place and isAuthorized stays true.
        val response = api.logoutAsync(token).await()
        if (response.body()?.error == null) {
            Preferences.token = null
            Preferences.userId = -1
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

    override suspend fun getMenu(): MenuResult = try {
        val response = api.getMenuAsync().await()
        if (response.body()?.error == null) {
            // Either list missing from the body becomes an empty list, so a missing body yields an
            // empty menu.
            MenuResult.Success(response.body()?.tours ?: listOf(), response.body()?.objects ?: listOf())
        } else {
            MenuResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        MenuResult.fromException(t)
    }

    override suspend fun getProfile(): ProfileResult = try {
        val response = api.getProfileAsync(token).await()
        if (response.body()?.error == null) {
            // A missing body passes the error check, but checkNotNull then throws
            // IllegalStateException, which the catch turns into a fromException result.
            ProfileResult.Success(checkNotNull(response.body()))
        } else {
            ProfileResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ProfileResult.fromException(t)
    }

    override suspend fun getGuestCard(): GuestCardResult = try {
        val response = api.getGuestCardAsync(token).await()
        if (response.body()?.error == null) {
            GuestCardResult.Success(checkNotNull(response.body()))
        } else {
            GuestCardResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        GuestCardResult.fromException(t)
    }

    override suspend fun getCities(): CitiesResult = try {
        val response = api.getCitiesAsync().await()
        if (response.body()?.error == null) {
            CitiesResult.Success(response.body()?.list ?: listOf())
        } else {
            CitiesResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        CitiesResult.fromException(t)
    }

    /**
     * Every field is nullable and passed to the request unchanged; the gender goes into the
     * request's sex field.
     */
    override suspend fun saveProfile(name: String?, email: String?, gender: Gender?, city: Int?, password: String?, photo: Photo?): Result = try {
        val request = SaveProfileRequest(
            name = name,
            email = email,
            sex = gender,
            city = city,
            password = password,
            file = photo
        )
        val response = api.saveProfileAsync(request, token).await()
        if (response.body()?.error == null) {
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

    /**
     * getBitmap is deprecated in newer Android versions; the suppression only silences that
     * warning.
     */
    @Suppress("DEPRECATION")
    override suspend fun saveProfilePhoto(fileUri: Uri): SaveFileResult = try {
        // Decodes the whole image into memory before re-encoding.
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, fileUri)
        // The fixed name in the cache directory means each call overwrites the previous temporary
        // file.
        val file = File(context.cacheDir.path + "/temp.jpg")
        val bos = BufferedOutputStream(FileOutputStream(file))
        // Re-encodes as JPEG at quality 100 whatever the source format was.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        // Closing flushes the buffered bytes, which must happen before the file is read for
        // upload.
        bos.close()

        val requestFile: RequestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        // The multipart field is named "file" and carries the cache file's name, "temp.jpg".
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val response = api.saveProfilePhotoAsync(filePart, token).await()
        val body = response.body()
        // Unlike most methods, a missing body is a failure here, because the uploaded file's id is
        // read from it.
        if (body != null && body.error == null) {
            SaveFileResult.Success(body.id)
        } else {
            SaveFileResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        SaveFileResult.fromException(t)
    }

    override suspend fun getHomeDetails(): HomeDetailsResult = try {
        // The home request carries the user id, which is -1 when signed out. A missing body makes
        // !! throw, and the catch turns that into a fromException result.
        val response = api.getHomeAsync(userId, token).await()
        if (response.body()?.error == null) {
            HomeDetailsResult.Success(response.body()!!)
        } else {
            HomeDetailsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        HomeDetailsResult.fromException(t)
    }

    override suspend fun getCityDetails(id: Int): CityDetailsResult = try {
        // Same pattern as getHomeDetails, with the city id added to the request.
        val response = api.getCityDetailsAsync(id, userId, token).await()
        if (response.body()?.error == null) {
            CityDetailsResult.Success(response.body()!!)
        } else {
            CityDetailsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        CityDetailsResult.fromException(t)
    }

    override suspend fun getObjectsFilter(): FilterResult = try {
        val response = api.getObjectsFilterAsync().await()
        if (response.body()?.error == null) {
            // A missing body makes !! throw, which ends in a fromException result.
            FilterResult.Success(response.body()!!)
        } else {
            FilterResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        FilterResult.fromException(t)
    }

    override suspend fun getObjectTypes(): ObjectTypesResult = try {
        val response = api.getObjectTypesAsync().await()
        if (response.body()?.error == null) {
            ObjectTypesResult.Success(response.body()?.types ?: listOf())
        } else {
            ObjectTypesResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ObjectTypesResult.fromException(t)
    }

    override suspend fun getObjects(page: Int, search: String?): ObjectsResult = try {
        // Read once so the city, types and rating all come from the same stored filter. Each is
        // null when no filter is stored or the filter lacks that part.
        val filter = objectsFilter
        val cityId = filter?.city?.id
        val types = filter?.typesRaw
        val rating = filter?.rating
        // objectsSort never yields null, so the sort field and order always come from at least
        // DATE_DESC.
        val sort = objectsSort

        val response = api.getObjectsAsync(page, search, cityId, types, rating, sort?.sortBy, sort?.sortOrder, token).await()
        if (response.body()?.error == null) {
            // A missing count becomes 0 and missing items an empty list.
            ObjectsResult.Success(response.body()?.items ?: listOf(), response.body()?.itemsCount ?: 0)
        } else {
            ObjectsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ObjectsResult.fromException(t)
    }

    override suspend fun getObjectsSearch(page: Int, search: String?): ObjectsResult = try {
        // Ignores the stored filter and sort; the named token argument leaves the remaining
        // parameters at their declared defaults.
        val response = api.getObjectsAsync(page, search, token = token).await()
        if (response.body()?.error == null) {
            ObjectsResult.Success(response.body()?.items ?: listOf(), response.body()?.itemsCount ?: 0)
        } else {
            ObjectsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ObjectsResult.fromException(t)
    }

    override suspend fun getObject(id: Int): ObjectDetailsResult = try {
        val response = api.getObjectDetailsAsync(id, token).await()
        if (response.body()?.error == null) {
            ObjectDetailsResult.Success(checkNotNull(response.body()))
        } else {
            ObjectDetailsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ObjectDetailsResult.fromException(t)
    }

    override suspend fun getMapObjects(types: List<ObjectDetails.Type>, search: String?): ObjectsResult = try {
        // Type ids as a comma-separated list without spaces or brackets
        val ids = if (types.isEmpty()) null else types.map { it.id }.toString().replace(" ", "").replace("]", "").replace("[", "")

        // For types with ids 3 and 7, the list prints as "[3, 7]" and becomes "3,7"; an empty
        // types list sends null instead.
        val response = api.getMapObjectsAsync(search, ids, userId, token).await()
        if (response.body()?.error == null) {
            ObjectsResult.Success(response.body()?.items ?: listOf(), response.body()?.itemsCount ?: 0)
        } else {
            ObjectsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ObjectsResult.fromException(t)
    }

    /**
     * Missing types become an empty list.
     */
    override suspend fun getTourTypes(): TourTypesResult = try {
        val response = api.getTourTypesAsync().await()
        if (response.body()?.error == null) {
            TourTypesResult.Success(response.body()?.types ?: listOf())
        } else {
            TourTypesResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        TourTypesResult.fromException(t)
    }

    override suspend fun getToursFilter(): FilterResult = try {
        val response = api.getToursFilterAsync().await()
        if (response.body()?.error == null) {
            // A missing body makes !! throw, which the catch turns into a fromException result.
            FilterResult.Success(response.body()!!)
        } else {
            FilterResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        FilterResult.fromException(t)
    }

    override suspend fun getTours(page: Int, search: String?): ToursResult = try {
        // Mirrors getObjects, but reads toursFilter and toursSort.
        val filter = toursFilter
        val cityId = filter?.city?.id
        val types = filter?.typesRaw
        val rating = filter?.rating
        val sort = toursSort

        val response = api.getToursAsync(page, search, cityId, types, rating, sort?.sortBy, sort?.sortOrder, token).await()
        if (response.body()?.error == null) {
            ToursResult.Success(response.body()?.items ?: listOf(), response.body()?.itemsCount ?: 0)
        } else {
            ToursResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ToursResult.fromException(t)
    }

    override suspend fun getToursSearch(page: Int, search: String?): ToursResult = try {
        // Like getObjectsSearch: search text and page only, without the stored tour filter or
        // sort.
        val response = api.getToursAsync(page, search, token = token).await()
        if (response.body()?.error == null) {
            ToursResult.Success(response.body()?.items ?: listOf(), response.body()?.itemsCount ?: 0)
        } else {
            ToursResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        ToursResult.fromException(t)
    }

    override suspend fun getTour(id: Int): TourDetailsResult = try {
        val response = api.getTourDetailsAsync(id, token).await()
        if (response.body()?.error == null) {
            // checkNotNull turns a missing body into an exception, caught below.
            TourDetailsResult.Success(checkNotNull(response.body()))
        } else {
            TourDetailsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        TourDetailsResult.fromException(t)
    }

    override suspend fun getComments(objectId: Int): CommentsResult = try {
        // Comments are fetched for one object id; a missing count becomes 0.
        val response = api.getCommentsAsync(objectId, token).await()
        if (response.body()?.error == null) {
            CommentsResult.Success(response.body()?.items ?: listOf(), response.body()?.itemsCount ?: 0)
        } else {
            CommentsResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        CommentsResult.fromException(t)
    }

    override suspend fun saveComment(objectId: Int, text: String, rating: Int): Result = try {
        // The rating is sent as given; the server decides whether it is in range, and its error
        // text becomes the failure message.
        val response = api.saveCommentAsync(CommentRequest(objectId, text, rating), token).await()
        if (response.body()?.error == null) {
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

    override suspend fun setFavorite(id: Int): Result = try {
        // setFavorite and unsetFavorite differ only in the endpoint; both send the id wrapped in
        // IdRequest.
        val response = api.setFavoriteAsync(IdRequest(id), token).await()
        if (response.body()?.error == null) {
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

    override suspend fun unsetFavorite(id: Int): Result = try {
        val response = api.unsetFavoriteAsync(IdRequest(id), token).await()
        if (response.body()?.error == null) {
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

    override suspend fun getFavorites(): FavoritesResult = try {
        // The first request fetches the user's ordered favorite ids. A body with an error or no
        // body gives null, which leaves the server's object order in place below. An exception
        // here aborts the whole method before the second request.
        val favorites = api.getFavoriteIdsAsync(token).await().body()?.run {
            if (error != null) null
            else items
        }

        // Only this second response decides between success and failure.
        val response = api.getFavoritesAsync(token).await()
        if (response.body()?.error == null) {
            // Tours are passed through in server order; only objects are reordered.
            val tours = response.body()?.tours ?: listOf()
            // With ids [5, 2, 9] and objects with ids 2 and 5, the result is the objects for 5 and
            // then 2: id 9 matches nothing and is dropped, and any object whose id is not in the
            // list is dropped as well.
            val objects = response.body()?.objects ?: listOf()

            // Objects follow the saved order of favorite ids when it is known
            favorites?.let { ids ->
                FavoritesResult.Success(tours, ids.mapNotNull { id -> objects.firstOrNull { it.id == id } })
            } ?: FavoritesResult.Success(tours, objects)
        } else {
            FavoritesResult.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        FavoritesResult.fromException(t)
    }

    override suspend fun setSortFavorites(ids: List<Int>): Result = try {
        // Sends the full ordered id list that getFavorites later reads back to order favorite
        // objects.
        val response = api.setFavoriteIdsAsync(SortFavoritesRequest(ids), token).await()
        if (response.body()?.error == null) {
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

    override suspend fun setVisited(id: Int, visited: Int): Result = try {
        // The visited flag is an Int and is sent unchanged.
        val response = api.setVisitedAsync(VisitedRequest(id, visited), token).await()
        if (response.body()?.error == null) {
            Result.Success
        } else {
            Result.Failure(Error(message = response.body()?.error))
        }
    } catch (t: Exception) {
        Result.fromException(t)
    }

}
