/*
 * Runs the app against a local port that nothing listens on and checks how connection failures
 * appear. A failed sign-in shows a toast containing the host and stays on the login screen. A
 * failed logout keeps the stored token. The profile's city picker offers only "Не выбрано",
 * because its cities never arrive. The companion swaps the tourism.baseUrl system property before
 * the class's tests and puts the earlier value back after them.
 */
package app.tourism

import android.view.View
import android.widget.EditText
import app.tourism.data.sources.local.Preferences
import app.tourism.model.result.Result
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.login.screens.signin.SignInFragment
import android.widget.TextView
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.profile.screens.settings.ProfileSettingsFragment
import com.shawnlin.numberpicker.NumberPicker
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** The app pointed at a closed port of this machine: every call fails to connect. */
class OfflineTest : AppTest() {

    companion object {
        /**
         * The tourism.baseUrl property as it was before this class ran, kept for restore().
         */
        private var baseUrl: String? = null

        @JvmStatic
        @BeforeClass
        fun closedPort() {
            baseUrl = System.getProperty("tourism.baseUrl")
            // Port 0 makes the system choose a free port. use closes the socket at once, so the
            // URL then points at a port with no listener.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("tourism.baseUrl", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun restore() {
            // Precondition: the property was set before this class ran; if it was null, the !!
            // throws here.
            System.setProperty("tourism.baseUrl", baseUrl!!)
        }
    }

    @Test
    fun failedConnectionIsReportedAndLogoutKeepsToken() {
        val activity = launch()
        activity.await<MainFragment>().view!!.findViewById<View>(R.id.btnProfile).tap()
        val signIn = activity.await<SignInFragment>().view!!
        signIn.findViewById<EditText>(R.id.etEmail).setText("ivan@example.com")
        signIn.findViewById<EditText>(R.id.etPassword).setText("qwerty123")
        ShadowToast.reset()
        signIn.findViewById<View>(R.id.btnSignIn).tap()
        waitFor("error") { ShadowToast.getTextOfLatestToast() != null }
        // The toast text is also passed as the assertion message, so a failure shows what was
        // actually toasted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
        assertNotNull(activity.shown<LoginFragment>())

        // Logged in locally, the token stays until the server confirms the logout.
        Preferences.token = "token"
        // With no server to reach, the token and user id are written straight into Preferences to
        // make the app count as logged in.
        Preferences.userId = 1
        val result = runBlocking { repository.logout() }
        assertTrue(result is Result.Failure && result.error.message!!.contains("127.0.0.1"))
        // The logout returned a Failure carrying the connection error, and the repository still
        // reports the token it had.
        assertEquals("token", repository.token)

        // Still logged in, the profile opens; its cities never load, and the city picker offers
        // only "Не выбрано".
        activity.back()
        activity.findViewById<View>(R.id.btnProfile).tap()
        val settings = activity.await<ProfileSettingsFragment>().view!!
        settings.findViewById<View>(R.id.btnCity).tap()
        val picker = ShadowDialog.getLatestDialog()
        // The picker lists only this entry, and saving it shows "Не выбрано" on the city button.
        assertEquals(listOf("Не выбрано"), picker.findViewById<NumberPicker>(R.id.picker).displayedValues.toList())
        picker.findViewById<View>(R.id.btnSave).tap()
        assertEquals("Не выбрано", settings.findViewById<TextView>(R.id.btnCity).text.toString())
    }
}
