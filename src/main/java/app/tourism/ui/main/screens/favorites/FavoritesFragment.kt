/*
 * Shows the favorites screen as two tabs, one for objects and one for tours. Selecting a tab swaps
 * the matching list fragment into the container through the child fragment manager. setupUI builds
 * the tabs, attaches the selection handler and shows the objects list first.
 */
package app.tourism.ui.main.screens.favorites

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentFavoritesBinding
import app.tourism.ui.main.screens.favorites.screens.objects.FavoritesObjectsFragment
import app.tourism.ui.main.screens.favorites.screens.tours.FavoritesToursFragment
import app.tourism.utils.extensions.onTabSelected
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesFragment : BindingFragment<FragmentFavoritesBinding, FavoritesViewModel>() {

    companion object {
        /**
         * These are tab positions, and they match the order in which the tabs are added below.
         */
        const val TAB_OBJECTS = 0
        const val TAB_TOURS = 1
    }

    override val viewModel: FavoritesViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentFavoritesBinding::inflate

    override fun setupUI() {
        super.setupUI()

        val tabs = listOf(
            binding.tabs.newTab().apply { text = "Места" },
            binding.tabs.newTab().apply { text = "Впечатления" }
        )

        binding.tabs.addTab(tabs[TAB_OBJECTS])
        binding.tabs.addTab(tabs[TAB_TOURS])

        // Each selection commits a new fragment instance with replace, dropping whatever the
        // container held.
        binding.tabs.onTabSelected {
            when (it) {
                TAB_OBJECTS -> childFragmentManager.beginTransaction()
                    .replace(R.id.container, FavoritesObjectsFragment())
                    .commit()
                TAB_TOURS -> childFragmentManager.beginTransaction()
                    .replace(R.id.container, FavoritesToursFragment())
                    .commit()
            }
        }

        binding.tabs.selectTab(tabs.first())

        // Shows the objects list directly, so the container is filled even if selecting the first
        // tab fires no callback.
        childFragmentManager.beginTransaction()
                .replace(R.id.container, FavoritesObjectsFragment())
                .commit()
    }
}
