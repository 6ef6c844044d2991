/*
 * A menu row that inflates an icon-and-title layout into itself and fills both views from
 * MenuItemView attributes set in XML. If either child view is missing, construction fails with an
 * exception that names the missing id.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;

import androidx.viewbinding.ViewBindings;

public final class MenuItemView extends ConstraintLayout {
    public MenuItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.menu_item_view, this);
        // i holds the id currently being looked up, so the exception below names the first
        // required view that is not found.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (textView != null) {
                setBackgroundResource(R.drawable.ripple_rounded_background);
                // Indices 0 and 1 follow the declared order of the MenuItemView styleable: a
                // drawable for the icon, then a string for the title. A null attributeSet yields
                // no values.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MenuItemView, 0, 0);
                try {
                    Drawable drawable = obtainStyledAttributes.getDrawable(0);
                    // An absent attribute leaves the layout's own icon or title in place instead
                    // of clearing it.
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                    String string = obtainStyledAttributes.getString(1);
                    if (string != null) {
                        textView.setText(string);
                    }
                    return;
                } finally {
                    // The finally block recycles the TypedArray even though the try block returns
                    // early, so it is released on the normal path and on any exception.
                    obtainStyledAttributes.recycle();
                }
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
