/*
 * Gives the recommendation screen typed access to its toolbar and fragment container, with the
 * root typed as LinearLayout. The one-argument inflate delegates to the three-argument form with
 * no parent. That form always inflates detached, adds the root to parent only on request, then
 * binds. bind fails with the missing view's resource name if either child is absent.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.activity_recommendation, written in the shape of a generated one. */
public final class RecommendationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final Toolbar toolbar;

    public RecommendationBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params while leaving the adding to the code
        // below. The view returned here is therefore the layout's own root, not parent.
        View root = inflater.inflate(R.layout.activity_recommendation, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root class fails this cast even after
            // both children were found.
            return new RecommendationBinding((LinearLayout) rootView, fragmentContainerView, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
