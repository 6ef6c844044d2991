/*
 * A suspend lambda written out as its state machine. create copies the block for a new completion,
 * invoke creates a copy and starts it, and invokeSuspend runs it step by step according to label.
 * At label 0 it registers the ad controller on the view lifecycle and then collects the
 * controller's native ad state with no end, so the coroutine finishes only by cancellation. For
 * that reason any normal return throws KotlinNothingValueException.
 */
package app.dialog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.video.downloader.snapx.ads.ExitAppNativeAdsController;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs while the exit dialog is started: lets the native ad controller follow the dialog's view
 * lifecycle (it loads an ad for free users) and shows each loaded ad, hiding the ad view while
 * there is none.
 */
public final class ExitAppStartedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExitAppDialogFragment fragment;
    /**
     * 0 before the first resume and 1 once collection has suspended; any other value means resume
     * was called before invoke.
     */
    public int label;

    public ExitAppStartedBlock(ExitAppDialogFragment fragment, Continuation<? super ExitAppStartedBlock> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                ExitAppNativeAdsController controller = fragment.nativeAdsController;
                // A field that was never injected throws UninitializedPropertyAccessException,
                // just as reading an unset lateinit would.
                if (controller == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nativeAdsController");
                    throw null;
                }
                // Adding the same observer again is a no-op, so each restart keeps one registration.
                fragment.getViewLifecycleOwner().getLifecycle().addObserver(controller);
                // label is set before collecting, so a resume after the suspension goes to case 1.
                label = 1;
                // When collect suspends, the marker is returned and the coroutine waits; a normal
                // return from collect is treated as impossible.
                if (controller.getNativeAdState().collect(new AdCollector(fragment), this) == suspended) {
                    return suspended;
                }
                throw new KotlinNothingValueException();
            case 1:
                // A resume here rethrows a failure such as cancellation through throwOnFailure; a
                // normal resume is treated as impossible.
                ResultKt.throwOnFailure(result);
                throw new KotlinNothingValueException();
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance, so the block can run again on every start with
        // label back at 0.
        return ((ExitAppStartedBlock) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExitAppStartedBlock(fragment, (Continuation) completion);
    }

    /** Shows each native ad state in the dialog's ad view. */
    static final class AdCollector implements FlowCollector<NativeAd> {
        final ExitAppDialogFragment fragment;

        AdCollector(ExitAppDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Object emit(NativeAd nativeAd, Continuation<? super Unit> continuation) {
            // A null ad hides the view so no empty slot stays on screen; bindAd runs only for a
            // non-null ad.
            fragment.binding.nativeAdView.setVisibility(nativeAd != null ? android.view.View.VISIBLE : android.view.View.GONE);
            if (nativeAd != null) {
                fragment.binding.nativeAdView.bindAd(nativeAd);
            }
            return Unit.INSTANCE;
        }
    }
}
