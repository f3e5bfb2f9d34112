/*
 * Gives typed access to the profile settings form: name, email and two new-password fields with
 * their TextInputLayouts and TextView headers, city and gender selectors, a photo, a download
 * image and two MaterialButtons, all inside a NestedScrollView root. inflate builds
 * R.layout.fragment_profile_settings and passes it to bind, which looks up all 21 child ids in the
 * alphabetical order of their field names and throws on the first one absent. Only when every
 * lookup succeeds does bind call the private constructor, so a returned instance has every child
 * view field non-null.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as NestedScrollView, so callers get the scroll container
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialTextView btnCity;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final MaterialTextView btnGender;

  @NonNull
  public final MaterialButton btnSaveSettings;

  /**
   * Each of the four TextInputEditText fields has a matching TextInputLayout field further down;
   * bind looks the two up by separate ids, so either can be reported missing independently of the
   * other.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etNewPasswordRepeat;

  /**
   * Six header fields and titleNewPassword share the plain TextView type, so the compiler cannot
   * catch two of them being passed to the constructor in swapped positions.
   */
  @NonNull
  public final TextView headerCity;

  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final TextView headerGender;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView headerNewPassword;

  @NonNull
  public final TextView headerNewPasswordRepeat;

  /**
   * Typed as RoundedImageView from com.makeramen.roundedimageview, so the layout must declare that
   * class under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilNewPasswordRepeat;

  @NonNull
  public final TextView titleNewPassword;

  /**
   * The argument order must match the call at the end of bind exactly; with four
   * TextInputEditText, four TextInputLayout and seven TextView parameters, a swap among same-typed
   * arguments still compiles but stores the wrong view in a field.
   */
  private FragmentProfileSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull MaterialTextView btnCity,
      @NonNull ImageView btnDownload, @NonNull MaterialTextView btnGender,
      @NonNull MaterialButton btnSaveSettings, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etNewPasswordRepeat, @NonNull TextView headerCity,
      @NonNull TextView headerEmail, @NonNull TextView headerGender, @NonNull TextView headerName,
      @NonNull TextView headerNewPassword, @NonNull TextView headerNewPasswordRepeat,
      @NonNull RoundedImageView ivPhoto, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNewPassword,
      @NonNull TextInputLayout tilNewPasswordRepeat, @NonNull TextView titleNewPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnCity = btnCity;
    this.btnDownload = btnDownload;
    this.btnGender = btnGender;
    this.btnSaveSettings = btnSaveSettings;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordRepeat = etNewPasswordRepeat;
    this.headerCity = headerCity;
    this.headerEmail = headerEmail;
    this.headerGender = headerGender;
    this.headerName = headerName;
    this.headerNewPassword = headerNewPassword;
    this.headerNewPasswordRepeat = headerNewPasswordRepeat;
    this.ivPhoto = ivPhoto;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilNewPassword = tilNewPassword;
    this.tilNewPasswordRepeat = tilNewPasswordRepeat;
    this.titleNewPassword = titleNewPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView performs the attach and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the identifier just tried; for example, if the
    // layout lacks headerGender, the eleven lookups before it succeed and the break leaves id at
    // R.id.headerGender, which the exception then names, while the remaining nine ids are never
    // looked up.
    missingId: {
      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnCity;
      MaterialTextView btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnGender;
      MaterialTextView btnGender = ViewBindings.findChildViewById(rootView, id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btnSaveSettings;
      MaterialButton btnSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSettings == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordRepeat;
      TextInputEditText etNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.headerCity;
      TextView headerCity = ViewBindings.findChildViewById(rootView, id);
      if (headerCity == null) {
        break missingId;
      }

      id = R.id.headerEmail;
      TextView headerEmail = ViewBindings.findChildViewById(rootView, id);
      if (headerEmail == null) {
        break missingId;
      }

      id = R.id.headerGender;
      TextView headerGender = ViewBindings.findChildViewById(rootView, id);
      if (headerGender == null) {
        break missingId;
      }

      id = R.id.headerName;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.headerNewPassword;
      TextView headerNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (headerNewPassword == null) {
        break missingId;
      }

      id = R.id.headerNewPasswordRepeat;
      TextView headerNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (headerNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      // The generic lookup result is cast to RoundedImageView on assignment, so a view of a
      // different class under this id throws here rather than yielding null.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPasswordRepeat;
      TextInputLayout tilNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.titleNewPassword;
      TextView titleNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (titleNewPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view's root is not a NestedScrollView.
      return new FragmentProfileSettingsBinding((NestedScrollView) rootView, btnChangePassword,
          btnCity, btnDownload, btnGender, btnSaveSettings, etEmail, etName, etNewPassword,
          etNewPasswordRepeat, headerCity, headerEmail, headerGender, headerName, headerNewPassword,
          headerNewPasswordRepeat, ivPhoto, tilEmail, tilName, tilNewPassword, tilNewPasswordRepeat,
          titleNewPassword);
    }
    // getResourceName gives the package-qualified name for id, so the message identifies the
    // absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
