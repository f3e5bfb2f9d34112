/*
 * Runs account flows against the app's repository on Robolectric. The first test signs up, uploads
 * a generated PNG as the profile photo and launches the app. It then waits until MainFragment's
 * MainViewModel holds the profile and Coil has loaded the avatar from a key containing the photo
 * path. The second test logs out and checks both the local token and the server side of the
 * session.
 */
package app.tourism

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.tourism.data.sources.local.Preferences
import app.tourism.model.Photo
import app.tourism.model.result.ProfileResult
import app.tourism.model.result.Result
import app.tourism.model.result.SaveFileResult
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.MainViewModel
import coil.util.CoilUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class AccountTest : AppTest() {

    @Test
    fun mainScreenShowsProfilePhotoOnAvatar() {
        signUp()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val image = File(context.cacheDir, "me.png").apply {
            // A 4x4 bitmap is enough for a valid PNG; the quality argument has no effect on PNG.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        runBlocking {
            // A non-Success result fails the test here with a ClassCastException.
            val upload = repository.saveProfilePhoto(Uri.fromFile(image)) as SaveFileResult.Success
            assertEquals(Result.Success, repository.saveProfile(photo = Photo(upload.id)))
        }
        val path = (runBlocking { repository.getProfile() } as ProfileResult.Success).profile.photo!!.path!!

        val main = launch().await<MainFragment>()
        val profile = ViewModelProvider(main).get(MainViewModel::class.java).profile
        waitFor("profile") { profile.value != null }
        assertEquals(path, profile.value!!.photo?.path)
        val avatar = main.view!!.findViewById<ImageView>(R.id.btnProfile)
        waitFor("avatar loaded") { CoilUtils.metadata(avatar) != null }
        // Finding the path in the memory cache key ties the loaded image to the saved photo.
        assertTrue(CoilUtils.metadata(avatar)!!.memoryCacheKey.toString().contains(path))
    }

    @Test
    fun logoutClearsTokenOnceServerConfirms() {
        signUp()
        val token = repository.token
        assertEquals(Result.Success, runBlocking { repository.logout() })
        // Logout leaves an empty string, not null.
        assertEquals("", repository.token)
        assertFalse(repository.isAuthorized())
        // The server has ended that session: the old token no longer opens the profile.
        Preferences.token = token
        assertTrue(runBlocking { repository.getProfile() } is ProfileResult.Failure)
    }
}
