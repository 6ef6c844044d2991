/*
 * Per-fragment Dagger component. Each inject method fills one fragment's fields, taking provider
 * values from the application component and building fresh controllers with the application
 * context. The view-model factory is borrowed from the parent activity component, so fragments and
 * their activity resolve view models the same way.
 */
package app.di;

import androidx.fragment.app.Fragment;

import com.video.downloader.snapx.ads.ExitAppNativeAdsController;
import com.video.downloader.snapx.ads.NativeAdsController;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

import app.dialog.ExitAppDialogFragment;
import app.inappreview.InAppReviewController;
import com.video.downloader.snapx.mission.MissionDialogFragment;
import app.menu.handlers.RatingDialogFragment;
import app.recommendation.RecommendationAppsFragment;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;
import app.recommendation.video.RecommendationVideosFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Fragment component: injects the app's fragments and dialogs with their controllers.
 */
public final class FragmentComponentImpl extends BaseMultiComponent implements dagger.hilt.android.components.FragmentComponent {
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ApplicationComponentImpl appComponent, ActivityRetainedComponent activityRetainedComponent,
                                 ActivityComponentImpl activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * Always returns the application context from ApplicationContextModule, never the fragment's
     * or the activity's, so controllers built with it hold no fragment context.
     */
    private android.content.Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
    }

    @Override
    public void onFragment(HomeFragment homeFragment) {
        // HomeEpoxyController is new for each injection, while the ad, config and URL controllers
        // come from the application component's providers.
        homeFragment.epoxyController = new HomeEpoxyController(context());
        homeFragment.nativeAdsController = this.appComponent.homeNativeAdsController.get();
        homeFragment.interstitialAdsController = this.appComponent.interstitialAdsRepository.get();
        homeFragment.rewardedAdsController = this.appComponent.nativeAdsRepository.get();
        homeFragment.remoteConfig = this.appComponent.jsonStorage.get();
        homeFragment.copiedUrlController = this.appComponent.copiedUrlController.get();
        // The exit-app controller is built here rather than taken from a provider, so each
        // injected fragment gets its own instance over the shared config, storage and tracker.
        homeFragment.exitAppNativeAdsController = new ExitAppNativeAdsController(context(), this.appComponent.appConfig.get(), this.appComponent.jsonStorage.get(), this.appComponent.analyticsTracker.get());
    }

    @Override
    public void inject(DownloadedVideosFragment downloadedVideosFragment) {
        downloadedVideosFragment.epoxyController = new DownloadedMediasEpoxyController();
        // A fresh NativeAdsController for each fragment, built from the same config, storage and
        // tracker as the other ad controllers.
        downloadedVideosFragment.nativeAdsController = new NativeAdsController(context(), this.appComponent.appConfig.get(), this.appComponent.jsonStorage.get(), this.appComponent.analyticsTracker.get());
    }

    @Override
    public void inject(ExitAppDialogFragment exitAppDialogFragment) {
        // The dialog gets its own controller; ExitAppStartedBlock later adds it as an observer of
        // the dialog's view lifecycle.
        exitAppDialogFragment.nativeAdsController = new ExitAppNativeAdsController(context(), this.appComponent.appConfig.get(), this.appComponent.jsonStorage.get(), this.appComponent.analyticsTracker.get());
    }

    @Override
    public void inject(RecommendationAppsFragment fragment) {
        // The recommendation fragments each need only a new epoxy controller.
        fragment.epoxyController = new RecommendationAppsEpoxyController();
    }

    @Override
    public void inject(RecommendationVideosFragment fragment) {
        fragment.epoxyController = new RecommendationVideosEpoxyController();
    }

    @Override
    public void inject(RatingDialogFragment ratingDialogFragment) {
        // The review controller and the reviewRepository field both draw on the application
        // component's appConfig provider.
        ratingDialogFragment.inAppReviewController = new InAppReviewController(context(), this.appComponent.appConfig.get());
        ratingDialogFragment.remoteConfig = this.appComponent.jsonStorage.get();
        ratingDialogFragment.reviewRepository = this.appComponent.appConfig.get();
    }

    @Override
    public void inject(MissionDialogFragment missionDialogFragment) {
    }

    @Override
    public void inject() {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, so fragment view models resolve through the same
        // factory as the activity's.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
