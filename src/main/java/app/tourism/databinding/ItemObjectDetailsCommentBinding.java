/*
 * Binds the item_object_details_comment layout: a ConstraintLayout root holding an image, a rating
 * bar and three text views, each exposed as a final field. Inflation always goes through bind,
 * which checks the children one by one and gives up at the first missing id. Callers read the
 * fields to fill in one comment entry and use getRoot as the item view.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemObjectDetailsCommentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final MaterialRatingBar rating;

    @NonNull
    public final MaterialTextView tvComment;

    @NonNull
    public final MaterialTextView tvDate;

    @NonNull
    public final MaterialTextView tvName;

    private ItemObjectDetailsCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPhoto, @NonNull MaterialRatingBar rating,
            @NonNull MaterialTextView tvComment, @NonNull MaterialTextView tvDate,
            @NonNull MaterialTextView tvName) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.rating = rating;
        this.tvComment = tvComment;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemObjectDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent: root layout params from the XML are not applied
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObjectDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so bind always receives the comment item itself;
        // attaching, if asked, is a separate addView call below.
        View root = inflater.inflate(R.layout.item_object_details_comment, parent, false);
        // A true attachToParent with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemObjectDetailsCommentBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order ivPhoto, rating, tvComment, tvDate, tvName; id is overwritten
        // before each lookup, so the exception reports the earliest absent view only.
        missingId: {
            id = R.id.ivPhoto;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.rating;
            MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.tvComment;
            MaterialTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvDate;
            MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast happens after all children are found, so a wrong root type surfaces as
            // ClassCastException only when every child exists.
            return new ItemObjectDetailsCommentBinding((ConstraintLayout) rootView, ivPhoto, rating,
                    tvComment, tvDate, tvName);
        }
        // The error message is built here, outside the labelled block, because every break lands
        // at this point with id still set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
