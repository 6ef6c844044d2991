/*
 * Gives typed access to the purchase dialog layout's close button, buy text, package selector and
 * one feature description. The inflate overloads build a detached tree, optionally add it to a
 * parent, and pass it to bind. bind resolves four ids in a fixed order and stops at the first one
 * that is missing. The root is kept as a LinearLayout, so the layout's top view must be of that
 * type for the cast in bind to succeed.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.IapPackageSelectionView;

/** View binding of R.layout.dialog_fragment_iap, written in the shape of a generated one. */
public final class IapDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView buyPro;

    @NonNull
    public final IapPackageSelectionView packagesView;

    @NonNull
    public final TextView proFeature2Des;

    public IapDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose, @NonNull TextView buyPro, @NonNull IapPackageSelectionView packagesView, @NonNull TextView proFeature2Des) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buyPro = buyPro;
        this.packagesView = packagesView;
        this.proFeature2Des = proFeature2Des;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IapDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root parent-specific layout params
        // without attaching it. The explicit addView below does the attaching, and the binding
        // root stays the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.dialog_fragment_iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IapDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnClose, buy_pro, packages_view, then pro_feature2_des. Each failure breaks
        // out with id set to that view, and its resource name goes into the exception text. For
        // example, if only btnClose is found, the message names buy_pro.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.buy_pro;
            TextView buyPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyPro == null) {
                break missingId;
            }

            id = R.id.packages_view;
            IapPackageSelectionView packagesView = (IapPackageSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (packagesView == null) {
                break missingId;
            }

            id = R.id.pro_feature2_des;
            TextView proFeature2Des = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proFeature2Des == null) {
                break missingId;
            }

            return new IapDialogBinding((LinearLayout) rootView, btnClose, buyPro, packagesView, proFeature2Des);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
