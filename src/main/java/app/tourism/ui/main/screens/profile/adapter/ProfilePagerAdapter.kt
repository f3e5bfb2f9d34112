package app.tourism.ui.main.screens.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tourism.base.BaseViewModel
import app.tourism.base.BindingFragment
import app.tourism.ui.main.screens.profile.screens.card.ProfileCardFragment
import app.tourism.ui.main.screens.profile.screens.settings.ProfileSettingsFragment

class ProfilePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * List order sets the page positions that ProfileFragment titles by index; each page asked for
     * is a new fragment. The casts give both fragments one shared element type.
     */
    private val screens = listOf(
        { ProfileSettingsFragment() as BindingFragment<ViewBinding, BaseViewModel> },
        { ProfileCardFragment() as BindingFragment<ViewBinding, BaseViewModel> },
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
