/*
 * Gives typed access to the views of the fragment_main layout, so callers need no findViewById
 * calls of their own. Either inflate overload inflates the layout and passes its root to bind.
 * Callers can also call bind directly on a root they inflated themselves. bind looks up all eight
 * required child views, throws if any is absent, and hands the found views to the private
 * constructor. An instance holds nothing but these final references.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMenuHome;

  @NonNull
  public final ImageView btnMenuMap;

  @NonNull
  public final ImageView btnMenuObjects;

  @NonNull
  public final ImageView btnMenuTours;

  @NonNull
  public final AppCompatImageView btnProfile;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LinearLayout groupToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the fields need no
   * checks here.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMenuHome,
      @NonNull ImageView btnMenuMap, @NonNull ImageView btnMenuObjects,
      @NonNull ImageView btnMenuTours, @NonNull AppCompatImageView btnProfile,
      @NonNull FragmentContainerView container, @NonNull LinearLayout groupToolbar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnMenuHome = btnMenuHome;
    this.btnMenuMap = btnMenuMap;
    this.btnMenuObjects = btnMenuObjects;
    this.btnMenuTours = btnMenuTours;
    this.btnProfile = btnProfile;
    this.container = container;
    this.groupToolbar = groupToolbar;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, the class that bind casts the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing view
    // in this order. For example, if btnMenuHome is found but btnMenuMap is not, id holds
    // R.id.btnMenuMap.
    missingId: {
      id = R.id.btnMenuHome;
      ImageView btnMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHome == null) {
        break missingId;
      }

      id = R.id.btnMenuMap;
      ImageView btnMenuMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMap == null) {
        break missingId;
      }

      id = R.id.btnMenuObjects;
      ImageView btnMenuObjects = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuObjects == null) {
        break missingId;
      }

      id = R.id.btnMenuTours;
      ImageView btnMenuTours = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuTours == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      AppCompatImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.groupToolbar;
      LinearLayout groupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (groupToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, btnMenuHome, btnMenuMap,
          btnMenuObjects, btnMenuTours, btnProfile, container, groupToolbar, toolbar);
    }
    // The label and this String share a name, which Java allows because labels have their own
    // namespace. getResourceName turns the int into a readable package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
