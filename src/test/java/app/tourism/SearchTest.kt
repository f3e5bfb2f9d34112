package app.tourism

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tourism.model.ObjectDetails
import app.tourism.model.Tour
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.main.screens.home.HomeFragment
import app.tourism.ui.main.screens.search.SearchFragment
import app.tourism.ui.main.screens.search.screens.objects.SearchObjectsFragment
import app.tourism.ui.main.screens.search.screens.tours.SearchToursFragment
import app.tourism.ui.main.screens.tours.details.TourDetailsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SearchTest : AppTest() {

    /**
     * Home's search field opens the search screen with its text; the two tabs list the matching
     * objects and tours. A guest's favourite opens the login once: the tours tab made again later
     * does not replay that navigation.
     */
    @Test
    fun searchFromHomeListsMatchingObjectsAndTours() {
        val activity = launch()
        val field = activity.await<HomeFragment>().view!!.findViewById<EditText>(R.id.etSearch)
        field.setText("кремл")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = activity.await<SearchFragment>().view!!
        assertEquals("кремл", search.findViewById<TextView>(R.id.tvSearch).text.toString())

        val objects = activity.await<SearchObjectsFragment>().view!!
        waitFor("objects found") { objects.list<ObjectDetails>(R.id.rvObjects).itemCount > 0 }
        assertEquals(setOf(1, 8, 10), objects.list<ObjectDetails>(R.id.rvObjects).data.map { it.id }.toSet())

        val tabs = search.findViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.select()
        var tours = activity.await<SearchToursFragment>().view!!
        waitFor("tours found") { tours.list<Tour>(R.id.rvTours).itemCount > 0 }
        assertEquals(listOf(101), tours.list<Tour>(R.id.rvTours).data.map { it.id })

        // The login closed over the search leaves the main toolbar hidden.
        val toolbar = activity.findViewById<View>(R.id.groupToolbar)
        tours.row(R.id.rvTours, 0).findViewById<View>(R.id.btnFavorite).tap()
        activity.await<LoginFragment>().view!!.findViewById<View>(R.id.btnBack).tap()
        assertNull(activity.shown<LoginFragment>())
        assertEquals(View.GONE, toolbar.visibility)

        tabs.getTabAt(0)!!.select()
        tabs.getTabAt(1)!!.select()
        idle()
        tours = activity.await<SearchToursFragment>().view!!
        waitFor("tours again") { tours.list<Tour>(R.id.rvTours).itemCount > 0 }
        assertNull(activity.shown<LoginFragment>())

        // Closing a tour opened here keeps the main toolbar hidden; Back closes the search.
        tours.row(R.id.rvTours, 0).tap()
        activity.await<TourDetailsFragment>().view!!.findViewById<View>(R.id.btnBack).tap()
        assertEquals(View.GONE, toolbar.visibility)
        activity.back()
        assertNull(activity.shown<SearchFragment>())
        assertEquals(View.VISIBLE, toolbar.visibility)
    }
}
