package app.tourism.ui.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tourism.base.BindingFragment
import app.tourism.ui.login.LoginViewModel
import app.tourism.ui.login.screens.signin.SignInFragment
import app.tourism.ui.login.screens.signup.SignUpFragment

class LoginPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Page order follows this list: position 0 is sign-in, position 1 is sign-up, and the page
     * count comes from its size. Each page asked for is a new fragment.
     */
    private val screens: List<() -> BindingFragment<*, LoginViewModel>> = listOf(
        ::SignInFragment,
        ::SignUpFragment
    )

    override fun getItemCount() = screens.size
    override fun createFragment(position: Int): Fragment = screens[position]()
}
