/*
 * Gives typed access to the native ad layout's media view, action button, icon, and advertiser,
 * body, headline, price and store texts. The inflate overloads create a detached tree, optionally
 * attach it, and pass it to bind. bind resolves eight child ids in order, then takes the root
 * itself as adView. The root is typed as NativeAdView, so the layout's top view must be one.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of R.layout.snaptik_native_ad_view, written in the shape of a generated one. */
public final class NativeAdBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final MediaView adMedia;

    /**
     * adView refers to the same object as rootView, since bind fills both from the one root view;
     * getRoot and this field return the same instance.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView imvIcon;

    @NonNull
    public final TextView tvAdvertiser;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvHeadline;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStore;

    public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull MediaView adMedia, @NonNull NativeAdView adView, @NonNull Button btnAction, @NonNull ImageView imvIcon, @NonNull TextView tvAdvertiser, @NonNull TextView tvBody, @NonNull TextView tvHeadline, @NonNull TextView tvPrice, @NonNull TextView tvStore) {
        this.rootView = rootView;
        this.adMedia = adMedia;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.tvAdvertiser = tvAdvertiser;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
        this.tvPrice = tvPrice;
        this.tvStore = tvStore;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params for parent without adding
        // it. addView below does the adding on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.snaptik_native_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        int id;
        // The order is ad_media, btn_action, imv_icon, tv_advertiser, tv_body, tv_headline,
        // tv_price, tv_store, and id is set before each search. So if everything before tv_price
        // is found but tv_price is not, the message names tv_price and tv_store is never searched.
        missingId: {
            id = R.id.ad_media;
            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.btn_action;
            Button btnAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.imv_icon;
            ImageView imvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvIcon == null) {
                break missingId;
            }

            id = R.id.tv_advertiser;
            TextView tvAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdvertiser == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tv_headline;
            TextView tvHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeadline == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_store;
            TextView tvStore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStore == null) {
                break missingId;
            }

            // The root is not looked up by id. It is cast to NativeAdView only after all children
            // are found, so a root of another type fails here with a ClassCastException, not with
            // the missing-view error.
            NativeAdView adView = (NativeAdView) rootView;
            return new NativeAdBinding((NativeAdView) rootView, adMedia, adView, btnAction, imvIcon, tvAdvertiser, tvBody, tvHeadline, tvPrice, tvStore);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
