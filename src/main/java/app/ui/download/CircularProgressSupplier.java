/*
 * Builds a CircularProgressDrawable that is already started, each time it is invoked as a
 * no-argument Kotlin Function0, for example as the initializer of a kotlin Lazy.
 */
package app.ui.download;

import android.content.Context;

import com.downloader.tiktok.nologo.nowatermark.R;

import ac.DensityUtils;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CircularProgressSupplier extends Lambda implements Function0 {
    public final Context context;

    /**
     * super(0) passes the arity of Function0, which takes no arguments.
     */
    public CircularProgressSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this.context);
        // Stroke width and center radius come from DensityUtils.dpToPx with this context and the
        // values 2 and 10.
        float strokeWidth = DensityUtils.dpToPx(this.context, 2);
        circularProgressDrawable.setStrokeWidth(strokeWidth);
        float centerRadius = DensityUtils.dpToPx(this.context, 10);
        circularProgressDrawable.setCenterRadius(centerRadius);
        int colorPrimary = ContextCompat.getColor(this.context, R.color.white);
        circularProgressDrawable.setColorSchemeColors(colorPrimary);
        // Started before it is returned, so whoever displays it gets a spinner that is already
        // animating.
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }
}
