/*
 * Binds the item_sort_by layout: a LinearLayout root containing a dot image, a padding view and a
 * title. inflate creates the tree and passes it to bind, which checks the three children in order
 * and throws on the first one missing. Callers read the fields to show one sort option and use
 * getRoot as the item view.
 */
package app.tourism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tourism.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSortByBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dot;

    /**
     * Typed as plain View, so any view class with the padding id satisfies the lookup; only its
     * presence is required.
     */
    @NonNull
    public final View padding;

    @NonNull
    public final MaterialTextView title;

    private ItemSortByBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot,
            @NonNull View padding, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.dot = dot;
        this.padding = padding;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's XML layout params are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the LinearLayout item, so bind never searches
        // the parent; attaching, if asked, is done separately below.
        View root = inflater.inflate(R.layout.item_sort_by, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortByBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order dot, padding, title; with dot present but padding and title
        // absent, id is left at padding and that id is reported.
        missingId: {
            id = R.id.dot;
            ImageView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.padding;
            View padding = ViewBindings.findChildViewById(rootView, id);
            if (padding == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all three lookups, so a wrong root type shows up
            // as ClassCastException only when every child was found.
            return new ItemSortByBinding((LinearLayout) rootView, dot, padding, title);
        }
        // Converts the id that broke the block into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
