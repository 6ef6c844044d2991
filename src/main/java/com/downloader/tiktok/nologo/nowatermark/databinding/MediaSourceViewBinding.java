/*
 * Binds the icon and label of the media source layout. inflate adds the layout's views into the
 * given parent and binds that parent, so the binding's root is the parent. bind requires both ids
 * and otherwise throws, naming the missing one.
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

/** View binding of R.layout.media_source_view, written in the shape of a generated one. */
public final class MediaSourceViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public MediaSourceViewBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSourceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, and bind then searches parent, so the
        // returned view is ignored.
        inflater.inflate(R.layout.media_source_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MediaSourceViewBinding bind(@NonNull View rootView) {
        int id;
        // icon is checked first and text second, so if both are missing the message names icon.
        // The casts also require an ImageView and a TextView respectively.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new MediaSourceViewBinding(rootView, icon, text);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
