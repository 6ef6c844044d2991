/*
 * Holds typed references to the menu screen's root and its thirteen required children: two text
 * labels, a close icon, a native ad view and nine menu rows. inflate builds the layout, optionally
 * adds it to a parent and then calls bind. bind walks the ids in a fixed order, casting each found
 * view to its field type, and throws naming the first id it cannot find. Once built, the instance
 * is immutable and never holds a null view.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;
import com.video.downloader.snapx.ui.customview.MenuItemView;

/** View binding of R.layout.activity_menu, written in the shape of a generated one. */
public final class ActivityMenuBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final MenuItemView checkUpdate;

    @NonNull
    public final ImageView close;

    @NonNull
    public final MenuItemView faq;

    @NonNull
    public final MenuItemView feedback;

    @NonNull
    public final MenuItemView immunity;

    @NonNull
    public final MenuItemView introduction;

    @NonNull
    public final MenuItemView mission;

    @NonNull
    public final SnaptikNativeAdView nativeAdView;

    @NonNull
    public final MenuItemView payment;

    @NonNull
    public final MenuItemView rate;

    @NonNull
    public final MenuItemView share;

    /**
     * Arguments are stored in the same order bind finds them; the constructor itself checks
     * nothing, so direct callers must pass non-null views.
     */
    public ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle, @NonNull TextView appVersion, @NonNull MenuItemView checkUpdate, @NonNull ImageView close, @NonNull MenuItemView faq, @NonNull MenuItemView feedback, @NonNull MenuItemView immunity, @NonNull MenuItemView introduction, @NonNull MenuItemView mission, @NonNull SnaptikNativeAdView nativeAdView, @NonNull MenuItemView payment, @NonNull MenuItemView rate, @NonNull MenuItemView share) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appVersion = appVersion;
        this.checkUpdate = checkUpdate;
        this.close = close;
        this.faq = faq;
        this.feedback = feedback;
        this.immunity = immunity;
        this.introduction = introduction;
        this.mission = mission;
        this.nativeAdView = nativeAdView;
        this.payment = payment;
        this.rate = rate;
        this.share = share;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach; the root then has no container to resolve its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater never adds the root itself; the
        // explicit addView below does it only when asked.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable, but it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the child that was
        // missing. For example, if close is absent, the search stops with id set to R.id.close,
        // the message names that id, and faq and every later child are not examined.
        missingId: {
            id = R.id.app_title;
            // Each lookup searches below rootView and is cast to the field's type; a view with the
            // right id but the wrong class throws ClassCastException instead of taking the missing
            // path.
            TextView appTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appTitle == null) {
                break missingId;
            }

            id = R.id.app_version;
            TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.check_update;
            // The nine menu rows share one class, so only their ids tell them apart; a swapped id
            // in the layout would bind the wrong row without any error.
            MenuItemView checkUpdate = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (checkUpdate == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.faq;
            MenuItemView faq = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (faq == null) {
                break missingId;
            }

            id = R.id.feedback;
            MenuItemView feedback = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.immunity;
            MenuItemView immunity = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (immunity == null) {
                break missingId;
            }

            id = R.id.introduction;
            MenuItemView introduction = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (introduction == null) {
                break missingId;
            }

            id = R.id.mission;
            MenuItemView mission = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (mission == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            // The ad view is required like every other child, so a layout without it cannot bind
            // at all.
            SnaptikNativeAdView nativeAdView = (SnaptikNativeAdView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.payment;
            MenuItemView payment = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.rate;
            MenuItemView rate = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.share;
            MenuItemView share = (MenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMenuBinding((LinearLayout) rootView, appTitle, appVersion, checkUpdate, close, faq, feedback, immunity, introduction, mission, nativeAdView, payment, rate, share);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingName = rootView.getResources().getResourceName(id);
        // Failing fast here means callers never get a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
