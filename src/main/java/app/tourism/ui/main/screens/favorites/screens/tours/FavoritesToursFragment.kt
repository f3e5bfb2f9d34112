/*
 * Shows favorite tours in a pager with a page indicator. Tapping a page opens the tour screen by
 * id, and tapping a registered child view asks the view model to remove that tour from favorites.
 * Each new tours list replaces the adapter's data and re-attaches the indicator so its page count
 * matches.
 */
package app.tourism.ui.main.screens.favorites.screens.tours

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentFavoritesToursBinding
import app.tourism.ui.main.screens.favorites.screens.tours.adapter.FavoritesToursAdapter
import app.tourism.utils.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesToursFragment : BindingFragment<FragmentFavoritesToursBinding, FavoritesToursViewModel>() {
    override val viewModel: FavoritesToursViewModel by viewModel()
    /**
     * Built lazily on first use in setupUI, so the listeners capture the adapter itself for
     * position lookups.
     */
    private val adapter: FavoritesToursAdapter by lazy {
        FavoritesToursAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, position -> addScreen(Screen.TOUR, adapter.getItem(position).id) }
            // Every registered child view leads to toggleFavorite, whichever one was tapped.
            adapter.setOnItemChildClickListener { _, _, position -> viewModel.toggleFavorite(adapter.getItem(position)) }
        }
    }

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FragmentFavoritesToursBinding::inflate

    override fun setupUI() {
        super.setupUI()
        binding.pager.adapter = adapter
        // The pager needs its adapter before the indicator attaches, so the indicator can read the
        // page count.
        binding.indicator.attachToPager(binding.pager)
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.tours.observe(this) {
            // The adapter gets its own mutable copy, so its edits don't touch the LiveData value.
            adapter.setNewInstance(it.toMutableList())
            binding.indicator.reattach()
        }
    }
}
