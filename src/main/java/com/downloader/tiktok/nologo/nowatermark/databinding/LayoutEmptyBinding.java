/*
 * Wraps the empty-state layout, whose root view is itself the only view exposed. The inflate
 * overloads create the tree, and bind does no child lookup. bind therefore never throws for a
 * missing id; it only casts.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.layout_empty, written in the shape of a generated one. */
public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout empty;

    public LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty) {
        this.rootView = rootView;
        this.empty = empty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attach stays false here. addView below runs
        // when the caller asks for it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // empty and rootView are the same LinearLayout object, because the layout has no required
        // child. A root of any other type fails this cast with a ClassCastException.
        LinearLayout empty = (LinearLayout) rootView;
        return new LayoutEmptyBinding((LinearLayout) rootView, empty);
    }
}
