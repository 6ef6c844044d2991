/*
 * Binds the recommendation app item's name text and icon for a list row. bind requires both views
 * under the root and otherwise throws, naming the first one it could not find. inflate loads the
 * layout into a parent and binds against that parent.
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
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of R.layout.recommendation_app_item_view, written in the shape of a generated one. */
public final class RecommendationAppItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Bound from R.id.app_name, not from an id called title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView icon;

    public RecommendationAppItemBinding(@NonNull View rootView, @NonNull TextView title, @NonNull ShapeableImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationAppItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.recommendation_app_item_view, parent);
        // bind receives parent here, so getRoot returns the parent rather than the item layout.
        return bind(parent);
    }

    @NonNull
    public static RecommendationAppItemBinding bind(@NonNull View rootView) {
        // Lookups run in field order, app_name then icon. If both are absent the error names
        // app_name, since the block is left at the first failure.
        int id;
        missingId: {
            id = R.id.app_name;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new RecommendationAppItemBinding(rootView, title, icon);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
