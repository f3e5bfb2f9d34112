/*
 * Base for the app's screen fragments: it owns a view binding, turns the view model's messages and
 * loading state into toasts and a loader dialog, and drives navigation. onViewCreated runs
 * setupUI, then observeViewModels, then the model's onCreate, and onDestroyView drops the binding
 * and any open loader. showScreen starts a fresh screen list in the shared Navigator, addScreen
 * pushes a screen onto it, and closeScreen pops both the list and a fragment back stack, so these
 * calls must stay paired.
 */
package app.tourism.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.tourism.R
import app.tourism.ui.login.LoginFragment
import app.tourism.ui.main.MainFragment
import app.tourism.ui.main.screens.city.CityDetailsFragment
import app.tourism.ui.main.screens.favorites.FavoritesFragment
import app.tourism.ui.main.screens.home.HomeFragment
import app.tourism.ui.main.screens.map.MapFragment
import app.tourism.ui.main.screens.menu.MenuFragment
import app.tourism.ui.main.screens.objects.details.ObjectDetailsFragment
import app.tourism.ui.main.screens.objects.filter.FilterObjectsFragment
import app.tourism.ui.main.screens.objects.list.ObjectsFragment
import app.tourism.ui.main.screens.profile.ProfileFragment
import app.tourism.ui.main.screens.search.SearchFragment
import app.tourism.ui.main.screens.tours.details.TourDetailsFragment
import app.tourism.ui.main.screens.tours.filter.FilterToursFragment
import app.tourism.ui.main.screens.tours.list.ToursFragment
import app.tourism.utils.Navigator
import app.tourism.utils.Screen
import app.tourism.utils.extensions.loader
import app.tourism.utils.extensions.show
import splitties.init.appCtx
import splitties.toast.createToast

abstract class BindingFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    private var _binding: ViewBinding? = null

    /**
     * Unchecked cast of the stored binding, valid only between onCreateView and onDestroyView,
     * since _binding is null outside that span.
     */
    @Suppress("UNCHECKED_CAST")
    protected val binding get() = _binding as VB

    private var _viewModel: ViewModel? = null

    @Suppress("UNCHECKED_CAST")
    protected open val viewModel: VM? get() = _viewModel as? VM

    /**
     * The loader dialog currently shown, kept so that later loading updates and onDestroyView can
     * dismiss it.
     */
    private var progressLoader: Dialog? = null

    protected abstract val bindingInflater: (LayoutInflater) -> ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bindingInflater.invoke(inflater)
            .also { binding -> this._binding = binding }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a loader that is still open when the view goes, so the dialog does not outlive
        // the screen.
        progressLoader?.dismiss()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observers attach, and observers attach before the model's
        // onCreate, so values it sets there reach them.
        setupUI()
        observeViewModels()
        viewModel?.onCreate()
    }

    open fun setupUI() {}

    open fun observeViewModels() {
        // Falls back to the application context when the fragment is detached, so a late message
        // still shows.
        viewModel?.message?.observe(viewLifecycleOwner) { message ->
            createToast(context ?: appCtx, message).show()
        }
        viewModel?.error?.observe(viewLifecycleOwner) { error ->
            createToast(context ?: appCtx, error).show()
        }
        viewModel?.loading?.observe(viewLifecycleOwner) { isLoading ->
            binding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresher)?.isRefreshing = false
            // Closes the previous loader before a new one replaces the reference, so no dialog is
            // left without a handle.
            progressLoader?.dismiss()
            if (isLoading) {
                progressLoader = context?.loader()
            } else {
                binding.root.findViewById<View>(R.id.contentView)?.show()
                progressLoader?.dismiss()
            }
        }
    }

    /**
     * Example: showScreen(Screen.HOME) makes the list [HOME] and at once replaces the content of
     * this fragment's container with no back stack entry; screens not listed below still reset the
     * list but show nothing.
     */
    fun showScreen(screen: Screen, data: Any? = null) {
        Navigator.screens = mutableListOf(screen)
        when (screen) {
            // MAIN goes into the activity's manager, not into this fragment's children.
            Screen.MAIN -> showFragment(requireActivity().supportFragmentManager, MainFragment())
            Screen.HOME -> showFragment(fragment = HomeFragment())
            Screen.OBJECTS -> showFragment(fragment = ObjectsFragment())
            Screen.TOURS -> showFragment(fragment = ToursFragment().apply { arguments = bundleOf("type" to data) })
            Screen.FAVORITES -> showFragment(fragment = FavoritesFragment())
            Screen.PROFILE -> showFragment(fragment = ProfileFragment())
            Screen.MENU -> showFragment(fragment = MenuFragment())
            Screen.MAP -> showFragment(fragment = MapFragment())
            else -> {}
        }
    }

    /**
     * Screens shown with a tag are added over the current one and recorded on the back stack, so
     * closeScreen can pop them later.
     */
    fun addScreen(screen: Screen, data: Any? = null) {
        Navigator.screens.add(screen)
        when (screen) {
            Screen.LOGIN -> showFragment(parentFragmentManager, LoginFragment(), Screen.LOGIN.name)
            Screen.CITY -> showFragment(parentFragmentManager, CityDetailsFragment().apply { arguments = bundleOf("id" to data) }, Screen.CITY.name)
            Screen.OBJECT -> {
                // Inside a nested fragment the details are added one level up, into the manager
                // that holds the parent fragment.
                if (parentFragment != null) {
                    showFragment(requireParentFragment().parentFragmentManager, ObjectDetailsFragment().apply { arguments = bundleOf("id" to data) }, Screen.OBJECT.name)
                } else {
                    showFragment(parentFragmentManager, ObjectDetailsFragment().apply { arguments = bundleOf("id" to data) }, Screen.OBJECT.name)
                }
            }
            Screen.TOUR -> {
                if (parentFragment != null) {
                    showFragment(requireParentFragment().parentFragmentManager, TourDetailsFragment().apply { arguments = bundleOf("id" to data) }, Screen.TOUR.name)
                } else {
                    showFragment(parentFragmentManager, TourDetailsFragment().apply { arguments = bundleOf("id" to data) }, Screen.TOUR.name)
                }
            }
            // Filters open inside this fragment's own container, with slide animations both for
            // entering and for popping.
            Screen.FILTER_OBJECTS -> {
                childFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_in, R.anim.slide_out,
                        R.anim.slide_in,  R.anim.slide_out)
                    add(R.id.container, FilterObjectsFragment(), Screen.FILTER_OBJECTS.name)
                    addToBackStack(Screen.FILTER_OBJECTS.name)
                    commit()
                }
            }
            Screen.FILTER_TOURS -> {
                childFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_in, R.anim.slide_out,
                        R.anim.slide_in,  R.anim.slide_out)
                    add(R.id.container, FilterToursFragment(), Screen.FILTER_TOURS.name)
                    addToBackStack(Screen.FILTER_TOURS.name)
                    commit()
                }
            }
            Screen.MAP -> showFragment(parentFragmentManager, MapFragment(), Screen.MAP.name)
            Screen.OBJECTS -> showFragment(parentFragmentManager, ObjectsFragment(), Screen.OBJECTS.name)
            Screen.TOURS -> showFragment(parentFragmentManager, ToursFragment(), Screen.TOURS.name)
            Screen.BROWSER -> {
                // The link opens in another app, so the browser does not stay on the screen list.
                Navigator.screens.removeLast()
                Intent(Intent.ACTION_VIEW).apply {
                    // data must be a Bundle holding link; any other value fails the cast.
                    this.data = Uri.parse((data as Bundle).getString("link"))
                    startActivity(this)
                }
            }
            Screen.SEARCH -> showFragment(parentFragmentManager, SearchFragment().apply { arguments = bundleOf("request" to data) }, Screen.SEARCH.name)
            else -> {}
        }
    }

    /**
     * Needs at least two entries in the screen list, because last() is read after the removal. The
     * toolbar comes back unless the screen now on top is a city, object, tour or search.
     */
    fun closeScreen() {
        Navigator.screens.removeLast()
        // Example: with [HOME, CITY, OBJECT], closing leaves CITY on top and the toolbar is not
        // shown again; closing once more leaves HOME and the toolbar is shown.
        if (Navigator.screens.last() != Screen.CITY && Navigator.screens.last() != Screen.OBJECT &&Navigator.screens.last() != Screen.TOUR && Navigator.screens.last() != Screen.SEARCH) {
            requireActivity().findViewById<View>(R.id.groupToolbar).show()
        }
        parentFragmentManager.popBackStack()
    }

    private fun showFragment(fm: FragmentManager = childFragmentManager, fragment: Fragment, tag: String? = null) {
        // Untagged: replaces the container content synchronously with no back stack entry. Tagged:
        // adds on top with a back stack entry named by the tag and commits later.
        if (tag == null) {
            fm.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        } else {
            fm.beginTransaction()
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }
}
