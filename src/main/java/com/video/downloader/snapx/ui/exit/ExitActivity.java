/*
 * Shows a screen whose thank_you view slides down over one second and then hands control to the
 * next exit step. onCreate sets the layout and starts a coroutine in the activity's lifecycle
 * scope. That coroutine has no suspension points and builds and starts a linear translationY
 * animation on the view. An ExitAnimatorListener attached to the animation takes over when it
 * ends, so the layout must be set before the coroutine calls findViewById.
 */
package com.video.downloader.snapx.ui.exit;

import ac.DensityUtils;

import kotlin.jvm.functions.Function2;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import com.downloader.tiktok.nologo.nowatermark.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExitActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    public ExitActivity() {
        // Passing 0 means the superclass inflates no layout itself; the layout is set in onCreate
        // instead.
        super(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The thank-you screen; no other code sets this activity's layout.
        setContentView(R.layout.activity_exit);
        // Launched after setContentView so the coroutine can find the view; the lifecycle scope
        // cancels it if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitActivity$onCreate$1(this, null));
    }
}

@DebugMetadata(c = "com.video.downloader.snapx.ui.exit.ExitActivity$onCreate$1", f = "ExitActivity.kt", l = {}, m = "invokeSuspend")
final class ExitActivity$onCreate$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    final ExitActivity activity;

    ExitActivity$onCreate$1(ExitActivity exitActivity, Continuation<? super ExitActivity$onCreate$1> continuation) {
        super(2, (Continuation) continuation);
        this.activity = exitActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start of the coroutine gets a fresh instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new ExitActivity$onCreate$1(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates the instance and runs its body straight away with Unit as the resume value.
        return ((ExitActivity$onCreate$1) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ExitActivity exitActivity = this.activity;
        // Slide the thank-you view down towards the middle of the screen
        ObjectAnimator anim = ObjectAnimator.ofFloat(exitActivity.findViewById(R.id.thank_you), "translationY", new float[]{(float) ((exitActivity.getResources().getDisplayMetrics().heightPixels / 2) - (DensityUtils.dpToPx(exitActivity, 100) / 2))});
        ExitActivity exitActivity2 = this.activity;
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000);
        anim.addListener(new ExitAnimatorListener(exitActivity2));
        anim.start();
        return Unit.INSTANCE;
    }
}
