/*
 * Shows a two-tab sign-in screen: LoginPagerAdapter supplies the pages, TabLayoutMediator labels
 * the tabs by position, and the back button closes the screen. The activity toolbar is hidden once
 * the view exists, and setupUI() wires the click handler, the pager and the tabs.
 */
package app.tourism.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.tourism.R
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentLoginBinding
import app.tourism.ui.login.adapter.LoginPagerAdapter
import app.tourism.utils.extensions.hide
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BindingFragment<FragmentLoginBinding, LoginViewModel>() {

    override val viewModel: LoginViewModel by viewModel()

    override val bindingInflater: (LayoutInflater) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the activity's shared toolbar group while this screen is visible; closeScreen()
        // shows it again when the screen left on top has it.
        requireActivity().findViewById<View>(R.id.groupToolbar).hide()
    }

    override fun setupUI() {
        super.setupUI()

        binding.btnBack.setOnClickListener {
            closeScreen()
        }

        // Passing childFragmentManager and this fragment's lifecycle nests the page fragments
        // under this one, so they are managed along with it.
        binding.pager.adapter = LoginPagerAdapter(childFragmentManager, lifecycle)

        // attach() builds the tabs from the adapter and keeps them in sync with the pager; any
        // position beyond 1 would get a tab with no label.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            when(position) {
                0 -> {
                    tab.text = "Войти в аккаунт"
                }
                1 -> {
                    tab.text = "Создать новый"
                }
            }
        }.attach()
    }

}
