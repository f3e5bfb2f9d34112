/*
 * Points the app at a local HTTP server that answers every path with 401 and no body. It then
 * checks that a sign-in refused this way shows an "Unauthorized" toast, keeps the login screen and
 * leaves the repository unauthorized. The server is created when the companion loads. It is
 * started, and the base URL swapped to it, before the class's tests; afterwards the server is
 * stopped and the earlier URL restored.
 */
package app.tourism

import android.view.View
import android.widget.EditText
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.login.screens.signin.SignInFragment
import app.tourism.ui.main.MainFragment
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

/** The app pointed at a server on this machine that answers every call with 401 and no body. */
class RefusingServerTest : AppTest() {

    companion object {
        private var baseUrl: String? = null
        /**
         * Port 0 binds a free port, read back from address when the URL is built; backlog 0 means
         * the system default.
         */
        private val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(401, -1); it.close() }
        }

        @JvmStatic
        @BeforeClass
        fun refuse() {
            baseUrl = System.getProperty("tourism.baseUrl")
            refusing.start()
            System.setProperty("tourism.baseUrl", "http://127.0.0.1:${refusing.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun restore() {
            // A delay of 0 stops the server without waiting for exchanges in progress.
            refusing.stop(0)
            System.setProperty("tourism.baseUrl", baseUrl!!)
        }
    }

    @Test
    fun signInRefusedByStatusStaysOnLoginLoggedOut() {
        val activity = launch()
        activity.await<MainFragment>().view!!.findViewById<View>(R.id.btnProfile).tap()
        val signIn = activity.await<SignInFragment>().view!!
        signIn.findViewById<EditText>(R.id.etEmail).setText("ivan@example.com")
        signIn.findViewById<EditText>(R.id.etPassword).setText("qwerty123")
        signIn.findViewById<View>(R.id.btnSignIn).tap()
        waitFor("refusal") { ShadowToast.showedToast("Unauthorized") }
        assertNotNull(activity.shown<LoginFragment>())
        assertFalse(repository.isAuthorized())
    }
}
