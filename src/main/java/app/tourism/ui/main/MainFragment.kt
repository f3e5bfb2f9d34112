/*
 * Runs the main screen's bottom menu and toolbar and keeps their highlights in step with the shown
 * screen. Each menu tap resets every highlight to the dark color and the plain favorites icon,
 * tints its own button and asks the base class to show the matching screen. Profile and favorites
 * taps go through the view model's authorization check instead. The resulting navigation events
 * come back through the navAction observer.
 */
package app.tourism.ui.main

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentMainBinding
import app.tourism.utils.NavAction
import app.tourism.utils.Screen
import app.tourism.utils.extensions.loadAvatarOval
import app.tourism.utils.extensions.setTint

import com.zackratos.ultimatebarx.ultimatebarx.addNavigationBarBottomPadding
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Главный класс, который управляет состоянием панелей меню
 * **/
class MainFragment : BindingFragment<FragmentMainBinding, MainViewModel>() {

    override val viewModel by viewModel<MainViewModel>()

    /**
     * The base class uses this function reference to inflate the layout.
     */
    override val bindingInflater: (LayoutInflater) -> ViewBinding get() {
        return FragmentMainBinding::inflate
    }

    override fun setupUI() {
        super.setupUI()

        // The toolbar group is padded below the status bar and the root above the navigation bar,
        // so the content does not sit under system bars.
        binding.groupToolbar.addStatusBarTopPadding()
        binding.root.addNavigationBarBottomPadding()

        binding.btnMenuHome.setOnClickListener { selectHome() }
        binding.btnMenuObjects.setOnClickListener { selectObjects() }
        binding.btnMenuTours.setOnClickListener { selectTours() }
        binding.btnMenuMap.setOnClickListener { selectMap() }

        binding.btnProfile.setOnClickListener { viewModel.checkUserForScreen(Screen.PROFILE) }
        // Any toolbar menu item asks for favorites, and returning true marks the click as handled.
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.checkUserForScreen(Screen.FAVORITES)
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            clearNavigationSelecting()
            clearToolbarSelecting()
            showScreen(Screen.MENU)
            // This tint comes after clearToolbarSelecting, which would otherwise reset the
            // navigation icon back to dark.
            binding.toolbar.setNavigationIconTint(requireContext().getColor(R.color.accent))
        }

        // Running the home button's listener makes the fragment start on HOME with that button
        // highlighted.
        binding.btnMenuHome.callOnClick()
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.profile.observe(this) {
            // A null or empty photo path leaves the profile button's current image unchanged.
            if (!it.photo?.path.isNullOrEmpty()) binding.btnProfile.loadAvatarOval(it.photo?.path)
        }
        viewModel.navAction.observe(this) { action ->
            when (action) {
                is NavAction.Show -> {
                    // PROFILE and FAVORITES only arrive here after an authorized check. Any other
                    // screen, such as LOGIN when the user is not authorized, is added rather than
                    // shown and keeps the current highlights.
                    when(action.screen) {
                        Screen.PROFILE -> {
                            clearToolbarSelecting()
                            clearNavigationSelecting()
                            showScreen(action.screen)
                        }
                        Screen.FAVORITES -> {
                            clearToolbarSelecting()
                            clearNavigationSelecting()
                            // Set after clearToolbarSelecting, because that call resets item 0 to
                            // the plain favorites icon.
                            binding.toolbar.menu.getItem(0).setIcon(R.drawable.ic_menu_favorites_selected)
                            showScreen(action.screen)
                        }
                        else -> addScreen(action.screen)
                    }
                }
                else -> {}
            }
        }
    }

    fun selectHome() {
        selectItem(binding.btnMenuHome)
        showScreen(Screen.HOME)
    }

    fun selectTours() {
        selectItem(binding.btnMenuTours)
        showScreen(Screen.TOURS)
    }

    fun selectObjects() {
        selectItem(binding.btnMenuObjects)
        showScreen(Screen.OBJECTS)
    }

    fun selectMap() {
        selectItem(binding.btnMenuMap)
        showScreen(Screen.MAP)
    }

    /**
     * Clearing both the menu and the toolbar first leaves only the given button tinted.
     */
    private fun selectItem(itemImage: ImageView) {
        clearNavigationSelecting()
        clearToolbarSelecting()
        itemImage.setTint(requireContext().getColor(R.color.accent))
    }

    private fun clearNavigationSelecting() {
        binding.btnMenuHome.setTint(requireContext().getColor(R.color.dark))
        binding.btnMenuObjects.setTint(requireContext().getColor(R.color.dark))
        binding.btnMenuTours.setTint(requireContext().getColor(R.color.dark))
        binding.btnMenuMap.setTint(requireContext().getColor(R.color.dark))
    }

    /**
     * Menu item 0 is treated as the favorites item, both here and in the FAVORITES branch.
     */
    private fun clearToolbarSelecting() {
        binding.toolbar.menu.getItem(0).setIcon(R.drawable.ic_menu_favorites)
        binding.toolbar.setNavigationIconTint(requireContext().getColor(R.color.dark))
    }

}
