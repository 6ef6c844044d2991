/*
 * Holds the OpenAppAdsController given at construction, rejecting null, and exposes it as
 * adsController.
 */
package app.ads;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppAdsRepository {
    public final OpenAppAdsController adsController;

    public OpenAppAdsRepository(OpenAppAdsController openAppAdsController) {
        Intrinsics.checkNotNullParameter(openAppAdsController, "openAppAdsController");
        this.adsController = openAppAdsController;
    }
}
