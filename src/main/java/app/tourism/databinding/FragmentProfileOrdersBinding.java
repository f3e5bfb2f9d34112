/*
 * Wraps the profile orders layout, whose only bound view is its FrameLayout root, so bind performs
 * no child lookups.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.tourism.R;

public final class FragmentProfileOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentProfileOrdersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_profile_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOrdersBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only thing rejecting a null root,
    // since casting null to FrameLayout succeeds and would produce a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentProfileOrdersBinding((FrameLayout) rootView);
  }
}
