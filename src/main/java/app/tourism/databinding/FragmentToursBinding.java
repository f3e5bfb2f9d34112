/*
 * Finds and holds the nine child views of the fragment_tours layout, whose root must be a
 * FrameLayout. The inflate methods create the view and pass it to bind. bind looks up each child
 * by id and builds the object only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first id that found nothing.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentToursBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field types drive the lookup casts: btnFilter must be a LinearLayout and btnSort a
   * MaterialTextView (or subclasses). A view of another class under either id makes bind fail with
   * a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final MaterialTextView btnSort;

  /**
   * A FrameLayout child found by its own id lookup in bind. It is a separate field from the
   * private root that getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvTours;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final SwipeRefreshLayout swipeRefresher;

  @NonNull
  public final TextInputLayout tilSearch;

  private FragmentToursBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnFilter,
      @NonNull MaterialTextView btnSort, @NonNull FrameLayout container,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerView rvFilters,
      @NonNull RecyclerView rvTours, @NonNull RecyclerView rvTypes,
      @NonNull SwipeRefreshLayout swipeRefresher, @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.container = container;
    this.etSearch = etSearch;
    this.rvFilters = rvFilters;
    this.rvTours = rvTours;
    this.rvTypes = rvTypes;
    this.swipeRefresher = swipeRefresher;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built for the root view yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, before bind, so a bind
    // failure leaves the inflated view already inside the parent. attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in alphabetical field order and stops at the first one that finds
   * nothing. The root is cast to FrameLayout only after every child was found.
   */
  @NonNull
  public static FragmentToursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSort;
      MaterialTextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvTours;
      RecyclerView rvTours = ViewBindings.findChildViewById(rootView, id);
      if (rvTours == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.swipeRefresher;
      SwipeRefreshLayout swipeRefresher = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresher == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // Three RecyclerView parameters sit next to each other, so swapping rvFilters, rvTours or
      // rvTypes would compile and silently bind the wrong list.
      return new FragmentToursBinding((FrameLayout) rootView, btnFilter, btnSort, container,
          etSearch, rvFilters, rvTours, rvTypes, swipeRefresher, tilSearch);
    }
    // For example, if rvTypes is absent, id still holds R.id.rvTypes and the message ends in
    // id/rvTypes. tilSearch is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
