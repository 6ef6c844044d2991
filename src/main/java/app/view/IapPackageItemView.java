/*
 * Custom layout showing one purchase package. The constructor inflates the package layout, binds
 * the discount price, original price and title text views, and strikes through the original price.
 * setPackage then fills these views from an IapPackage and hides the original price when there is
 * none.
 */
package app.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import billing.IapPackage;

import com.downloader.tiktok.nologo.nowatermark.R;

import com.downloader.tiktok.nologo.nowatermark.databinding.PackageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class IapPackageItemView extends ConstraintLayout {
    public final PackageBinding binding;

    public IapPackageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.package_view, this);
        // id follows the lookup in progress, so the exception names the first view that is
        // missing.
        int id = R.id.discount_price;
        TextView discountPrice = (TextView) ViewBindings.findChildViewById(this, R.id.discount_price);
        if (discountPrice != null) {
            id = R.id.original_price;
            TextView originalPrice = (TextView) ViewBindings.findChildViewById(this, R.id.original_price);
            if (originalPrice != null) {
                id = R.id.package_title;
                TextView packageTitle = (TextView) ViewBindings.findChildViewById(this, R.id.package_title);
                if (packageTitle != null) {
                    binding = new PackageBinding(this, discountPrice, originalPrice, packageTitle);
                    ((TextView) binding.originalPrice).setPaintFlags(((TextView) binding.originalPrice).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void setPackage(IapPackage iapPackage) {
        Intrinsics.checkNotNullParameter(iapPackage, "iapPackage");
        ((TextView) binding.discountPrice).setText("$" + iapPackage.discountPrice);
        ((TextView) binding.originalPrice).setText("$" + iapPackage.originalPrice);
        View originalPriceView = (TextView) binding.originalPrice;
        Intrinsics.checkNotNullExpressionValue(originalPriceView, "binding.originalPrice");
        CharSequence originalPrice = iapPackage.originalPrice;
        byte isEmpty;
        // A null or empty original price counts as absent.
        if (originalPrice == null || originalPrice.length() == 0) {
            isEmpty = 1;
        } else {
            isEmpty = 0;
        }

        byte visibility;
        if (isEmpty != 0) {
            // 8 is View.GONE and 0 is View.VISIBLE, so an absent original price takes up no space
            // in the layout.
            visibility = 8;
        } else {
            visibility = 0;
        }

        originalPriceView.setVisibility(visibility);
        ((TextView) binding.packageTitle).setText(iapPackage.title);
    }
}
