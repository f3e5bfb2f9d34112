/*
 * Signs up a new user and drives both profile tabs. On the settings tab, changes to name, gender,
 * city, password and photo are saved, then checked by reading the profile back through the
 * repository. On the card tab, the guest card's barcode and its partners per type are checked.
 * openProfile launches the app and taps the profile button. toastAfter clears earlier toasts
 * before running its action, so the text it returns comes from that action. Each photo upload goes
 * through the picker sheet, then the Dexter permission activity, then a simulated activity result,
 * in that order.
 */
package app.tourism

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.tourism.model.Gender
import app.tourism.model.Partner
import app.tourism.model.result.LoginResult
import app.tourism.model.result.ProfileResult
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.profile.ProfileFragment
import app.tourism.ui.main.screens.profile.screens.card.ProfileCardFragment
import app.tourism.ui.main.screens.profile.screens.settings.ProfileSettingsFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.DexterActivity
import com.shawnlin.numberpicker.NumberPicker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class ProfileTest : AppTest() {

    private fun openProfile(): Pair<MainActivity, ProfileFragment> {
        val activity = launch()
        activity.await<MainFragment>().view!!.findViewById<View>(R.id.btnProfile).tap()
        return activity to activity.await()
    }

    /**
     * Reads the stored profile from the repository, blocking until it returns; the cast throws,
     * failing the test, unless the call succeeded.
     */
    private fun profile() = (runBlocking { repository.getProfile() } as ProfileResult.Success).profile

    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Picks row [index] in the gender or city picker sheet and saves it. */
    private fun pick(index: Int) {
        // Index 1 picks the second row: "Женский" in the gender picker and "Владимир" in the city
        // picker, as the asserts after each pick show.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<NumberPicker>(R.id.picker).value = index
        dialog.findViewById<View>(R.id.btnSave).tap()
    }

    @Test
    fun settingsPasswordAndPhotoAreSaved() {
        val email = signUp("Мария")
        val (activity, _) = openProfile()
        val view = activity.await<ProfileSettingsFragment>().view!!
        val text = { id: Int -> view.findViewById<TextView>(id).text.toString() }
        waitFor("profile") { text(R.id.etName) == "Мария" }
        assertEquals(email, text(R.id.etEmail))

        view.findViewById<EditText>(R.id.etName).setText("Мария Петрова")
        // A new account has no gender yet: it saves with none, then the user picks one.
        assertEquals("Настройки изменены", toastAfter { view.findViewById<View>(R.id.btnSaveSettings).tap() })
        // Saved before any pick, the stored gender stays null.
        assertEquals(null, profile().gender)
        view.findViewById<View>(R.id.btnGender).tap()
        pick(1)
        assertEquals("Женский", text(R.id.btnGender))
        view.findViewById<View>(R.id.btnCity).tap()
        pick(1)
        assertEquals("Владимир", text(R.id.btnCity))
        assertEquals("Настройки изменены", toastAfter { view.findViewById<View>(R.id.btnSaveSettings).tap() })
        profile().let {
            assertEquals("Мария Петрова", it.firstName)
            assertEquals(Gender.F, it.gender)
            assertEquals(2, it.city?.id)
        }

        view.findViewById<EditText>(R.id.etNewPassword).setText("newpass1")
        view.findViewById<EditText>(R.id.etNewPasswordRepeat).setText("newpass2")
        // Mismatched new passwords give this toast. The retry with matching passwords succeeds,
        // and a fresh login with newpass1 proves the change.
        assertEquals("Пароли не совпадают", toastAfter { view.findViewById<View>(R.id.btnChangePassword).tap() })
        view.findViewById<EditText>(R.id.etNewPasswordRepeat).setText("newpass1")
        assertEquals("Настройки изменены", toastAfter { view.findViewById<View>(R.id.btnChangePassword).tap() })
        assertEquals(LoginResult.Success, runBlocking { repository.login(email, "newpass1") })

        // From the gallery, then from the camera: the picker sheet, the permission check, the
        // picked or taken image uploaded, and a second later saved to the profile. The gallery's
        // permission was refused once before: after the rationale it is asked for and allowed.
        val png = { out: java.io.OutputStream -> out.use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // A 4x4 PNG in the cache directory, which the gallery answer below points to.
        val image = File(activity.cacheDir, "picked.png").apply { png(outputStream()) }
        // Id of the last saved photo; each upload must leave the profile with a larger one.
        var photoId = 0
        // source is the row in the picker sheet (1 for gallery, 0 for camera, per the two calls
        // below). The gallery counts as refused before, so its permission is not granted up front
        // and the rationale path is taken.
        val upload = { source: Int, permission: String, answer: (Intent) -> Intent? ->
            val refusedBefore = source == 1
            if (!refusedBefore) shadowOf(activity.application).grantPermissions(permission)
            view.findViewById<View>(R.id.btnDownload).tap()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().run {
                // The list is measured at 1080 px wide and laid out first, because
                // findViewHolderForAdapterPosition returns null for rows that are not laid out.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
                layout(0, 0, 1080, measuredHeight)
                findViewHolderForAdapterPosition(source)!!.itemView.tap()
            }
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(permission, refusedBefore)
            val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity.application).nextStartedActivity)
            dexter.setup()
            idle()
            if (refusedBefore) {
                // On the refused path, Dexter requested exactly this permission; the test grants
                // it and reports PERMISSION_GRANTED for that request code.
                val asked = shadowOf(dexter.get()).lastRequestedPermission!!
                assertEquals(listOf(permission), asked.requestedPermissions.toList())
                shadowOf(activity.application).grantPermissions(permission)
                dexter.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
                idle()
            }
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals("Фотография изменена", toastAfter {
                // Answers the intent started for a result with RESULT_OK and whatever the answer
                // lambda returns: the image uri for the gallery, null for the camera.
                shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, answer(request.intent))
            })
            shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
            waitFor("photo saved") { (profile().photo?.id ?: 0) > photoId }
            photoId = profile().photo!!.id
        }
        upload(1, "android.permission.READ_EXTERNAL_STORAGE") { Intent().setData(Uri.fromFile(image)) }
        // Creates a FileProvider so the uri passed in EXTRA_OUTPUT can be opened through the
        // content resolver below.
        Robolectric.buildContentProvider(FileProvider::class.java).create()
        upload(0, "android.permission.CAMERA") {
            // Writes the PNG to the uri the app gave in EXTRA_OUTPUT, as a camera would, and
            // returns no result data.
            png(activity.contentResolver.openOutputStream(it.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!)
            null
        }
    }

    @Test
    fun guestCardShowsBarcodeAndPartnersOfSelectedType() {
        signUp()
        val (activity, profile) = openProfile()
        // Tab 1 is the card page.
        profile.view!!.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val view = activity.await<ProfileCardFragment>().view!!
        val tabs = view.findViewById<TabLayout>(R.id.tabsPartnerFilters)
        @Suppress("UNCHECKED_CAST")
        val partners = view.findViewById<RecyclerView>(R.id.rvPartners).adapter as BaseQuickAdapter<Partner, *>
        waitFor("guest card") { tabs.tabCount > 0 && partners.data.isNotEmpty() }
        // The barcode is "46000" followed by the user id zero-padded to eight digits; for example,
        // user 42 gives 4600000000042.
        assertEquals(String.format("46000%08d", repository.userId), view.findViewById<TextView>(R.id.tvBarcode).text.toString())
        assertEquals(listOf("Гостиницы", "Рестораны", "Музеи"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The first tab, "Гостиницы", lists partners 1 and 2; selecting tab 2, "Музеи", replaces
        // them with partner 4 alone.
        assertEquals(listOf(1, 2), partners.data.map { it.id })
        assertEquals("Скидка 10% на проживание", view.row(R.id.rvPartners, 0).findViewById<TextView>(R.id.tvDiscountInfo).text.toString())
        tabs.getTabAt(2)!!.select()
        waitFor("museums") { partners.data.map { it.id } == listOf(4) }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rvPartners).visibility)

        // Leaving the profile takes its pages with it.
        activity.findViewById<View>(R.id.btnMenuHome).tap()
        // After going home, no card or settings fragment remains in the activity's fragment
        // manager.
        assertEquals(emptyList<Fragment>(), activity.supportFragmentManager.fragments.filter { it is ProfileCardFragment || it is ProfileSettingsFragment })
    }
}
