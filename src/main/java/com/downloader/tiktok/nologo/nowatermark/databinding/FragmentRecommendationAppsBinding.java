/*
 * Binds a layout whose root view is itself the EpoxyRecyclerView, so the binding holds that one
 * view under two names. Both inflate overloads reach bind. bind does no id lookups at all and
 * therefore never throws the missing-view error.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.fragment_recommendation_apps, written in the shape of a generated one. */
public final class FragmentRecommendationAppsBinding implements ViewBinding {
    @NonNull
    private final EpoxyRecyclerView rootView;

    /**
     * This is the same object as rootView, exposed so callers can use the recycler by name.
     */
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FragmentRecommendationAppsBinding(@NonNull EpoxyRecyclerView rootView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public EpoxyRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendationAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendationAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching; addView below attaches only on request, and
        // needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_recommendation_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendationAppsBinding bind(@NonNull View rootView) {
        // This cast is the only check: a root of any other type throws ClassCastException.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
        return new FragmentRecommendationAppsBinding((EpoxyRecyclerView) rootView, recyclerView);
    }
}
