/*
 * Gives typed access to the profile card layout: a NestedScrollView root containing an ImageView
 * and a TextView for a barcode, a TabLayout of partner filters and a RecyclerView of partners.
 * Both inflate overloads end in bind, which checks the four child ids in the order ivBarcode,
 * rvPartners, tabsPartnerFilters, tvBarcode and throws on the first absent one. The private
 * constructor is reached only after all four lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final RecyclerView rvPartners;

  @NonNull
  public final TabLayout tabsPartnerFilters;

  @NonNull
  public final TextView tvBarcode;

  private FragmentProfileCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBarcode, @NonNull RecyclerView rvPartners,
      @NonNull TabLayout tabsPartnerFilters, @NonNull TextView tvBarcode) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.rvPartners = rvPartners;
    this.tabsPartnerFilters = tabsPartnerFilters;
    this.tvBarcode = tvBarcode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no parent layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent-derived layout params while
    // leaving attachment to this method; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBarcode;
      // If the view under this id is not an ImageView, the cast on assignment throws
      // ClassCastException rather than returning null.
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.rvPartners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      id = R.id.tabsPartnerFilters;
      TabLayout tabsPartnerFilters = ViewBindings.findChildViewById(rootView, id);
      if (tabsPartnerFilters == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      // The NestedScrollView cast fails with ClassCastException if bind is handed a view whose
      // root is of another type.
      return new FragmentProfileCardBinding((NestedScrollView) rootView, ivBarcode, rvPartners,
          tabsPartnerFilters, tvBarcode);
    }
    // id holds the last identifier tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
