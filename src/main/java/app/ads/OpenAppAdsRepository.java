package app.ads;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import jvm.Preconditions;

/**
 * Holds the one OpenAppAdsController given at construction; the reference never changes
 * afterwards.
 */
public final class OpenAppAdsRepository {
    public final OpenAppAdsController adsController;

    public OpenAppAdsRepository(OpenAppAdsController openAppAdsController) {
        Preconditions.checkNotNullParameter(openAppAdsController, "openAppAdsController");
        this.adsController = openAppAdsController;
    }
}
