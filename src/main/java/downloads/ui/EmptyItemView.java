/*
 * Placeholder row for an empty list. It inflates the empty layout into this frame and binds the
 * result, which throws if a required view is missing. It then paints its background with the
 * theme's uiBackgroundColor attribute.
 */
package downloads.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.downloader.tiktok.nologo.nowatermark.R;

import ac.DensityUtils;

import com.downloader.tiktok.nologo.nowatermark.databinding.LayoutEmptyBinding;

public final class EmptyItemView extends FrameLayout {
    public EmptyItemView(@NonNull Context context) {
        super(context, null);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_empty, this, false);
        addView(root);
        // The binding is built only for its view check; the result is not kept.
        LayoutEmptyBinding.bind(root);
        setBackgroundColor(DensityUtils.getColorCompat(context, R.attr.uiBackgroundColor));
    }
}
