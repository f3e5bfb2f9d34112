/*
 * Checks Home for a guest and for a signed-up user. For the guest it covers the sizes of the four
 * lists as the backend serves them, the type tabs that filter objects, a favourite tap that leads
 * to login, and a popular route that opens its tour. For the user it covers a favourite that
 * toggles on the server. home() waits until the objects list has items, taken as the sign that
 * Home's data has arrived.
 */
package app.tourism

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tourism.model.ObjectDetails
import app.tourism.model.PopularRoute
import app.tourism.model.Tour
import app.tourism.model.result.TourDetailsResult
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.main.screens.home.HomeFragment
import app.tourism.ui.main.screens.tours.details.TourDetailsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTest : AppTest() {

    private fun MainActivity.home(): View = await<HomeFragment>().view!!.also { v ->
        waitFor("home details") { v.list<ObjectDetails>(R.id.rvObjects).itemCount > 0 }
    }

    @Test
    fun homeShowsItsListsFiltersObjectsByTypeAndOpensItems() {
        val activity = launch()
        val home = activity.home()
        assertEquals(5, home.list<Tour>(R.id.rvTours).itemCount)
        assertEquals(3, home.findViewById<RecyclerView>(R.id.rvCities).adapter!!.itemCount)
        val routes = home.list<PopularRoute>(R.id.rvPopularRoutes)
        assertEquals(3, routes.itemCount)
        val objects = home.list<ObjectDetails>(R.id.rvObjects)
        assertEquals(8, objects.itemCount)

        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        assertEquals("Все", tabs.getTabAt(0)!!.text)
        // The tab is picked by its text. After selecting it, only objects of type "2" remain, and
        // the first tab brings back all 8.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "Храмы" })!!.select()
        idle()
        assertEquals(setOf("2"), objects.data.map { it.type }.toSet())
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(8, objects.itemCount)

        // A guest's favourite tap asks for an account; Back shows Home with its toolbar again.
        home.row(R.id.rvObjects, 0).findViewById<View>(R.id.btnFavorite).tap()
        activity.await<LoginFragment>()
        activity.back()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupToolbar).visibility)

        // A popular route opens as the tour it is.
        home.row(R.id.rvPopularRoutes, 0).tap()
        val tour = activity.await<TourDetailsFragment>()
        // The tour screen gets the route's id as its "id" argument, so a popular route opens the
        // tour with the same id.
        assertEquals(routes.data[0].id, tour.requireArguments().get("id"))
    }

    @Test
    fun loggedInFavouriteTogglesAndTheServerKeepsIt() {
        signUp()
        val home = launch().home()
        val tours = home.list<Tour>(R.id.rvTours)
        // The first tour's id is kept so the server check reads the same tour while the row's data
        // changes.
        val id = tours.data[0].id
        // The lambda reads the tour again on each call, so it gives the server's flag after each
        // tap.
        val onServer = { (runBlocking { repository.getTour(id) } as TourDetailsResult.Success).tour.favorite }

        home.row(R.id.rvTours, 0).findViewById<View>(R.id.btnFavorite).tap()
        waitFor("favourite set") { tours.data[0].favorite == 1 }
        assertEquals(1, onServer())

        home.row(R.id.rvTours, 0).findViewById<View>(R.id.btnFavorite).tap()
        waitFor("favourite unset") { tours.data[0].favorite == 0 }
        assertEquals(0, onServer())
    }
}
