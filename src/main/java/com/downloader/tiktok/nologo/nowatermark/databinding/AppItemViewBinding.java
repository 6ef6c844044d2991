/*
 * Holds typed references to the app row's star image, icon and title. Unlike the other bindings,
 * inflate puts the layout's views straight into the given parent and binds that parent, so the
 * parent itself becomes the root. bind throws naming the first required child it cannot find.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of R.layout.app_item_view, written in the shape of a generated one. */
public final class AppItemViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent inflate or bind receives, not a
     * view of this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView btnStar5;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView title;

    public AppItemViewBinding(@NonNull View rootView, @NonNull ImageView btnStar5, @NonNull ShapeableImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnStar5 = btnStar5;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This two-argument inflate adds the inflated views to parent at once, so parent must be
        // non-null and there is no option to skip attaching.
        inflater.inflate(R.layout.app_item_view, parent);
        // Binding parent means getRoot returns the caller's view; the views are searched for under
        // parent, which includes any views it already held.
        return bind(parent);
    }

    @NonNull
    public static AppItemViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is btnStar5, icon, title; id keeps the last id tried, so a break
        // reports the first one missing.
        missingId: {
            id = R.id.btnStar5;
            ImageView btnStar5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStar5 == null) {
                break missingId;
            }

            id = R.id.icon;
            // Needs a ShapeableImageView; a plain ImageView with this id throws
            // ClassCastException.
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No cast on the root: any view that holds the three children can be bound.
            return new AppItemViewBinding(rootView, btnStar5, icon, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
