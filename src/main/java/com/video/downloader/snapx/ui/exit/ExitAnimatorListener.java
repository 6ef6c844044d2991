/*
 * Receives the end of the exit animation and starts the next exit step as a coroutine tied to the
 * activity's lifecycle; the other animator callbacks only check their argument for null.
 */
package com.video.downloader.snapx.ui.exit;

import android.animation.Animator;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import we.ExitFlowCoroutine;

public final class ExitAnimatorListener implements Animator.AnimatorListener {
    public final ExitActivity activity;

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public ExitAnimatorListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ExitActivity exitActivity = this.activity;
        // Continue the exit flow once the animation has finished
        LifecycleOwnerKt.getLifecycleScope(exitActivity).launchWhenStarted(new ExitFlowCoroutine(exitActivity, null));
    }
}
