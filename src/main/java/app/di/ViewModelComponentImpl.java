/*
 * Creates the app's view models for Hilt. The constructor makes one SwitchingProvider per view
 * model. getViewModelKeys pairs each provider with its class name, and getHiltViewModelMap turns
 * those names into Class keys for Hilt. Each provider's get builds the view model and its use
 * cases on the spot, taking shared bindings such as the config reader, data store, ad objects and
 * database from ApplicationComponentImpl's provider fields. provideVideoRepository and
 * provideMissionRepository build a new repository on every call, so no two view models hold the
 * same repository object.
 */
package app.di;

import android.content.Context;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.common.collect.ImmutableMap;
import com.video.downloader.snapx.ads.OpenAppAdsController;
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase;
import com.video.downloader.snapx.mission.MissionViewModel;
import com.video.downloader.snapx.ui.MainViewModel;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;
import com.video.downloader.snapx.ui.home.HomeViewModel;
import com.video.downloader.snapx.ui.menu.MenuViewModel;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel;

import api.AppApiService;
import config.ConfigRepository;
import app.common.lifecycle.AppDispatchers;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.data.db.DownloadDao;
import app.datastore.AppDataStore;
import app.media.parser.MediaParser;
import app.media3.NetworkInfoHelper;
import app.remoteconfig.RemoteConfigReader;
import ge.BillingRepository;
import ge.DownloadRepository;
import ge.MissionRepository;
import app.media2.DownloadMediasUseCase;
import app.media2.DownloadVideoWithAudioUseCase;
import app.media2.GetDownloadedMediaByUrlUseCase;
import app.media2.MediaApiClient;
import app.media2.SaveMediaToLocalDbUseCase;
import app.media2.DeleteAllMediasUseCase;
import app.media2.DeleteDownloadedMediaUseCase;
import app.media2.DownloadedVideosUseCase;
import app.media2.LocalMediaRepository;
import app.media2.MainMenuUseCase;
import app.media2.PurchaseUseCase;
import app.media2.RecommendationAppsUseCase;
import app.media2.RecommendationVideosUseCase;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;


import java.util.HashMap;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final ApplicationComponentImpl appComponent;
    /**
     * There is one provider per view model; each is set in the constructor and listed in
     * getViewModelKeys.
     */
    public SwitchingProvider downloadedVideosViewModelProvider;
    public SwitchingProvider homeViewModelProvider;
    public SwitchingProvider iapViewModelProvider;
    public SwitchingProvider mainViewModelProvider;
    public SwitchingProvider menuViewModelProvider;
    public SwitchingProvider missionViewModelProvider;
    public SwitchingProvider recommendationAppsViewModelProvider;
    public SwitchingProvider recommendationVideosViewModelProvider;
    public SwitchingProvider splashScreenViewModelProvider;

    /**
     * This works like the application-level SwitchingProvider, but it also holds this view-model
     * component so that cases can call provideVideoRepository and provideMissionRepository.
     * providerId 0 to 8 selects the view model, in the order used by the constructor.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl appComponent;
        public final ViewModelComponentImpl viewModelComponentImpl;
        public final int providerId;

        public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int i) {
            this.appComponent = applicationComponentImpl;
            this.viewModelComponentImpl = viewModelComponentImpl;
            this.providerId = i;
        }

        @Override
        public T get() {
            switch (this.providerId) {
                case 0:
                    // Each of the three use cases gets its own AppDispatchers and its own
                    // DownloadRepository from a separate provideVideoRepository call.
                    return (T) new DownloadedVideosViewModel(new DownloadedVideosUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), new DeleteDownloadedMediaUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), new DeleteAllMediasUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), (RemoteConfigReader) this.appComponent.jsonStorage.get());
                case 1:
                    // Seven provideVideoRepository calls give seven distinct DownloadRepository
                    // objects, and NetworkInfoHelper is built twice. app.media.MediaParser is
                    // written out in full because the imported MediaParser is the app.media.parser
                    // class that case 8 uses. The recommendation use case takes its endpoint from
                    // the report_country_endpoint string resource.
                    return (T) new HomeViewModel(new ConfigRepository(), new MediaApiClient(new app.media.MediaParser(), this.viewModelComponentImpl.provideVideoRepository(), new AppDispatchers()), new DownloadMediasUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository(), new NetworkInfoHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule))), new DownloadVideoWithAudioUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), new SaveMediaToLocalDbUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), new GetDownloadedMediaByUrlUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), new LocalMediaRepository(new NetworkInfoHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule)), new AppDispatchers()), new RecommendationAppsUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), new RecommendationVideosUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule).getString(R.string.report_country_endpoint)), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get());
                case 2:
                    // The purchase screen combines the shared billingRepository binding with a
                    // purchase use case built on its own repository.
                    return (T) new IapViewModel((BillingRepository) this.appComponent.billingRepository.get(), new PurchaseUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get());
                case 3:
                    // MainViewModel and MenuViewModel (case 4) each build their own
                    // MainMenuUseCase; only MainViewModel also receives the billing repository.
                    return (T) new MainViewModel(new MainMenuUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), (AppDataStore) this.appComponent.appConfig.get(), this.appComponent.billingRepository.get());
                case 4:
                    return (T) new MenuViewModel(new MainMenuUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()), (AppDataStore) this.appComponent.appConfig.get());
                case 5:
                    // The mission view model gets a fresh MissionRepository along with the shared
                    // data store.
                    return (T) new MissionViewModel((AppDataStore) this.appComponent.appConfig.get(), this.viewModelComponentImpl.provideMissionRepository());
                case 6:
                    return (T) new RecommendationAppsViewModel(new RecommendationAppsUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository()));
                case 7:
                    // This case uses the same report_country_endpoint string as the recommendation
                    // use case in case 1.
                    return (T) new RecommendationVideosViewModel(new RecommendationVideosUseCase(new AppDispatchers(), this.viewModelComponentImpl.provideVideoRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule).getString(R.string.report_country_endpoint)));
                case 8:
                    {
                        MissionRepository missionRepository = this.viewModelComponentImpl.provideMissionRepository();
                        OpenAppAdsController controller = this.appComponent.openAppAdsController.get();
                        AppDataStore appDataStore = this.appComponent.appConfig.get();
                        RemoteConfigReader remoteConfigReader = this.appComponent.jsonStorage.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
                        AppDispatchers dispatchers = new AppDispatchers();
                        SnaptikRoomDatabase database = this.appComponent.database.get();
                        DownloadDao downloadDao = database.mediaDao();
                        // This is the same check as in provideVideoRepository: a null DAO stops
                        // construction with NullPointerException instead of reaching MediaParser.
                        if (downloadDao == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        }
                        MediaParser mediaParser = new MediaParser(context, appDataStore, downloadDao);
                        // Besides the mission repository and MediaParser, the splash view model
                        // receives the open-app controller, both ad repositories, the home
                        // native-ads controller and the tracker from the app component.
                        return (T) new SplashScreenViewModel(missionRepository, controller, appDataStore, remoteConfigReader, mediaParser, this.appComponent.nativeAdsRepository.get(), this.appComponent.interstitialAdsRepository.get(), this.appComponent.homeNativeAdsController.get(), this.appComponent.analyticsTracker.get());
                    }
                default:
                    // Any id outside 0 to 8 throws AssertionError carrying that id.
                    throw new AssertionError(this.providerId);
            }
        }
    }

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponent activityRetainedComponentImpl) {
        this.appComponent = applicationComponentImpl;
        // Each id given here must match the case in SwitchingProvider.get that builds the view
        // model named by the field.
        this.downloadedVideosViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 0);
        this.homeViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 1);
        this.iapViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 2);
        this.mainViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 3);
        this.menuViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 4);
        this.missionViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 5);
        this.recommendationAppsViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 6);
        this.recommendationVideosViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 7);
        this.splashScreenViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, this, 8);
    }

    /**
     * The map has nine entries, matching the expected size passed to the builder.
     * ImmutableMap.Builder.build throws IllegalArgumentException if two puts share a key, so each
     * class name may appear only once. Iteration follows insertion order.
     */
    public ImmutableMap<String, SwitchingProvider> getViewModelKeys() {
        ImmutableMap.Builder<String, SwitchingProvider> builder = ImmutableMap.builderWithExpectedSize(9);
        builder.put("com.video.downloader.snapx.ui.download.DownloadedVideosViewModel", this.downloadedVideosViewModelProvider);
        builder.put("com.video.downloader.snapx.ui.home.HomeViewModel", this.homeViewModelProvider);
        builder.put("com.video.downloader.snapx.ui.dialog.iap.IapViewModel", this.iapViewModelProvider);
        builder.put("com.video.downloader.snapx.ui.MainViewModel", this.mainViewModelProvider);
        builder.put("com.video.downloader.snapx.ui.menu.MenuViewModel", this.menuViewModelProvider);
        builder.put("com.video.downloader.snapx.mission.MissionViewModel", this.missionViewModelProvider);
        builder.put("com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel", this.recommendationAppsViewModelProvider);
        builder.put("com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel", this.recommendationVideosViewModelProvider);
        builder.put("com.video.downloader.snapx.ui.splash.SplashScreenViewModel", this.splashScreenViewModelProvider);
        return builder.build();
    }

    /** The view-model providers of getViewModelKeys, keyed by their class as Hilt looks them up. */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap is built on every call, so changes a caller makes to it do not carry over
        // to later calls.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // Each name goes through classOf; if any listed class cannot be loaded, the whole call
        // fails with IllegalStateException.
        for (Map.Entry<String, SwitchingProvider> entry : getViewModelKeys().entrySet()) {
            map.put(classOf(entry.getKey()), entry.getValue());
        }
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * Class.forName loads and initializes the named class. The checked ClassNotFoundException is
     * rethrown unchecked as IllegalStateException, with the original exception as its cause.
     */
    public static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a new DownloadRepository on each call from the API service, the database's DAO and
     * the config reader. Every call repeats the database and API lookups through the app
     * component's providers.
     */
    public DownloadRepository provideVideoRepository() {
        AppApiService apiService = this.appComponent.appApiService.get();
        SnaptikRoomDatabase database = this.appComponent.database.get();
        DownloadDao downloadDao = database.mediaDao();
        // mediaDao must not return null; if it does, the repository is never built and
        // construction stops here.
        if (downloadDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        RemoteConfigReader remoteConfigReader = this.appComponent.jsonStorage.get();
        return new DownloadRepository(apiService, downloadDao, remoteConfigReader);
    }

    /**
     * Builds a new MissionRepository on each call, using the referrer service binding and a fresh
     * AppDispatchers.
     */
    public MissionRepository provideMissionRepository() {
        return new MissionRepository(this.appComponent.referrerService.get(), new AppDispatchers());
    }
}
