/*
 * Opens an object's details and a tour's details from Home's lists and checks what they show
 * against the backend's data. It then exercises the actions the screens offer: expanding a long
 * description, favouriting as a guest and as a user, sending comments, the buy link and going
 * back. The helpers tap Home's rows through the adapter's click listener and read texts and
 * comment rows from the screen. They also find the open comment sheet among Robolectric's shown
 * dialogs and read comments back through the repository, so a sent comment is checked on the
 * server too.
 */
package app.tourism

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.tourism.model.ObjectDetails
import app.tourism.model.Tour
import app.tourism.model.result.CommentsResult
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.main.screens.home.HomeFragment
import app.tourism.ui.main.screens.objects.details.ObjectDetailsFragment
import app.tourism.ui.main.screens.objects.details.ObjectDetailsViewModel
import app.tourism.ui.main.screens.objects.details.adapter.CommentsAdapter
import app.tourism.ui.main.screens.tours.details.TourDetailsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import app.tourism.utils.Navigator
import app.tourism.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 6 and 9: an object's and a tour's details, opened from Home. */
class DetailsTest : AppTest() {

    /** Taps the row of Home's list [listId] whose item has the id [id]. */
    private fun MainActivity.openFromHome(listId: Int, id: Int) {
        val rv = await<HomeFragment>().view!!.findViewById<RecyclerView>(listId)
        waitFor("home list") { (rv.adapter?.itemCount ?: 0) > 0 }
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        // Home's lists hold either objects or tours, so each item is tried as both types and the
        // first one whose id matches is taken.
        val position = adapter.data.indexOfFirst { (it as? ObjectDetails)?.id == id || (it as? Tour)?.id == id }
        // The click listener is called directly, so the row does not need to be laid out.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rv, position)
        idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A missing adapter gives an empty list, so waitFor can poll before the comments arrive.
     */
    private fun View.comments() = (findViewById<RecyclerView>(R.id.rvComments).adapter as? CommentsAdapter)?.data.orEmpty()

    /** Writes [text] into the open new-comment sheet (the loader may be shown above it) and sends it. */
    private fun sendComment(text: String) {
        // The sheet is the last showing dialog that holds the comment field; a loader shown over
        // it has no such field and is skipped.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.etComment) != null }
        sheet.findViewById<EditText>(R.id.etComment).setText(text)
        sheet.findViewById<View>(R.id.btnAddComment).tap()
    }

    /**
     * Reads the comment texts from the server through the app's repository; a failed answer makes
     * the cast throw and the test fail.
     */
    private fun serverComments(id: Int) =
        (runBlocking { repository.getComments(id) } as CommentsResult.Success).comments.map { it.text }

    @Test
    fun objectDetailsShowTheObjectAndTakeAComment() {
        // There is no sign-up here, so the details are opened as a guest.
        val activity = launch()
        activity.openFromHome(R.id.rvObjects, 1)
        val details = activity.await<ObjectDetailsFragment>()
        val view = details.view!!
        waitFor("comments") { view.comments().isNotEmpty() }

        assertEquals("Казанский кремль", view.text(R.id.tvName))
        assertEquals("Казань", view.text(R.id.tvCity))
        // The bar's value only has to be within 0.11 of 4.9, so rounding by the bar does not fail
        // the check.
        assertEquals(4.9f, view.findViewById<MaterialRatingBar>(R.id.rating).rating, 0.11f)
        assertEquals(2, view.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        assertEquals(2, view.findViewById<ViewGroup>(R.id.groupInfoTexts).childCount)
        assertEquals("Адрес:\nКазань, Кремль, 2", view.text(R.id.tvAddress))
        assertEquals("Телефон:\n+7 843 567-80-01", view.text(R.id.tvPhone))
        assertEquals("Почта:\ninfo@kremlin.example.com", view.text(R.id.tvEmail))
        // The server sends the newest first; the list shows them in reverse.
        assertEquals(listOf("Мария", "Алексей"), view.comments().map { it.userName })

        // A long description starts collapsed and the button toggles it.
        val vm = ViewModelProvider(details).get(ObjectDetailsViewModel::class.java)
        (vm.objectDetails as MutableLiveData).value = vm.objectDetails.value!!.copy(detailText = "Очень длинно. ".repeat(50))
        // The view is read after the view model's value is replaced, so the screen has already
        // rebound with 14 characters repeated 50 times, which is 700 characters.
        val description = view.findViewById<TextView>(R.id.tvDetailText)
        val toggle = view.findViewById<MaterialButton>(R.id.btnShowDescription)
        // Collapsed, the description shows 10 lines and expanded it shows 1000; each tap switches
        // between the two and changes the button's label.
        assertEquals(10, description.maxLines)
        assertEquals(View.VISIBLE, toggle.visibility)
        toggle.tap()
        assertEquals(1000, description.maxLines)
        assertEquals(activity.getString(R.string.object_details_action_hide_full_description), toggle.text.toString())
        toggle.tap()
        assertEquals(10, description.maxLines)

        // A guest's favourite tap opens the login screen.
        view.findViewById<View>(R.id.btnFavorite).tap()
        activity.await<LoginFragment>()

        // Signing up while the details are open shows that the new token is used for the next
        // calls without reopening the screen.
        signUp()
        view.findViewById<View>(R.id.btnAddComment).tap()
        // The toast for an empty text is checked without waiting, so it is shown at once. Three
        // spaces pass that check and reach the server, which answers with its own message.
        sendComment("")
        assertEquals("Введите комментарий", ShadowToast.getTextOfLatestToast())
        // A text the server refuses shows the server's message.
        sendComment("   ")
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "Напишите отзыв" }
        sendComment("Красиво вечером")
        // The two served comments plus the new one make three. The new one is the last row because
        // the list shows the oldest first.
        waitFor("new comment") { view.comments().size == 3 }
        assertEquals("Красиво вечером", view.comments().last().text)
        assertTrue("Красиво вечером" in serverComments(1))

        // The device's Back closes the login, then the details, and Home has its toolbar again.
        activity.back()
        activity.back()
        assertNull(activity.shown<ObjectDetailsFragment>())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupToolbar).visibility)
        assertEquals(listOf(Screen.HOME), Navigator.screens)
    }

    @Test
    fun tourDetailsShowPriceRoutesAndBuyLink() {
        // Signing up first means the tour's favourite tap is saved instead of opening the login
        // screen.
        signUp()
        val activity = launch()
        activity.openFromHome(R.id.rvTours, 101)
        val view = activity.await<TourDetailsFragment>().view!!
        waitFor("tour") { view.text(R.id.tvName).isNotEmpty() }

        assertEquals("Прогулка по Казанскому кремлю", view.text(R.id.tvName))
        assertEquals("Казань", view.text(R.id.tvCity))
        // This tour has both a minimum and a maximum price, so the price is shown as a range.
        assertEquals("500 - 900 ₽", view.text(R.id.tvPrice))
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvRoutes).adapter!!.itemCount)

        view.findViewById<View>(R.id.btnBuy).tap()
        // Robolectric records the started activity instead of opening it, so its action and URI
        // can be read.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/buy/101", intent.dataString)
        // The tour details count as their own screen on Navigator's stack, above Home.
        assertEquals(listOf(Screen.HOME, Screen.TOUR), Navigator.screens)

        // Logged in, the favourite tap is saved and fills the icon.
        val favorite = view.findViewById<ImageView>(R.id.btnFavorite)
        // The icon is compared by the drawable resource it was created from, which is what the
        // favourite state changes.
        assertEquals(R.drawable.ic_favorite_default, shadowOf(favorite.drawable).createdFromResId)
        favorite.tap()
        waitFor("favourite") { shadowOf(favorite.drawable).createdFromResId == R.drawable.ic_favorite_filled }

        view.findViewById<View>(R.id.btnAddComment).tap()
        sendComment("Гид рассказывал интересно")
        waitFor("new comment") { view.comments().any { it.text == "Гид рассказывал интересно" } }
        assertTrue("Гид рассказывал интересно" in serverComments(101))

        // This uses the screen's own back button, not the device's Back key.
        view.findViewById<View>(R.id.btnBack).tap()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupToolbar).visibility)
    }
}
