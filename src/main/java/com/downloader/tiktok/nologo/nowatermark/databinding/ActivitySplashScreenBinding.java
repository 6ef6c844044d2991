/*
 * Holds typed references to the splash screen's root, its loading label and its progress bar.
 * inflate builds the layout, optionally adds it to a parent, then calls bind. bind finds the label
 * and then the progress bar below the root, and throws naming the first one missing, so a built
 * instance always has all three views.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.activity_splash_screen, written in the shape of a generated one. */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loadingLabel;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * The constructor only stores the views; bind is where their presence is checked.
     */
    public ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingLabel, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loadingLabel = loadingLabel;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the addView below attaches only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup: if loading_label is missing, id is still
        // R.id.loading_label when the break happens, and loading_progress is never searched.
        missingId: {
            id = R.id.loading_label;
            TextView loadingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingLabel == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            // A view with this id that is not a ProgressBar throws ClassCastException rather than
            // being reported as missing.
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivitySplashScreenBinding((ConstraintLayout) rootView, loadingLabel, loadingProgress);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
