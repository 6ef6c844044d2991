/*
 * Draws a horizontal progress bar over a rounded track. In determinate mode a gradient bar grows
 * from the left edge by the progress percentage. In indeterminate mode a ValueAnimator sweeps a
 * bar of that same width back and forth across the rest of the track. The animator starts when
 * indeterminate mode is turned on, or on attach or show while indeterminate, and is cancelled on
 * detach, on hide or when the mode is turned off. Colors, corner radius, starting mode and
 * progress come from XML attributes, and progress is kept across instance-state saving.
 */
package com.video.downloader.snapx.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.os.BundleKt;

import com.downloader.tiktok.nologo.nowatermark.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import se.ProgressAnimatorListener;

public final class ProgressView extends View {
    public static final int DEFAULT_PROGRESS = 0;
    public final ValueAnimator animator;
    /**
     * Position of the indeterminate bar, from 0 to 1. onDraw ignores it while indeterminate is
     * false.
     */
    public float fraction;
    public final int gradientEndColor;
    public final int gradientStartColor;
    public boolean indeterminate;
    public int progress;
    public final Paint progressPaint;
    public final float cornerRadius;
    public final Paint trackPaint;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the endlessly repeating animator from running once the view
        // has left the window.
        this.animator.cancel();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the sweep that detach cancelled, but only if the bar is still indeterminate and
        // visible.
        if (this.indeterminate && getVisibility() == View.VISIBLE) {
            this.animator.start();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track covers the whole view and is drawn first, so the bar paints over it.
        RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        if (canvas != null) {
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.trackPaint);
        }
        // The bar slides across the free space as the animator fraction moves
        float width = (((float) this.progress) * ((float) getWidth())) / 100.0f;
        // The bar is progress percent of the width, and width2 is the space left beside it. The
        // bar starts at f2, which is that space times fraction. With width 200, progress 25 and
        // fraction 0.4, the bar is 50 wide, the free space is 150 and the start is 60. The bar
        // then spans 60 to 110, and its gradient runs from 60 to 87, which is 54% of the bar;
        // CLAMP holds the end color past that point. When not indeterminate, the start is 0 and
        // the bar spans 0 to 50.
        float width2 = (((float) getWidth()) - width);
        float f = this.indeterminate ? this.fraction : 0.0f;
        float f2 = width2 * f;
        float width3 = f2 + ((width * 54.0f) / 100.0f);
        float height = ((float) getHeight()) / 2.0f;
        // A new shader is built on every draw because its endpoints follow the bar's current
        // position.
        LinearGradient linearGradient = new LinearGradient(f2, height, width3, height, this.gradientStartColor, this.gradientEndColor, Shader.TileMode.CLAMP);
        this.progressPaint.setShader(linearGradient);
        if (canvas != null) {
            canvas.drawRoundRect(new RectF(f2, 0.0f, f2 + width, (float) getHeight()), this.cornerRadius, this.cornerRadius, this.progressPaint);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Only progress is stored, beside the parent's state under superState.
        // onRestoreInstanceState reads back the same two keys.
        return BundleKt.bundleOf(new Pair("progress", Integer.valueOf(this.progress)), new Pair("superState", super.onSaveInstanceState()));
    }

    public final void setIndeterminate(boolean z) {
        // This does not check visibility or attachment, which only onAttachedToWindow and
        // setVisibility consider. The invalidate call makes turning the mode off snap the bar back
        // to the left edge.
        this.indeterminate = z;
        if (z) {
            this.animator.start();
        } else {
            this.animator.cancel();
        }
        invalidate();
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // The animator runs 0 to 1 over 800ms. It repeats forever and reverses each cycle, which
        // makes the bar move back and forth.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.setDuration(800);
        ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat.setRepeatMode(ValueAnimator.REVERSE);
        ofFloat.addUpdateListener(new ProgressAnimatorListener(this));
        this.animator = ofFloat;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ProgressView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026eable.ProgressView, 0, 0)");
        try {
            // Attribute indices: 0 is the track color, 4 the gradient start, 3 the gradient end, 5
            // the corner radius, 1 indeterminate and 2 progress. Each falls back to a fixed
            // default when absent.
            int color = obtainStyledAttributes.getColor(0, Color.parseColor("#E8EAED"));
            this.gradientStartColor = obtainStyledAttributes.getColor(4, Color.parseColor("#C393FF"));
            this.gradientEndColor = obtainStyledAttributes.getColor(3, Color.parseColor("#E42A6C"));
            this.cornerRadius = obtainStyledAttributes.getDimension(5, 0.0f);
            // The animator has to exist before this call. setIndeterminate and setProgress run
            // before the paints are assigned, but they only call invalidate, which schedules a
            // draw, so onDraw sees the paints.
            setIndeterminate(obtainStyledAttributes.getBoolean(1, false));
            setProgress(obtainStyledAttributes.getInteger(2, 0));
            obtainStyledAttributes.recycle();
            Paint paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            this.trackPaint = paint;
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            this.progressPaint = paint2;
        } catch (Throwable th) {
            // On a failure the array is still recycled before the exception is rethrown. The
            // success path recycles it right after the last read.
            obtainStyledAttributes.recycle();
            throw th;
        }
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * The value is used as a percentage of the width as given, and nothing here limits it to 0 to
     * 100.
     */
    public final void setProgress(int i) {
        this.progress = i;
        invalidate();
    }

    public final boolean getIndeterminate() {
        return this.indeterminate;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Any state that is not a Bundle goes to the parent unchanged.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            setProgress(bundle.getInt("progress"));
            parcelable = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public void setVisibility(int i) {
        boolean z;
        super.setVisibility(i);
        // 0 is View.VISIBLE. INVISIBLE or GONE always cancels the animator, and becoming visible
        // restarts it only in indeterminate mode.
        if (i == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z || !this.indeterminate) {
            this.animator.cancel();
        } else {
            this.animator.start();
        }
    }
}
