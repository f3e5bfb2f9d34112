package app.tourism.ui.main.screens.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tourism.base.BindingFragment
import app.tourism.ui.main.screens.profile.screens.card.ProfileCardFragment
import app.tourism.ui.main.screens.profile.screens.settings.ProfileSettingsFragment

class ProfilePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * List order sets the page positions that ProfileFragment titles by index; each page asked for
     * is a new fragment.
     */
    private val screens: List<() -> BindingFragment<*, *>> = listOf(
        ::ProfileSettingsFragment,
        ::ProfileCardFragment,
    )

    /**
     * Adding a screen to the list also adds a tab.
     */
    override fun getItemCount(): Int {
        return screens.size
    }

    override fun createFragment(position: Int): Fragment {
        return screens[position]()
    }
}
