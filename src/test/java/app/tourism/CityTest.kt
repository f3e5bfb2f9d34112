/*
 * Drives one journey through the app as a signed-up user: open a city from Home's list, check its
 * tours and type tabs, save a favourite on the server, open an object from the city, then unwind
 * the stack with the device's Back. Each step waits on the main looper until the backend's answer
 * has been applied. The asserted ids and names are the ones the backend serves to a fresh account.
 */
package app.tourism

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tourism.model.City
import app.tourism.model.ObjectDetails
import app.tourism.model.Tour
import app.tourism.model.result.ObjectDetailsResult
import app.tourism.ui.main.screens.city.CityDetailsFragment
import app.tourism.ui.main.screens.home.HomeFragment
import app.tourism.ui.main.screens.objects.details.ObjectDetailsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import app.tourism.utils.Navigator
import app.tourism.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CityTest : AppTest() {

    /**
     * A logged-in user opens Владимир from Home, filters its objects by type, favours one, opens it
     * and goes back twice with the device's Back: the toolbar stays hidden over the city and comes
     * back on Home.
     */
    @Test
    fun cityShowsItsToursAndObjectsThenTheStackClosesBackToHome() {
        // Signing up before launch means the app starts with the token already held, so the
        // favourite tap is saved instead of opening the login screen.
        signUp()
        val activity = launch()
        val home = activity.await<HomeFragment>().view!!
        val cities = home.list<City>(R.id.rvCities)
        waitFor("cities") { cities.itemCount > 0 }
        // The row is found by the city's id rather than by a fixed position, so the test does not
        // depend on the order of the list.
        home.row(R.id.rvCities, cities.data.indexOfFirst { it.id == 2 }).tap()

        val city = activity.await<CityDetailsFragment>().view!!
        waitFor("city details") { city.findViewById<TextView>(R.id.tvName).text == "Владимир" }
        val toolbar = activity.findViewById<View>(R.id.groupToolbar)
        assertEquals(View.GONE, toolbar.visibility)
        assertEquals(setOf(103, 104), city.list<Tour>(R.id.rvTours).data.map { it.id }.toSet())
        val objects = city.list<ObjectDetails>(R.id.rvObjects)
        assertEquals(listOf(5), objects.data.map { it.id })
        val tabs = city.findViewById<TabLayout>(R.id.tabs)
        // The tab is picked by its text rather than its index. Selecting it filters the same
        // adapter, so objects is read again after idle.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "Храмы" })!!.select()
        idle()
        assertEquals(listOf(6), objects.data.map { it.id })

        city.row(R.id.rvObjects, 0).findViewById<View>(R.id.btnFavorite).tap()
        waitFor("favourite") { objects.data[0].favorite == 1 }
        // The favourite is also read back through the repository, so the check covers the server's
        // state and not only the row's.
        val stored = runBlocking { repository.getObject(6) } as ObjectDetailsResult.Success
        assertEquals(1, stored.objectDetails.favorite)

        city.row(R.id.rvObjects, 0).tap()
        val details = activity.await<ObjectDetailsFragment>()
        assertEquals(6, details.requireArguments().get("id"))
        // Closing the object details leaves the toolbar hidden, because the city screen under it
        // hides the toolbar as well.
        activity.back()
        assertNull(activity.shown<ObjectDetailsFragment>())
        assertEquals(View.GONE, toolbar.visibility)

        activity.back()
        assertNull(activity.shown<CityDetailsFragment>())
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals(listOf(Screen.HOME), Navigator.screens)
        assertFalse(activity.isFinishing)
        // On the main screen alone, Back leaves the app.
        activity.back()
        assertTrue(activity.isFinishing)
    }
}
