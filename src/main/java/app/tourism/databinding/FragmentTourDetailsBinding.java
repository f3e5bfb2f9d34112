/*
 * Finds and holds the views of the fragment_tour_details layout as typed final fields, and the
 * root of that layout must be a FrameLayout. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated root to bind. Both routes end in bind, which looks
 * up each child by id and calls the private constructor only after every lookup has returned a
 * view. If any child cannot be found, bind throws a NullPointerException naming that id, so no
 * partly filled binding is ever returned. All fields are final, so a binding keeps pointing at the
 * same view instances for its whole life.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.tourism.R;
import app.tourism.utils.view.AppMapView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Every field is non-null by construction. The constructor is private, and its only caller is
 * bind, which reaches it only after all 25 child lookups have succeeded.
 */
public final class FragmentTourDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed FrameLayout because bind casts the
   * view it was given to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the descendant whose resource id has the same name as the field. The
   * field's declared type is the type the lookup result is cast to, so a view of another class
   * under that id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnAddComment;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnBuy2;

  /**
   * Unlike the btn fields typed MaterialButton, this one is an AppCompatImageView. The view under
   * this id in the layout must therefore be an image view for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final MaterialButton btnShowDescription;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final LinearLayout groupComments;

  @NonNull
  public final LinearLayout groupDescription;

  @NonNull
  public final RelativeLayout groupImages;

  @NonNull
  public final ConstraintLayout groupMap;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Typed as the app's own AppMapView, so the layout must declare that class or a subclass under
   * this id.
   */
  @NonNull
  public final AppMapView mapView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final MaterialRatingBar rating2;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final MaterialTextView tvCity;

  @NonNull
  public final MaterialTextView tvCommentsCount;

  @NonNull
  public final MaterialTextView tvCommentsCount2;

  @NonNull
  public final MaterialTextView tvDetailText;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  /**
   * Only stores the references it is given and neither checks nor changes any view. The null
   * checks have already happened in bind.
   */
  private FragmentTourDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddComment, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnBuy, @NonNull MaterialButton btnBuy2,
      @NonNull AppCompatImageView btnFavorite, @NonNull MaterialButton btnShowDescription,
      @NonNull MaterialCardView cardMap, @NonNull NestedScrollView contentView,
      @NonNull LinearLayout groupComments, @NonNull LinearLayout groupDescription,
      @NonNull RelativeLayout groupImages, @NonNull ConstraintLayout groupMap,
      @NonNull ScrollingPagerIndicator indicator, @NonNull AppMapView mapView,
      @NonNull ViewPager2 pager, @NonNull MaterialRatingBar rating,
      @NonNull MaterialRatingBar rating2, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvRoutes, @NonNull MaterialTextView tvCity,
      @NonNull MaterialTextView tvCommentsCount, @NonNull MaterialTextView tvCommentsCount2,
      @NonNull MaterialTextView tvDetailText, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvPrice) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnBuy2 = btnBuy2;
    this.btnFavorite = btnFavorite;
    this.btnShowDescription = btnShowDescription;
    this.cardMap = cardMap;
    this.contentView = contentView;
    this.groupComments = groupComments;
    this.groupDescription = groupDescription;
    this.groupImages = groupImages;
    this.groupMap = groupMap;
    this.indicator = indicator;
    this.mapView = mapView;
    this.pager = pager;
    this.rating = rating;
    this.rating2 = rating2;
    this.rvComments = rvComments;
    this.rvRoutes = rvRoutes;
    this.tvCity = tvCity;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCommentsCount2 = tvCommentsCount2;
    this.tvDetailText = tvDetailText;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the same FrameLayout that bind received, so anything done through it acts on the live
   * view hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. With no parent, LayoutInflater does not build layout params for the root
   * view, so the root tag's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static FragmentTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false. The parent serves only to create the root's layout
   * params, and attaching is then done by hand. Calling this with attachToParent true and a null
   * parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static FragmentTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tour_details, parent, false);
    // The view is added to the parent before bind runs. If bind then throws, the inflated view
    // stays inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one made by inflate. The lookups run in alphabetical field order
   * and stop at the first one that finds nothing. The cast of the root to FrameLayout comes last.
   * A wrong root type with all children present therefore fails with a ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public static FragmentTourDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump to the error path with a single break. The
    // block's last statement is a return, so control only reaches the code after the block through
    // a break.
    missingId: {
      // Setting id before each lookup is what lets the error path report the right name. When a
      // break happens, id still holds the value assigned just above the lookup that failed.
      id = R.id.btnAddComment;
      // findChildViewById is generic, so assigning its result to MaterialButton inserts a cast. A
      // null result means no view below the root carries this id.
      MaterialButton btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnBuy2;
      MaterialButton btnBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy2 == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnShowDescription;
      MaterialButton btnShowDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDescription == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.groupComments;
      LinearLayout groupComments = ViewBindings.findChildViewById(rootView, id);
      if (groupComments == null) {
        break missingId;
      }

      id = R.id.groupDescription;
      LinearLayout groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.groupImages;
      RelativeLayout groupImages = ViewBindings.findChildViewById(rootView, id);
      if (groupImages == null) {
        break missingId;
      }

      id = R.id.groupMap;
      ConstraintLayout groupMap = ViewBindings.findChildViewById(rootView, id);
      if (groupMap == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating2;
      MaterialRatingBar rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvRoutes;
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.tvCity;
      MaterialTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      MaterialTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount2;
      MaterialTextView tvCommentsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount2 == null) {
        break missingId;
      }

      id = R.id.tvDetailText;
      MaterialTextView tvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailText == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly. Several parameters share a type (five MaterialButtons, seven
      // MaterialTextViews), so swapping two of them would still compile but would put the wrong
      // view in a field.
      return new FragmentTourDetailsBinding((FrameLayout) rootView, btnAddComment, btnBack, btnBuy,
          btnBuy2, btnFavorite, btnShowDescription, cardMap, contentView, groupComments,
          groupDescription, groupImages, groupMap, indicator, mapView, pager, rating, rating2,
          rvComments, rvRoutes, tvCity, tvCommentsCount, tvCommentsCount2, tvDetailText, tvName,
          tvPrice);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name, so the message names the view. For example, a missing tvPrice gives a message ending
    // in id/tvPrice. If both tvName and tvPrice are absent, only tvName is reported, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
