/*
 * Hosts the search screen. It hides the activity's toolbar group, shows the query from the
 * "request" argument, and offers two tabs whose selection swaps a child fragment in
 * R.id.container. Both children get this fragment's own arguments bundle, so each reads the query
 * itself. The objects list is placed in the container during setup.
 */
package app.tourism.ui.main.screens.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentSearchBinding
import app.tourism.ui.main.screens.search.screens.objects.SearchObjectsFragment
import app.tourism.ui.main.screens.search.screens.tours.SearchToursFragment
import app.tourism.utils.extensions.hide
import app.tourism.utils.extensions.onTabSelected
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BindingFragment<FragmentSearchBinding, SearchViewModel>() {

    override val viewModel: SearchViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> ViewBinding = FragmentSearchBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks the view up in the activity rather than the binding, so the hidden group belongs
        // to the host layout.
        requireActivity().findViewById<View>(R.id.groupToolbar).hide()
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnBack.setOnClickListener { closeScreen() }
        val searchData = arguments
        // A missing bundle or key leaves the text null.
        binding.tvSearch.text = searchData?.getString("request")
        val tabs: MutableList<TabLayout.Tab> = mutableListOf()
        tabs.add(binding.tabs.newTab().apply { text = "Места" })
        tabs.add(binding.tabs.newTab().apply { text = "Впечатления" })
        binding.tabs.addTab(tabs[0])
        binding.tabs.addTab(tabs[1])
        // Position 0 is the first tab added and 1 the second; any other position does nothing.
        binding.tabs.onTabSelected { position ->
            when (position) {
                0 -> {
                    // Replace keeps a single child in the container, and each switch builds a new
                    // child that runs its own search.
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            SearchObjectsFragment().apply { arguments = searchData })
                        .commit()
                }
                1 -> {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            SearchToursFragment().apply { arguments = searchData })
                        .commit()
                }
            }
        }
        binding.tabs.selectTab(tabs.first())
        // The objects list is shown on open without relying on a selection event from the tab code
        // above.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                SearchObjectsFragment().apply { arguments = searchData })
            .commit()
    }
}
