/*
 * Holds typed references to the root and the two required children of the main screen layout.
 * inflate builds the layout, optionally adds it to a parent, then hands it to bind. bind looks up
 * each child by id and throws if any is absent, so a finished instance never holds a null view.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of R.layout.activity_main, written in the shape of a generated one. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor only stores the views; bind is what ensures none of them is null.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.navView = navView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the root take layout params from parent without
        // being added yet; the add happens below only when asked for.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, even though it is marked
            // @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break leaves it naming the first child that was
        // missing.
        missingId: {
            id = R.id.nav_view;
            BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, navView, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
