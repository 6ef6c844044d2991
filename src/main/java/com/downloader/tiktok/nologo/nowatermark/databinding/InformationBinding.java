/*
 * Binds the icon and text of the information item layout. inflate places the layout's views into
 * the given parent and binds the parent, so the binding's root is that parent and its subtree is
 * searched for both ids. bind throws a NullPointerException naming the first id it cannot find.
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

/** View binding of R.layout.information_item_view, written in the shape of a generated one. */
public final class InformationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView content;

    public InformationBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView content) {
        this.rootView = rootView;
        this.icon = icon;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InformationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent. The returned view is ignored because bind
        // is then given parent directly.
        inflater.inflate(R.layout.information_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static InformationBinding bind(@NonNull View rootView) {
        int id;
        // icon is looked up before content. If both are absent, only icon is reported, since the
        // break happens on the first miss.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new InformationBinding(rootView, icon, content);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
