/*
 * Gives typed access to the two lists and their two title texts in the fragment_menu layout. The
 * inflate overloads inflate the layout and pass its root to bind, which checks that all four views
 * exist before building the binding. The first absent view, in lookup order, is reported through a
 * NullPointerException naming its resource.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvObjects;

  @NonNull
  public final RecyclerView rvTours;

  @NonNull
  public final TextView tvObjectsTitle;

  @NonNull
  public final TextView tvToursTitle;

  /**
   * rvObjects and rvTours share a type, as do the two titles, so only argument order keeps each
   * field on the view with the matching id.
   */
  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvObjects,
      @NonNull RecyclerView rvTours, @NonNull TextView tvObjectsTitle,
      @NonNull TextView tvToursTitle) {
    this.rootView = rootView;
    this.rvObjects = rvObjects;
    this.rvTours = rvTours;
    this.tvObjectsTitle = tvObjectsTitle;
    this.tvToursTitle = tvToursTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached. When attachToParent is true, it is then added to
   * parent, which must be non-null in that case.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that was missing. If
    // rvObjects is present but rvTours is absent, id is R.id.rvTours.
    missingId: {
      id = R.id.rvObjects;
      RecyclerView rvObjects = ViewBindings.findChildViewById(rootView, id);
      if (rvObjects == null) {
        break missingId;
      }

      id = R.id.rvTours;
      RecyclerView rvTours = ViewBindings.findChildViewById(rootView, id);
      if (rvTours == null) {
        break missingId;
      }

      id = R.id.tvObjectsTitle;
      TextView tvObjectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectsTitle == null) {
        break missingId;
      }

      id = R.id.tvToursTitle;
      TextView tvToursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToursTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentMenuBinding((LinearLayout) rootView, rvObjects, rvTours, tvObjectsTitle,
          tvToursTitle);
    }
    // The label and this local share the name missingId without conflict, since Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
