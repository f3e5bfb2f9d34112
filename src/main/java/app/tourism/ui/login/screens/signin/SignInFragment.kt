/*
 * Sign-in page of the login pager: its buttons send the typed email and password, or a
 * forgot-password request, to LoginViewModel, and it follows the view model's navigation actions
 * and forgot-password dialog flag.
 */
package app.tourism.ui.login.screens.signin

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentLoginSignInBinding
import app.tourism.ui.login.LoginViewModel
import app.tourism.utils.NavAction
import app.tourism.utils.extensions.observeNavAction
import app.tourism.utils.extensions.showDialogForgotPassword
import app.tourism.utils.extensions.text
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInFragment : BindingFragment<FragmentLoginSignInBinding, LoginViewModel>() {

    override val bindingInflater: (LayoutInflater) -> ViewBinding = FragmentLoginSignInBinding::inflate
    override val viewModel: LoginViewModel by viewModel()

    private var forgotPasswordDialog: MaterialDialog? = null

    override fun setupUI() {
        binding.apply {
            // Only asks the view model; the dialog opens when shownForgotPasswordDialog emits
            // true.
            btnForgot.setOnClickListener { viewModel.forgotPassword() }
            btnSignIn.setOnClickListener {
                viewModel.signIn(
                    binding.etEmail.text(),
                    binding.etPassword.text()
                )
            }
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Only Show actions open a screen; any other NavAction is ignored here.
        viewModel.navAction.observeNavAction(viewLifecycleOwner) { action ->
            (action as? NavAction.Show)?.let { showScreen(it.screen) }
        }

        viewModel.shownForgotPasswordDialog.observe(this) { isShown ->
            if (isShown) {
                // The dialog is prefilled with the email typed when the flag turns true, and its
                // send action calls sendEmail; the reference is kept so a later false can dismiss
                // it.
                forgotPasswordDialog = context?.showDialogForgotPassword(
                    email = binding.etEmail.text(),
                    listenerSendEmail = viewModel::sendEmail
                )
            } else forgotPasswordDialog?.dismiss()
        }
    }
}
