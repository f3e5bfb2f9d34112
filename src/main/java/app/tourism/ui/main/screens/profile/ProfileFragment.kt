/*
 * Shows the profile screen as swipeable pages with a tab strip above them. setupUI gives the pager
 * a ProfilePagerAdapter and links the tabs to it through TabLayoutMediator.
 */
package app.tourism.ui.main.screens.profile

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentProfileBinding
import app.tourism.ui.main.screens.profile.adapter.ProfilePagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment :
    BindingFragment<FragmentProfileBinding, ProfileViewModel>() {

    override val viewModel: ProfileViewModel by viewModel()
    override val bindingInflater: (LayoutInflater) -> ViewBinding = FragmentProfileBinding::inflate

    override fun setupUI() {
        super.setupUI()
        // Passing childFragmentManager and this fragment's lifecycle makes the page fragments
        // belong to this fragment.
        binding.pager.adapter = ProfilePagerAdapter(childFragmentManager, lifecycle)
        // Titles are set by position, so they must follow the order in ProfilePagerAdapter: 0 is
        // the settings page and 1 is the card page. Any other position gets no text.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.text = "Настройки"
                1 -> tab.text = "Карта гостя"
            }
        }.attach()
    }
}
