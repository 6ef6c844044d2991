/*
 * Handles a freshly loaded native ad for NativeAdsController. The previously held ad is destroyed
 * first. The new ad is then published to the controller's state, unless the user is pro, in which
 * case the new ad is destroyed instead. The request-in-flight flag is cleared in both cases.
 */
package app.component;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import com.video.downloader.snapx.ads.NativeAdsController;
import timber.log.Timber;

import java.util.Arrays;

public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdsController controllerRef;

    public NativeAdLoadCallback(NativeAdsController controller) {
        controllerRef = controller;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd adWrapper = nativeAd;
        NativeAdsController controller = controllerRef;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        NativeAd current = controller.getNativeAdState().getValue();
        if (current != null) {
            current.destroy();
        }
        if (!controller.isProUser()) {
            controller.getNativeAdState().setValue(adWrapper);
            VerifyAdWorkedTracker tracker = controller.getVerifyAdWorkedTracker();
            // The tracker flag makes the analytics event fire only for the first native ad shown
            // through that tracker.
            if (!tracker.nativeShown) {
                AnalyticsTracker.INSTANCE.logEvent("show_ads_native_true");
                tracker.nativeShown = true;
            }
        } else {
            adWrapper.destroy();
        }
        // Cleared on both branches, pro user or not.
        controller.setAdRequested(false);
        String message = "forNativeAd " + adWrapper;
        Object[] args = new Object[0];
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.d(message, Arrays.copyOf(args, 0));
    }
}
