/*
 * Wraps R.layout.fragment_filter in a typed holder for the filter screens. inflate creates the
 * tree, and bind fetches the close and save buttons, the progress bar and the city, rating and
 * type lists in that order; the private constructor then stores them. bind either fills all six
 * fields or throws, so no field of a returned binding is null.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the six views of R.layout.fragment_filter that have an ID. The objects filter and the
 * tours filter share this layout.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvRatings;

  @NonNull
  public final RecyclerView rvTypes;

  /**
   * The three RecyclerViews share a type, so the order of bind's arguments must match this one.
   */
  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnSave, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvCities, @NonNull RecyclerView rvRatings,
      @NonNull RecyclerView rvTypes) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.progress = progress;
    this.rvCities = rvCities;
    this.rvRatings = rvRatings;
    this.rvTypes = rvTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the filter layout's root; it is added to parent
    // afterwards only when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a break reports the first missing one.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic and its result is cast to the declared variable type, so a
      // view with this ID but of another class throws ClassCastException rather than breaking.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvCities;
      // The three RecyclerView lookups differ only by ID; swapping two IDs here would still
      // compile but would bind the wrong list.
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rvRatings;
      RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentFilterBinding((LinearLayout) rootView, btnClose, btnSave, progress,
          rvCities, rvRatings, rvTypes);
    }
    // For example, a layout lacking rvRatings yields a message ending in id/rvRatings, since the
    // earlier lookups succeeded and moved id past them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
