package app.ui.download;

import android.content.Context;

import com.downloader.tiktok.nologo.nowatermark.R;

import util.ViewUtils;

/**
 * Builds the placeholder drawable on request; each call returns a new, already-started drawable.
 */
public final class CircularProgressSupplier extends bg.l_2 implements ag.a_2 {
    public final Context context;

    public CircularProgressSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object j() {
        m3.c_2 circularProgressDrawable = new m3.c_2(this.context);
        float strokeWidth = ViewUtils.dpToPx(this.context, 2);
        m3.c_2.a_2 strokeRing = circularProgressDrawable.A;
        // The stroke width goes both on the ring and on its paint, so both agree before the
        // redraw.
        strokeRing.h = strokeWidth;
        strokeRing.b.setStrokeWidth(strokeWidth);
        circularProgressDrawable.invalidateSelf();
        float arrowWidth = ViewUtils.dpToPx(this.context, 10);
        circularProgressDrawable.A.q = arrowWidth;
        circularProgressDrawable.invalidateSelf();
        int colorPrimary = a0.a_2.b(this.context, R.color.white);
        m3.c_2.a_2 colorRing = circularProgressDrawable.A;
        // A single-color array makes the ring one color; the index is reset to 0 so it points
        // inside the new array.
        colorRing.i = new int[]{colorPrimary};
        colorRing.j = 0;
        colorRing.s = colorPrimary;
        circularProgressDrawable.invalidateSelf();
        // Started here so the placeholder is already spinning when first drawn.
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }
}
