package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;

import androidx.room.RoomDatabase;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.lyft.kronos.KronosClock;
import com.lyft.kronos.internal.KronosClockImpl;
import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache;
import com.lyft.kronos.internal.ntp.SntpClient;
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl;
import com.lyft.kronos.internal.ntp.SntpServiceImpl;
import com.video.downloader.snapx.SnaptikApplication;
import com.video.downloader.snapx.ads.HomeAppNativeAdsController;
import com.video.downloader.snapx.ads.OpenAppAdsController;
import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase;
import com.video.downloader.snapx.iap.BillingClientLifecycle;

import adrepository.InterstitialAdsRepository;
import adrepository.NativeAdsRepository;
import adrepository.OpenAppAdsRepository;
import analytics.AnalyticsTracker2;
import api.AppApiService;
import api.ReferrerService;
import app.json.MediaItemListParser;
import app.json.MediaSourceConverter;
import app.json.StringListParser;
import app.json.VideoQualityListParser;
import app.common.lifecycle.AppDispatchers;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.datastore.AppDataStore;
import initializers.AdInitializer;
import initializers.SettingsInitializer;
import interceptor.ClockSyncInterceptor;
import interceptor.HeaderInterceptor;
import logger.SnaptikLoggerInitializer;
import logging.LogInitializer;
import providers.ProviderFactory;
import app.remoteconfig.RemoteConfigReader;
import ge.BillingRepository;
import startup.AppInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import ob.i0_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
    public Provider<AnalyticsTracker2> analyticsTracker;
    public final ApplicationContextModule applicationContextModule;
    public Provider<AppApiService> appApiService;
    public Provider<AppDataStore> appConfig;
    public Provider<BillingClientLifecycle> billingLifecycle;
    public Provider<BillingRepository> billingRepository;
    public final ApplicationComponentImpl selfComponent = this;
    public Provider<ChuckerInterceptor> chuckerInterceptor;
    public Provider<CopiedUrlController> copiedUrlController;
    public Provider<MediaItemListParser> mediaItemsConverter;
    public Provider<MediaSourceConverter> mediaSourceConverter;
    public Provider<StringListParser> mediaPathsConverter;
    public Provider<VideoQualityListParser> videoQualityConverter;
    public Provider<SnaptikRoomDatabase> database;
    public Provider<GsonConverterFactory> gsonConverterFactory;
    public Provider<HomeAppNativeAdsController> homeNativeAdsController;
    public Provider<Gson> hilt_gson;
    public Provider<InterstitialAdsRepository> interstitialAdsRepository;
    public Provider<RemoteConfigReader> jsonStorage;
    public Provider<KronosClock> ntpClock;
    public Provider<NativeAdsRepository> nativeAdsRepository;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<OpenAppAdsController> openAppAdsController;
    public Provider<OpenAppAdsRepository> openAppAdsRepository;
    public Provider<ReferrerService> referrerService;
    public Provider<Retrofit> retrofit;

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl appComponent;
        public final int providerId;

        public SwitchingProvider(ApplicationComponentImpl appComponent, int id) {
            this.appComponent = appComponent;
            this.providerId = id;
        }

        @Override
        public T get() {
            int i = this.providerId;
            // Each providerId builds exactly one binding; the ids must match the ones passed to
            // ProviderFactory.create in the constructor, or a field will hand out the wrong type
            // through the unchecked cast.
            switch (i) {
                case 0:
                    return (T) new RemoteConfigReader((Gson) this.appComponent.hilt_gson.get());
                // Builds a Gson with no custom adapters: both factory lists are empty, so
                // allFactories ends up empty too.
                case 1:
                    {
                        Excluder excluder = Excluder.DEFAULT;
                        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
                        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
                        HashMap instanceCreators = new HashMap<>();
                        ArrayList factories = new ArrayList<>();
                        ArrayList hierarchyFactories = new ArrayList<>();
                        int size = factories.size();
                        // Room for the user factories plus the hierarchy factories plus three
                        // more; with both lists empty this is 0 + 0 + 3 = 3.
                        int capacity = hierarchyFactories.size() + size + 3;
                        ArrayList allFactories = new ArrayList<>(capacity);
                        allFactories.addAll(factories);
                        // User factories are reversed so that a factory registered later takes
                        // precedence over an earlier one.
                        Collections.reverse(allFactories);
                        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                        Collections.reverse(reversedHierarchyFactories);
                        allFactories.addAll(reversedHierarchyFactories);
                        return (T) new Gson(excluder, fieldNamingPolicy, instanceCreators, true, longSerializationPolicy, factories, hierarchyFactories, allFactories);
                    }
                case 2:
                    return (T) new OpenAppAdsRepository((OpenAppAdsController) this.appComponent.openAppAdsController.get());
                case 3:
                    // jsonStorage is requested twice, so the controller receives the
                    // RemoteConfigReader in two of its parameters.
                    return (T) new OpenAppAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (AnalyticsTracker2) this.appComponent.analyticsTracker.get());
                case 4:
                    return (T) new AppDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                case 5:
                    return (T) new AnalyticsTracker2();
                case 6:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
                        // The NTP hosts, timeouts, sync interval, cache expiry and maximum
                        // response time all come from constants in pd.b_2 and are passed on
                        // unchanged.
                        List<String> ntpHosts = pd.b_2.a;
                        long requestTimeoutMs = pd.b_2.d;
                        long minWaitTimeBetweenSyncMs = pd.b_2.c;
                        long cacheExpirationMs = pd.b_2.b;
                        long maxNtpResponseTimeMs = pd.b_2.e;
                        d5.b_2 localClock = new d5.b_2();
                        // Mode 0 is Context.MODE_PRIVATE; the sync cache persists in this
                        // preference file, so renaming it discards any cached time sync.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences",
                                0);
                        SharedPreferenceSyncResponseCache syncResponseCache = new SharedPreferenceSyncResponseCache(sharedPreferences);
                        // The local clock must be a plain Clock; wrapping a KronosClock would make
                        // the NTP clock depend on itself.
                        if ((Object) localClock instanceof KronosClock) {
                            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
                        }
                        jd.l_2 dnsResolver = new jd.l_2();
                        e3.a_2 datagramFactory = new e3.a_2();
                        SntpClient sntpClient = new SntpClient(localClock, dnsResolver, datagramFactory);
                        SntpResponseCacheImpl responseCache = new SntpResponseCacheImpl(syncResponseCache, localClock);
                        // The null argument leaves that slot of SntpServiceImpl unset.
                        SntpServiceImpl ntpService = new SntpServiceImpl(sntpClient, localClock, responseCache, null, ntpHosts, requestTimeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxNtpResponseTimeMs);
                        return (T) new KronosClockImpl(ntpService, localClock);
                    }
                case 7:
                    return (T) new BillingClientLifecycle(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (RemoteConfigReader) this.appComponent.jsonStorage.get(), new AppDispatchers());
                case 8:
                    return (T) new InterstitialAdsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (AnalyticsTracker2) this.appComponent.analyticsTracker.get());
                case 9:
                    return (T) new CopiedUrlController(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                case 10:
                    return (T) new HomeAppNativeAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (AnalyticsTracker2) this.appComponent.analyticsTracker.get());
                case 11:
                    return (T) new NativeAdsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (AnalyticsTracker2) this.appComponent.analyticsTracker.get());
                case 12:
                    {
                        // The API service is created from the shared Retrofit, so it uses the same
                        // base URL, client and converters as every other service.
                        Retrofit retrofit = this.appComponent.retrofit.get();
                        Object service = retrofit.create(AppApiService.class);
                        return (T) service;
                    }
                case 13:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
                        OkHttpClient client = this.appComponent.okHttpClient.get();
                        GsonConverterFactory converterFactory = this.appComponent.gsonConverterFactory.get();
                        Platform platform = Platform.PLATFORM;
                        ArrayList converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        // The base URL comes from a string resource, so changing the endpoint
                        // means editing that resource, not this code.
                        String string = context.getString(R.string.video_info_endpoint);
                        Objects.requireNonNull(string, "baseUrl == null");
                        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                        urlBuilder.c(null, string);
                        HttpUrl baseUrl = urlBuilder.build();
                        List<String> pathSegments = baseUrl.pathSegments;
                        // Retrofit resolves relative paths against the base URL; the last path
                        // segment must be empty (the URL must end in "/"), otherwise building
                        // fails here.
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            String message = "baseUrl must end in /: " + baseUrl;
                            throw new IllegalArgumentException(message);
                        }
                        converterFactories.add(converterFactory);
                        // Callbacks from DefaultCallAdapterFactory run on the platform's default
                        // callback executor.
                        Executor executor = platform.defaultCallbackExecutor();
                        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                        DefaultCallAdapterFactory executorFactory = new DefaultCallAdapterFactory(executor);
                        // With Java 8 types available, CompletableFuture support is registered
                        // ahead of the default adapter.
                        allCallAdapterFactories.addAll(platform.hasJava8Types ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, executorFactory}) : Collections.singletonList(executorFactory));
                        // BuiltInConverters goes first and Optional support last, so the Gson
                        // factory sits between them; one Gson factory with Java 8 types gives 1 +
                        // 1 + 1 = 3.
                        int capacity = converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0);
                        ArrayList allConverterFactories = new ArrayList<>(capacity);
                        allConverterFactories.add(new BuiltInConverters());
                        allConverterFactories.addAll(converterFactories);
                        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
                        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
                        List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
                        return (T) new Retrofit(client, baseUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories, executor);
                    }
                case 14:
                    {
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        KronosClock clock = this.appComponent.ntpClock.get();
                        ClockSyncInterceptor clockSyncInterceptor = new ClockSyncInterceptor(clock);
                        ChuckerInterceptor chucker = this.appComponent.chuckerInterceptor.get();
                        // The interceptor takes a constructor argument of 0, and then its field b
                        // is set to 1.
                        eh.b_2 interceptor = new eh.b_2(0);
                        interceptor.b = 1;
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // Application interceptors run in the order they are added: headers, clock
                        // sync, interceptor, then Chucker, which therefore sees each request after
                        // the others have altered it.
                        builder.c.add(headerInterceptor);
                        builder.c.add(clockSyncInterceptor);
                        builder.c.add(interceptor);
                        builder.c.add(chucker);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // The builder's r, s and t timeouts are each taken from tg.c_2 in
                        // milliseconds.
                        builder.r = tg.c_2.b(unit);
                        builder.s = tg.c_2.b(unit);
                        builder.t = tg.c_2.b(unit);
                        return (T) new OkHttpClient(builder);
                    }
                case 15:
                    return (T) new ChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                case 16:
                    return (T) new GsonConverterFactory((Gson) this.appComponent.hilt_gson.get());
                case 17:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
                        MediaItemListParser mediaItemsConverters = this.appComponent.mediaItemsConverter.get();
                        MediaSourceConverter mediaSourceConverters = this.appComponent.mediaSourceConverter.get();
                        VideoQualityListParser videoQualityItemsConverters = this.appComponent.videoQualityConverter.get();
                        StringListParser mediaPathsConverters = this.appComponent.mediaPathsConverter.get();
                        // The database file name is "snaptik.db"; renaming it starts from an empty
                        // database.
                        RoomDatabase.Builder builder = new RoomDatabase.Builder<>(context, SnaptikRoomDatabase.class, "snaptik.db");
                        // Each type converter instance must be registered here, or build or query
                        // time fails for entities that use it.
                        builder.addTypeConverter(mediaItemsConverters);
                        builder.addTypeConverter(mediaSourceConverters);
                        builder.addTypeConverter(videoQualityItemsConverters);
                        builder.addTypeConverter(mediaPathsConverters);
                        builder.j = false;
                        builder.k = true;
                        // Flag i is switched on only while a debugger is attached.
                        if (Debug.isDebuggerConnected()) {
                            builder.i = true;
                        }
                        return (T) builder.build();
                    }
                case 18:
                    return (T) new MediaItemListParser((Gson) this.appComponent.hilt_gson.get());
                case 19:
                    return (T) new MediaSourceConverter();
                case 20:
                    return (T) new VideoQualityListParser((Gson) this.appComponent.hilt_gson.get());
                case 21:
                    return (T) new StringListParser((Gson) this.appComponent.hilt_gson.get());
                case 22:
                    return (T) new BillingRepository((BillingClientLifecycle) this.appComponent.billingLifecycle.get());
                case 23:
                    {
                        Retrofit retrofit = this.appComponent.retrofit.get();
                        Object service = retrofit.create(ReferrerService.class);
                        return (T) service;
                    }
                default:
                    // The ids are fixed; an unknown id can only come from a constructor wiring
                    // mistake.
                    throw new AssertionError(i);
            }
        }
    }

    public ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        // Every binding is wrapped by ProviderFactory.create; the creation order follows the
        // dependencies, with Gson before the readers and converters.
        this.hilt_gson = ProviderFactory.create(this, 1);
        this.jsonStorage = ProviderFactory.create(this, 0);
        this.appConfig = ProviderFactory.create(this, 4);
        this.analyticsTracker = ProviderFactory.create(this, 5);
        this.openAppAdsController = ProviderFactory.create(this, 3);
        this.openAppAdsRepository = ProviderFactory.create(this, 2);
        this.ntpClock = ProviderFactory.create(this, 6);
        this.billingLifecycle = ProviderFactory.create(this, 7);
        this.interstitialAdsRepository = ProviderFactory.create(this, 8);
        this.copiedUrlController = ProviderFactory.create(this, 9);
        this.homeNativeAdsController = ProviderFactory.create(this, 10);
        this.nativeAdsRepository = ProviderFactory.create(this, 11);
        this.chuckerInterceptor = ProviderFactory.create(this, 15);
        this.okHttpClient = ProviderFactory.create(this, 14);
        this.gsonConverterFactory = ProviderFactory.create(this, 16);
        this.retrofit = ProviderFactory.create(this, 13);
        this.appApiService = ProviderFactory.create(this, 12);
        this.mediaItemsConverter = ProviderFactory.create(this, 18);
        this.mediaSourceConverter = ProviderFactory.create(this, 19);
        this.videoQualityConverter = ProviderFactory.create(this, 20);
        this.mediaPathsConverter = ProviderFactory.create(this, 21);
        this.database = ProviderFactory.create(this, 17);
        this.billingRepository = ProviderFactory.create(this, 22);
        this.referrerService = ProviderFactory.create(this, 23);
    }

    @Override
    public void inject(SnaptikApplication arg0) {
        // Every initializer is set before super.onCreate() runs in HiltApplicationBase, so the
        // application can use them in its own startup.
        arg0.remoteConfigInitializer = new SettingsInitializer(this.jsonStorage.get());
        arg0.prDownloaderInitializer = new AppInitializer();
        arg0.adsInitializer = this.openAppAdsRepository.get();
        arg0.epoxyInitializer = new LogInitializer();
        arg0.snaptikLoggerInitializer = new SnaptikLoggerInitializer();
        arg0.kronosClockInitializer = new AdInitializer(this.ntpClock.get());
    }

    @Override
    public i0_2 getEnclosingComponent() {
        int i = ob.u_2.C;
        return i0_2.J;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(this.selfComponent);
    }
}
