/*
 * Binds the package layout's title, discounted price and original price texts. inflate adds the
 * layout's views into the given parent and binds the parent, which becomes getRoot. bind requires
 * all three ids and throws a NullPointerException naming the first one absent.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.package_view, written in the shape of a generated one. */
public final class PackageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView packageTitle;

    public PackageBinding(@NonNull View rootView, @NonNull TextView discountPrice, @NonNull TextView originalPrice, @NonNull TextView packageTitle) {
        this.rootView = rootView;
        this.discountPrice = discountPrice;
        this.originalPrice = originalPrice;
        this.packageTitle = packageTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The attaching form of inflate is what lets bind search parent. The inflated view
        // returned by the call is not kept.
        inflater.inflate(R.layout.package_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PackageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run discount_price, original_price, then package_title, and each stores its id
        // first. So if only package_title is missing, the error names package_title. Any view
        // present under these ids must be a TextView for the cast to succeed.
        missingId: {
            id = R.id.discount_price;
            TextView discountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountPrice == null) {
                break missingId;
            }

            id = R.id.original_price;
            TextView originalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.package_title;
            TextView packageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packageTitle == null) {
                break missingId;
            }

            return new PackageBinding(rootView, discountPrice, originalPrice, packageTitle);
        }
        // This is reached only via a break. getResourceName converts the int id to its
        // package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
