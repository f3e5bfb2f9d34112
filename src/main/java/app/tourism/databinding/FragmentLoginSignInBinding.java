/*
 * Wraps fragment_login_sign_in in a typed holder. inflate builds the views, and bind finds the
 * forgotten-password and sign-in buttons and then the e-mail and password fields, in that order.
 * Every field of a returned binding is non-null, because bind throws at the first ID it cannot
 * find.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_login_sign_in: the e-mail and password fields, the sign-in button and the
 * forgotten-password button.
 */
public final class FragmentLoginSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnForgot;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  private FragmentLoginSignInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnForgot, @NonNull MaterialButton btnSignIn,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by passing the call on to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, not parent, and the new root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_login_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSignInBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and lands on the throw, with id
    // holding the lookup that failed.
    missingId: {
      id = R.id.btnForgot;
      MaterialButton btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The two text fields are both TextInputEditText, so only the ID keeps etEmail and
      // etPassword apart, here and in the order of the constructor's arguments.
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      return new FragmentLoginSignInBinding((LinearLayout) rootView, btnForgot, btnSignIn, etEmail,
          etPassword);
    }
    // If btnSignIn were missing, btnForgot's lookup would already have passed, so the message
    // would name id/btnSignIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
