/*
 * Binds the search screen layout: a LinearLayout root holding a MaterialButton, a TabLayout, a
 * TextView and a FrameLayout container. inflate creates R.layout.fragment_search without
 * attaching, optionally adds it to the parent, then passes it to bind, which resolves the four
 * children in order and throws on the first absent one.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Resolved by R.id.container, an id FragmentObjectsBinding also looks up in its own layout; each
   * bind searches only under the root it is given, so the two bindings never pick up each other's
   * container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvSearch;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull FrameLayout container, @NonNull TabLayout tabs, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.tabs = tabs;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent-derived layout params while addView below does the
    // attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnBack, container, tabs, tvSearch; if only tvSearch is absent, the first three
    // succeed and id still equals R.id.tvSearch when the break reaches the throw.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind does not have a LinearLayout root.
      return new FragmentSearchBinding((LinearLayout) rootView, btnBack, container, tabs, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
