package app.component;

import analytics.Analytics;
import analytics.OnceTracker;
import checks.NullChecks;
import com.video.downloader.snapx.ads.NativeAdsController;
import listeners.ListenerAdapter;
import logging.DebugLog;
import nativead.LoadedNativeAd;

import java.util.Arrays;

public final class NativeAdLoadCallback extends AdLoadListenerBase {

    public final LoadedNativeAd.LoadedListener controllerRef;

    public NativeAdLoadCallback(ListenerAdapter listenerAdapter) {
        controllerRef = listenerAdapter;
    }

    @Override
    public final void onAdLoaded(NativeAdData nativeAd) {
        NativeAdWrapper adWrapper = new NativeAdWrapper(nativeAd);
        // The owner must be a NativeAdsController, or the cast throws ClassCastException.
        NativeAdsController controller = (NativeAdsController) ((ListenerAdapter) controllerRef).owner;
        NullChecks.checkParameter(controller, "this$0");
        LoadedNativeAd current = (LoadedNativeAd) controller.nativeAdState.getValue();
        // The previous ad is destroyed even when the new one is then discarded.
        if (current != null) {
            current.destroy();
        }
        // For pro users the new ad is never shown and is destroyed at once.
        if (!controller.isProUser) {
            controller.nativeAdState.setValue(adWrapper);
            OnceTracker tracker = controller.verifyAdWorkedTracker;
            // Logs the event only the first time for this tracker.
            if (!tracker.fired) {
                Analytics.logEvent(Analytics.instance, "show_ads_native_true");
                tracker.fired = true;
            }
        } else {
            adWrapper.destroy();
        }
        // Cleared on both paths.
        controller.adRequested = false;
        String message = "forNativeAd " + adWrapper;
        Object[] args = new Object[0];
        NullChecks.checkParameter(message, "message");
        DebugLog.instance.debug(message, Arrays.copyOf(args, 0));
    }
}
