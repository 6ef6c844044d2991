/*
 * Binds the title and the view-more text of a recommendation section header. inflate places the
 * layout into the given parent and binds against the parent. bind returns a holder only when both
 * views are found and otherwise throws, naming the missing id.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.recommendation_header_item_view, written in the shape of a generated one. */
public final class RecommendationHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewMore;

    public RecommendationHeaderBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView viewMore) {
        this.rootView = rootView;
        this.title = title;
        this.viewMore = viewMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This overload attaches the views to parent at once and returns parent, so the binding's
        // root is the parent.
        inflater.inflate(R.layout.recommendation_header_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static RecommendationHeaderBinding bind(@NonNull View rootView) {
        // title is looked up first; if it is absent, the error names title even when view_more is
        // also absent.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_more;
            TextView viewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewMore == null) {
                break missingId;
            }

            return new RecommendationHeaderBinding(rootView, title, viewMore);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
