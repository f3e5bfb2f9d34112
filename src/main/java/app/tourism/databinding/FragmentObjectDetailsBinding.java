/*
 * Gives typed access to the twenty-six required views of the fragment_object_details layout. These
 * include buttons, grouping containers, a pager with its indicator, a map view, two rating bars, a
 * comment list and the text fields. Both inflate overloads inflate the layout and pass the root to
 * bind, which callers can also use on a root they inflated elsewhere. bind looks up every id in a
 * fixed order and throws a NullPointerException naming the first absent one. Otherwise it hands
 * all views, in parameter order, to the private constructor. The binding then holds only final
 * references into that one view tree.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class FragmentObjectDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddComment;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Unlike btnAddComment, btnBack and btnShowDescription, which are MaterialButtons, this one is
   * an AppCompatImageView. The layout must use a compatible class for this id.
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
  public final FrameLayout groupImages;

  @NonNull
  public final LinearLayout groupInfoTexts;

  @NonNull
  public final ConstraintLayout groupMap;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Typed as the project's AppMapView, so the view with this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppMapView mapView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * rating and rating2 are separate ids. Each must exist in the layout, and each field refers only
   * to its own bar.
   */
  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final MaterialRatingBar rating2;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvCity;

  /**
   * tvCommentsCount and tvCommentsCount2 are distinct required views. Missing either one makes
   * bind throw.
   */
  @NonNull
  public final MaterialTextView tvCommentsCount;

  @NonNull
  public final MaterialTextView tvCommentsCount2;

  @NonNull
  public final MaterialTextView tvDetailText;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvPreviewText;

  /**
   * All twenty-six views arrive positionally. Many share a type, such as the nine
   * MaterialTextViews, so a swapped argument would still compile but bind a field to the wrong
   * view.
   */
  private FragmentObjectDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddComment, @NonNull MaterialButton btnBack,
      @NonNull AppCompatImageView btnFavorite, @NonNull MaterialButton btnShowDescription,
      @NonNull MaterialCardView cardMap, @NonNull NestedScrollView contentView,
      @NonNull LinearLayout groupComments, @NonNull LinearLayout groupDescription,
      @NonNull FrameLayout groupImages, @NonNull LinearLayout groupInfoTexts,
      @NonNull ConstraintLayout groupMap, @NonNull ScrollingPagerIndicator indicator,
      @NonNull AppMapView mapView, @NonNull ViewPager2 pager, @NonNull MaterialRatingBar rating,
      @NonNull MaterialRatingBar rating2, @NonNull RecyclerView rvComments,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvCity,
      @NonNull MaterialTextView tvCommentsCount, @NonNull MaterialTextView tvCommentsCount2,
      @NonNull MaterialTextView tvDetailText, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPhone,
      @NonNull MaterialTextView tvPreviewText) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnShowDescription = btnShowDescription;
    this.cardMap = cardMap;
    this.contentView = contentView;
    this.groupComments = groupComments;
    this.groupDescription = groupDescription;
    this.groupImages = groupImages;
    this.groupInfoTexts = groupInfoTexts;
    this.groupMap = groupMap;
    this.indicator = indicator;
    this.mapView = mapView;
    this.pager = pager;
    this.rating = rating;
    this.rating2 = rating2;
    this.rvComments = rvComments;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCommentsCount2 = tvCommentsCount2;
    this.tvDetailText = tvDetailText;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPreviewText = tvPreviewText;
  }

  /**
   * Covariant override of the interface's View return. Callers get the FrameLayout without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and attachToParent false. The
   * root gets no container layout params.
   */
  @NonNull
  public static FragmentObjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so root is the layout's own top view and can go
    // straight to bind. parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_object_details, parent, false);
    // Attaching is a separate step so that bind always receives the layout root. parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentObjectDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break leaves id naming the first missing view. The order
    // of these steps decides which view is reported when several are absent.
    missingId: {
      id = R.id.btnAddComment;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment. A
      // wrongly typed view throws ClassCastException here rather than reaching the null check.
      MaterialButton btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      FrameLayout groupImages = ViewBindings.findChildViewById(rootView, id);
      if (groupImages == null) {
        break missingId;
      }

      id = R.id.groupInfoTexts;
      LinearLayout groupInfoTexts = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTexts == null) {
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
      // The declared type AppMapView is checked at this assignment, so the layout must provide
      // that class under R.id.mapView.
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
      // rating is looked up before rating2. If both are absent, the message names rating.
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

      id = R.id.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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
      // Found independently of tvCommentsCount above. A layout having only one of the two still
      // fails here.
      MaterialTextView tvCommentsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount2 == null) {
        break missingId;
      }

      id = R.id.tvDetailText;
      MaterialTextView tvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailText == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPreviewText;
      // Last lookup. Passing this check means all twenty-six views were found.
      MaterialTextView tvPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewText == null) {
        break missingId;
      }

      // Reached only when nothing was missing. The FrameLayout cast throws ClassCastException if
      // the root is another class.
      return new FragmentObjectDetailsBinding((FrameLayout) rootView, btnAddComment, btnBack,
          btnFavorite, btnShowDescription, cardMap, contentView, groupComments, groupDescription,
          groupImages, groupInfoTexts, groupMap, indicator, mapView, pager, rating, rating2,
          rvComments, tvAddress, tvCity, tvCommentsCount, tvCommentsCount2, tvDetailText, tvEmail,
          tvName, tvPhone, tvPreviewText);
    }
    // id holds the value assigned just before the failed search. For example, if only tvPhone is
    // absent, getResourceName returns the readable name for R.id.tvPhone. The local may reuse the
    // label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absence with a NullPointerException carrying the resource name, so a caller can
    // tell which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
