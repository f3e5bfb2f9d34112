/*
 * Covers the login flow through the screens. A guest reaches LoginFragment from the toolbar avatar
 * or from an object's favourite tap, signs up or signs in on its two tabs, and returns to the main
 * screen logged in. signedInToMain checks both the repository's authorised state and that the
 * avatar now opens the profile. The refusal test collects one toast per action, resetting
 * Robolectric's toast record first so each wait sees only the new message. It runs through the
 * app's own empty-field checks, the server's errors and the password-restore sheet.
 */
package app.tourism

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.login.screens.signin.SignInFragment
import app.tourism.ui.login.screens.signup.SignUpFragment
import app.tourism.model.ObjectDetails
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.home.HomeFragment
import app.tourism.ui.main.screens.objects.details.ObjectDetailsFragment
import app.tourism.ui.main.screens.profile.ProfileFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /** A guest's tap on the toolbar avatar opens the login screen. */
    private fun openLogin(): Pair<MainActivity, LoginFragment> {
        val activity = launch()
        activity.await<MainFragment>().view!!.findViewById<View>(R.id.btnProfile).tap()
        // The fragment type is inferred from the return type, so await waits for LoginFragment.
        return activity to activity.await()
    }

    private fun Fragment.type(id: Int, text: String) = view!!.findViewById<EditText>(id).setText(text)

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun MainActivity.signedInToMain() {
        // Both conditions are needed: the login screen must be gone and the main screen shown
        // again.
        waitFor("main screen") { shown<LoginFragment>() == null && shown<MainFragment>() != null }
        assertTrue(repository.isAuthorized())
        // Logged in, the avatar opens the profile instead of the login screen.
        shown<MainFragment>()!!.view!!.findViewById<View>(R.id.btnProfile).tap()
        await<ProfileFragment>()
    }

    /** Signed up from an object's details: Back on the main screen then leaves the app. */
    @Test
    fun signUpWithFreshEmailReturnsToMainLoggedIn() {
        val activity = launch()
        val home = activity.await<HomeFragment>().view!!
        waitFor("objects") { home.list<ObjectDetails>(R.id.rvObjects).itemCount > 0 }
        // Any object will do here; it only serves to reach a favourite button as a guest.
        home.row(R.id.rvObjects, 0).tap()
        activity.await<ObjectDetailsFragment>().view!!.findViewById<View>(R.id.btnFavorite).tap()
        val login = activity.await<LoginFragment>()
        // Tab 1 of the login screen holds the sign-up page.
        login.view!!.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val signUp = activity.await<SignUpFragment>()
        signUp.type(R.id.etName, "Анна")
        // nanoTime makes the e-mail new on each run, so the server does not refuse it as already
        // taken.
        signUp.type(R.id.etEmail, "anna${System.nanoTime()}@example.com")
        signUp.type(R.id.etPassword, "secret1")
        signUp.view!!.findViewById<View>(R.id.btnSignUp).tap()
        activity.signedInToMain()
        // After signing up from the details, the stack holds only the main screen, so one Back
        // finishes the activity.
        activity.back()
        assertTrue(activity.isFinishing)
    }

    /** Left and opened again, the login's pages go with it; no call is logged (not debuggable). */
    @Test
    fun signInWithRegisteredAccountReturnsToMainLoggedIn() {
        val email = signUp()
        // Logging out after sign-up leaves an account whose e-mail and password are known.
        runBlocking { repository.logout() }
        val (activity, _) = openLogin()
        activity.await<SignInFragment>()
        activity.back()
        // After Back, no SignInFragment remains in the activity's fragment manager, so the next
        // avatar tap builds a fresh one.
        assertEquals(emptyList<Fragment>(), activity.supportFragmentManager.fragments.filterIsInstance<SignInFragment>())
        activity.shown<MainFragment>()!!.view!!.findViewById<View>(R.id.btnProfile).tap()
        val signIn = activity.await<SignInFragment>()
        signIn.type(R.id.etEmail, email)
        signIn.type(R.id.etPassword, "secret1")
        signIn.view!!.findViewById<View>(R.id.btnSignIn).tap()
        activity.signedInToMain()
        // An empty log for the "REST" tag checks that the network calls were not logged.
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("REST"))
    }

    /** Each refusal once: empty fields (checked in the app) and errors in the server's answer. */
    @Test
    fun refusalsShowTheirMessagesAndRestoreSendsForKnownEmail() {
        val email = signUp()
        runBlocking { repository.logout() }
        val (activity, login) = openLogin()
        val signIn = activity.await<SignInFragment>()
        // ShadowToast keeps the latest toast across actions, so it is reset first; toast() then
        // stays null until this action's message is shown.
        val message = { action: () -> Unit ->
            ShadowToast.reset()
            action()
            waitFor("message") { toast() != null }
            toast()
        }
        val tap = { f: Fragment, id: Int -> message { f.view!!.findViewById<View>(id).tap() } }

        assertEquals("Введите email", tap(signIn, R.id.btnSignIn))
        signIn.type(R.id.etEmail, email)
        assertEquals("Введите пароль", tap(signIn, R.id.btnSignIn))
        signIn.type(R.id.etPassword, "wrong")
        // The wrong password reaches the server, and its refusal leaves the app logged out.
        assertEquals("Неверный e-mail или пароль", tap(signIn, R.id.btnSignIn))
        assertFalse(repository.isAuthorized())

        signIn.view!!.findViewById<View>(R.id.btnForgot).tap()
        // The restore sheet is taken as the latest dialog Robolectric recorded.
        val dialog = ShadowDialog.getLatestDialog()
        // The sheet is prefilled with the typed e-mail.
        val etEmail = dialog.findViewById<EditText>(R.id.etEmail)
        assertEquals(email, etEmail.text.toString())
        val send = { text: String -> etEmail.setText(text); message { dialog.findViewById<View>(R.id.btnSendEmail).tap() } }
        assertEquals("Введите email", send(""))
        assertEquals("Пользователь с таким e-mail не найден", send("nobody@example.com"))
        // An e-mail the server refuses keeps the sheet open; only a successful send closes it.
        assertTrue(dialog.isShowing)
        assertEquals("Информация отправлена на указанную электронную почту", send(email))
        assertFalse(dialog.isShowing)

        login.view!!.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val signUp = activity.await<SignUpFragment>()
        assertEquals("Введите имя", tap(signUp, R.id.btnSignUp))
        signUp.type(R.id.etName, "Анна")
        assertEquals("Введите email", tap(signUp, R.id.btnSignUp))
        signUp.type(R.id.etEmail, email)
        signUp.type(R.id.etPassword, "secret1")
        // The e-mail registered at the start is refused as already taken, and the login screen
        // stays open.
        assertEquals("Пользователь с таким e-mail уже зарегистрирован", tap(signUp, R.id.btnSignUp))
        assertNotNull(activity.shown<LoginFragment>())
    }
}
