/*
 * Holds typed references to the media viewer layout's root and its tab indicator, toolbar and
 * pager. inflate builds the layout, optionally adds it to a parent, then calls bind. bind finds
 * each child under the root by id, casts it to its field type, and throws on the first one it
 * cannot find. Callers then reach views through the public fields and the root through getRoot.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of R.layout.activity_media_viewer, written in the shape of a generated one. */
public final class ActivityMediaViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabIndicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor trusts its arguments; only bind checks that every view was found.
     */
    public ActivityMediaViewerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabIndicator, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here, so the inflater never attaches; the explicit
        // addView below is the only attach path.
        View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
        int id;
        // Children are looked up in the order tab_indicator, toolbar, view_pager; the first one
        // missing ends the search, so only that one is reported even if later ones are absent too.
        missingId: {
            id = R.id.tab_indicator;
            TabLayout tabIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMediaViewerBinding((LinearLayout) rootView, tabIndicator, toolbar, viewPager);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException with the resource name, not an empty binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
