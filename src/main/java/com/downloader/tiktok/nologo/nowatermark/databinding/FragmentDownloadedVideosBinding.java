/*
 * Binds the downloaded-videos screen: a Toolbar, a loading ProgressBar, an EpoxyRecyclerView, and
 * an included empty-state view wrapped in its own LayoutEmptyBinding. Both inflate overloads end
 * in bind. bind resolves the empty include first, then the other three views, and throws naming
 * the first missing id.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.fragment_downloaded_videos, written in the shape of a generated one. */
public final class FragmentDownloadedVideosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding object, not a view, built from the view found under R.id.empty.
     */
    @NonNull
    public final LayoutEmptyBinding empty;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentDownloadedVideosBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutEmptyBinding empty, @NonNull ProgressBar loading, @NonNull EpoxyRecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.empty = empty;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadedVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params match parent. addView then
        // attaches only when asked.
        View root = inflater.inflate(R.layout.fragment_downloaded_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadedVideosBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty;
            // Only the include's top view is looked up here, as a plain View. Its children are
            // left to LayoutEmptyBinding.bind.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // This nested bind runs before loading, recycler_view and toolbar are checked. Any
            // exception it throws passes straight out of this method, without the id-based message
            // below.
            LayoutEmptyBinding empty = LayoutEmptyBinding.bind(emptyView);

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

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

            // The root is cast to ConstraintLayout here, after all lookups, so a wrongly typed
            // root fails only once every child was found.
            return new FragmentDownloadedVideosBinding((ConstraintLayout) rootView, empty, loading, recyclerView, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
