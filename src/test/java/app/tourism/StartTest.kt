/*
 * Launches the app and checks its first screen: MainFragment is shown, the bottom menu marks home
 * with the accent tint while the objects button keeps the dark tint, and shown finds a
 * HomeFragment.
 */
package app.tourism

import androidx.core.widget.ImageViewCompat
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launcherShowsMainFragmentWithHomeSelected() {
        val activity = launch()
        val main = activity.await<MainFragment>()
        val binding = main.view!!
        val accent = activity.getColor(R.color.accent)
        // Gives null when a button has no tint list, which then fails the matching assertion.
        val tint = { id: Int -> ImageViewCompat.getImageTintList(binding.findViewById(id))?.defaultColor }
        assertEquals(accent, tint(R.id.btnMenuHome))
        assertEquals(activity.getColor(R.color.dark), tint(R.id.btnMenuObjects))
        assertNotNull(activity.shown<HomeFragment>())
    }
}
