/*
 * Binds a layout made of a single EpoxyRecyclerView, exposed both through getRoot and as recycler.
 * The inflate overloads produce that root and pass it to bind. bind casts the root rather than
 * searching for children, so no missing-view exception can arise.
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

/** View binding of R.layout.fragment_recommendation_videos, written in the shape of a generated one. */
public final class FragmentRecommendationVideosBinding implements ViewBinding {
    @NonNull
    private final EpoxyRecyclerView rootView;

    /**
     * Refers to the root itself; there is no separate child with its own id.
     */
    @NonNull
    public final EpoxyRecyclerView recycler;

    public FragmentRecommendationVideosBinding(@NonNull EpoxyRecyclerView rootView, @NonNull EpoxyRecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public EpoxyRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendationVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendationVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_recommendation_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendationVideosBinding bind(@NonNull View rootView) {
        // Casting is the only validation: if the layout's top view is not an EpoxyRecyclerView,
        // this throws ClassCastException.
        EpoxyRecyclerView recycler = (EpoxyRecyclerView) rootView;
        return new FragmentRecommendationVideosBinding((EpoxyRecyclerView) rootView, recycler);
    }
}
