/*
 * Binds the home screen layout to its EpoxyRecyclerView and Toolbar under a ConstraintLayout root.
 * The inflate overloads produce a root view and pass it to bind. bind finds recycler_view, then
 * toolbar, and throws naming whichever is missing first.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.fragment_home, written in the shape of a generated one. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root is not attached and gets no layout params from a
        // container until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the explicit addView below is the only attach
        // step. That step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both views were missing, the message would name recycler_view, since it is looked
            // up first.
            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Unlike the lookups, this cast fails with ClassCastException, not the missing-view
            // message, when the root is not a ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
