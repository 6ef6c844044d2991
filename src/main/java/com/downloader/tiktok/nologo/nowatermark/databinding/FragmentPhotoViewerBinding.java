/*
 * Binds the photo viewer layout, whose only required child is the ImageView photo_view inside a
 * ConstraintLayout root. Each inflate path hands its root to bind. bind throws a
 * NullPointerException naming photo_view if that view is absent.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.fragment_photo_viewer, written in the shape of a generated one. */
public final class FragmentPhotoViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView photoView;

    public FragmentPhotoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attachment depends on attachToParent. A null
        // parent with a true flag fails at addView.
        View root = inflater.inflate(R.layout.fragment_photo_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, this id is the only one the error message can ever name.
            id = R.id.photo_view;
            ImageView photoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // photoView is typed as ImageView, so any ImageView subclass carrying this id passes
            // the cast.
            return new FragmentPhotoViewerBinding((ConstraintLayout) rootView, photoView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
