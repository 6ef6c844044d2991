/*
 * Gives the confirm-exit dialog typed access to its close icon, message text, SnaptikNativeAdView,
 * and negative and positive buttons. The inflate overloads feed the inflated root into bind. bind
 * resolves the five children in order and returns a binding only when all of them exist; a missing
 * one aborts with a NullPointerException naming its id.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

/** View binding of R.layout.dialog_fragment_confirm_exit_app, written in the shape of a generated one. */
public final class ExitAppDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView message;

    @NonNull
    public final SnaptikNativeAdView nativeAdView;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    public ExitAppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView message, @NonNull SnaptikNativeAdView nativeAdView, @NonNull TextView negativeButton, @NonNull TextView positiveButton) {
        this.rootView = rootView;
        this.close = close;
        this.message = message;
        this.nativeAdView = nativeAdView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent. The root is not shown until something adds getRoot to
        // a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params here. The view joins parent solely through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.dialog_fragment_confirm_exit_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitAppDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The native ad view is as mandatory as the buttons. If native_ad_view is absent, bind
            // throws even though close and message were already found.
            id = R.id.native_ad_view;
            SnaptikNativeAdView nativeAdView = (SnaptikNativeAdView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.negative_button;
            TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a lookup, so bind also requires the
            // layout's top view to be that type.
            return new ExitAppDialogBinding((ConstraintLayout) rootView, close, message, nativeAdView, negativeButton, positiveButton);
        }
        // Coming from a break, id equals the first missing id. For example, it is negative_button
        // when close, message and native_ad_view were found but negative_button was not.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
