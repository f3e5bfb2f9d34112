/*
 * Sign-up page of the login pager: the sign-up button hands the typed name, email and password to
 * LoginViewModel, and navigation actions from the view model open screens.
 */
package app.tourism.ui.login.screens.signup

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentLoginSignUpBinding
import app.tourism.ui.login.LoginViewModel
import app.tourism.utils.NavAction
import app.tourism.utils.extensions.observeNavAction
import app.tourism.utils.extensions.text
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment : BindingFragment<FragmentLoginSignUpBinding, LoginViewModel>() {

    override val bindingInflater: (LayoutInflater) -> ViewBinding = FragmentLoginSignUpBinding::inflate
    override val viewModel: LoginViewModel by viewModel()

    override fun setupUI() {
        binding.apply {
            btnSignUp.setOnClickListener {
                // Argument order is name, email, password, each read from its field at the moment
                // of the click.
                viewModel.signUp(
                    binding.etName.text(),
                    binding.etEmail.text(),
                    binding.etPassword.text()
                )
            }
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // NavAction values other than Show are skipped.
        viewModel.navAction.observeNavAction(viewLifecycleOwner) { action ->
            (action as? NavAction.Show)?.let { showScreen(it.screen) }
        }
    }

}
