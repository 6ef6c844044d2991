/*
 * Animator update listener that drives a ProgressView's fraction field.
 */
package se;

import android.animation.ValueAnimator;

import com.video.downloader.snapx.ui.customview.ProgressView;

/**
 * Moves the indeterminate bar of a ProgressView: each animator frame stores the animated fraction
 * and redraws the view.
 */
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressView view;

    public ProgressAnimatorListener(ProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, as from ValueAnimator.ofFloat; an int animator
        // throws ClassCastException.
        view.fraction = (Float) animation.getAnimatedValue();
        // Schedules a redraw with the new fraction.
        view.invalidate();
    }
}
