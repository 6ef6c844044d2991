/*
 * Builds and wires the application-wide objects: a shared Gson, the Retrofit stack over an OkHttp
 * client, the Room database, an NTP clock, billing, the ad controllers and repositories, and the
 * remote-config reader. The constructor stores one provider per binding, each made from this
 * component and an id that equals a case number in SwitchingProvider.get. Each case builds one
 * object and reaches its dependencies through the other provider fields, so those fields are the
 * state every binding shares. inject fills the application's initializer fields from these
 * providers. ViewModelComponentImpl reads the same fields directly when it builds view models.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.lyft.kronos.AndroidClockFactory;
import com.lyft.kronos.DefaultParam;
import com.lyft.kronos.KronosClock;
import com.video.downloader.snapx.SnaptikApplication;
import com.video.downloader.snapx.ads.HomeAppNativeAdsController;
import com.video.downloader.snapx.ads.OpenAppAdsController;
import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase;
import com.video.downloader.snapx.iap.BillingClientLifecycle;

import app.ads.InterstitialAdsRepository;
import app.ads.NativeAdsRepository;
import app.ads.OpenAppAdsRepository;
import analytics.VerifyAdWorkedTracker;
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

import com.google.common.collect.ImmutableSet;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
    /**
     * Each provider field is assigned once in the constructor; SwitchingProvider.get and
     * ViewModelComponentImpl call get on these fields to obtain dependencies.
     */
    public Provider<VerifyAdWorkedTracker> analyticsTracker;
    public final ApplicationContextModule applicationContextModule;
    public Provider<AppApiService> appApiService;
    public Provider<AppDataStore> appConfig;
    public Provider<BillingClientLifecycle> billingLifecycle;
    public Provider<BillingRepository> billingRepository;
    /**
     * The same object as this; retainedComponentBuilder hands it to each builder it creates.
     */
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

    /**
     * Maps an integer id to one binding: get switches on providerId, constructs that object and
     * fetches its dependencies from the component's provider fields at call time. For example, id
     * 2 builds OpenAppAdsRepository from openAppAdsController. That field was created with id 3,
     * the case that builds OpenAppAdsController from the context, data store, config reader and
     * tracker.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl appComponent;
        public final int providerId;

        public SwitchingProvider(ApplicationComponentImpl appComponent, int id) {
            this.appComponent = appComponent;
            this.providerId = id;
        }

        @Override
        public T get() {
            // Every case constructs a new object on each call; nothing is kept inside this class
            // between calls.
            int i = this.providerId;
            switch (i) {
                case 0:
                    // The config reader is built on the shared Gson binding, hilt_gson.
                    return (T) new RemoteConfigReader((Gson) this.appComponent.hilt_gson.get());
                case 1:
                    {
                        Excluder excluder = Excluder.DEFAULT;
                        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
                        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
                        HashMap instanceCreators = new HashMap<>();
                        ArrayList factories = new ArrayList<>();
                        ArrayList hierarchyFactories = new ArrayList<>();
                        int size = factories.size();
                        int capacity = hierarchyFactories.size() + size + 3;
                        ArrayList allFactories = new ArrayList<>(capacity);
                        allFactories.addAll(factories);
                        Collections.reverse(allFactories);
                        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                        Collections.reverse(reversedHierarchyFactories);
                        allFactories.addAll(reversedHierarchyFactories);
                        // Gson keeps Java field names as JSON keys (IDENTITY) and writes long
                        // values as JSON numbers (LongSerializationPolicy.DEFAULT). The Retrofit
                        // converter (case 16) and the Room type converters (cases 18, 20 and 21)
                        // receive this same binding, so a policy change here reaches both HTTP
                        // bodies and the database converters.
                        return (T) new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy).setLongSerializationPolicy(longSerializationPolicy).create();
                    }
                case 2:
                    return (T) new OpenAppAdsRepository((OpenAppAdsController) this.appComponent.openAppAdsController.get());
                case 3:
                    // The ad controller uses the application context together with the data store,
                    // config reader and tracker bindings.
                    return (T) new OpenAppAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (VerifyAdWorkedTracker) this.appComponent.analyticsTracker.get());
                case 4:
                    return (T) new AppDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                case 5:
                    return (T) new VerifyAdWorkedTracker();
                case 6:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
                        // The NTP hosts, timeouts, sync interval, cache expiry and maximum
                        // response time are Kronos's defaults, passed on unchanged; the sync cache
                        // persists in the "com.lyft.kronos.shared_preferences" preference file.
                        DefaultParam params = DefaultParam.INSTANCE;
                        return (T) AndroidClockFactory.createKronosClock(context, null, params.getNTP_HOSTS(), params.getTIMEOUT_MS(), params.getMIN_WAIT_TIME_BETWEEN_SYNC_MS(), params.getCACHE_EXPIRATION_MS(), params.getMAX_NTP_RESPONSE_TIME_MS());
                    }
                case 7:
                    // Billing gets the app context, the config reader and its own new
                    // AppDispatchers instance.
                    return (T) new BillingClientLifecycle(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (RemoteConfigReader) this.appComponent.jsonStorage.get(), new AppDispatchers());
                case 8:
                    return (T) new InterstitialAdsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (VerifyAdWorkedTracker) this.appComponent.analyticsTracker.get());
                case 9:
                    return (T) new CopiedUrlController(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                case 10:
                    return (T) new HomeAppNativeAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (VerifyAdWorkedTracker) this.appComponent.analyticsTracker.get());
                case 11:
                    return (T) new NativeAdsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule), (AppDataStore) this.appComponent.appConfig.get(), (RemoteConfigReader) this.appComponent.jsonStorage.get(), (VerifyAdWorkedTracker) this.appComponent.analyticsTracker.get());
                case 12:
                    {
                        // Both API interfaces (this case and case 23) come from the same retrofit
                        // binding, so they share its base URL, OkHttp client and Gson converter.
                        Retrofit retrofit = this.appComponent.retrofit.get();
                        Object service = retrofit.create(AppApiService.class);
                        return (T) service;
                    }
                case 13:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
                        OkHttpClient client = this.appComponent.okHttpClient.get();
                        GsonConverterFactory converterFactory = this.appComponent.gsonConverterFactory.get();
                        // The base URL is read from the video_info_endpoint string resource each
                        // time this case runs.
                        String string = context.getString(R.string.video_info_endpoint);
                        // A null string stops here with NullPointerException, before the builder
                        // sees it.
                        Objects.requireNonNull(string, "baseUrl == null");
                        // Retrofit resolves relative paths against the base URL; it must end in
                        // "/", otherwise building fails here.
                        return (T) new Retrofit.Builder().client(client).baseUrl(string).addConverterFactory(converterFactory).build();
                    }
                case 14:
                    {
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        KronosClock clock = this.appComponent.ntpClock.get();
                        ClockSyncInterceptor clockSyncInterceptor = new ClockSyncInterceptor(clock);
                        // Chucker comes from its own binding (case 15).
                        ChuckerInterceptor chucker = this.appComponent.chuckerInterceptor.get();
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                        // BASIC logs only the request line and the response status line with size
                        // and timing, without headers or bodies.
                        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // OkHttp runs application interceptors in the order added on the way out,
                        // and in reverse on the way back. The logger and Chucker therefore see
                        // each request after the header and clock-sync interceptors have run, and
                        // Chucker is the first to see the response.
                        builder.addInterceptor(headerInterceptor);
                        builder.addInterceptor(clockSyncInterceptor);
                        builder.addInterceptor(interceptor);
                        builder.addInterceptor(chucker);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // Connect, read and write timeouts of 60 s each.
                        builder.connectTimeout(60000, unit);
                        builder.readTimeout(60000, unit);
                        builder.writeTimeout(60000, unit);
                        return (T) builder.build();
                    }
                case 15:
                    // The Chucker interceptor is built with the application context.
                    return (T) new ChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule));
                case 16:
                    // The Retrofit body converter uses the shared Gson, so HTTP JSON follows the
                    // naming and long policies of case 1.
                    return (T) GsonConverterFactory.create((Gson) this.appComponent.hilt_gson.get());
                case 17:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule);
                        MediaItemListParser mediaItemsConverters = this.appComponent.mediaItemsConverter.get();
                        MediaSourceConverter mediaSourceConverters = this.appComponent.mediaSourceConverter.get();
                        VideoQualityListParser videoQualityItemsConverters = this.appComponent.videoQualityConverter.get();
                        StringListParser mediaPathsConverters = this.appComponent.mediaPathsConverter.get();
                        // The database file is named snaptik.db and is opened with the application
                        // context.
                        RoomDatabase.Builder<SnaptikRoomDatabase> builder = Room.databaseBuilder(context, SnaptikRoomDatabase.class, "snaptik.db");
                        // Room uses these instances for converters the database marks as provided
                        // instead of creating them itself. The set added here has to match those
                        // declared converters, or build throws IllegalArgumentException.
                        builder.addTypeConverter(mediaItemsConverters);
                        builder.addTypeConverter(mediaSourceConverters);
                        builder.addTypeConverter(videoQualityItemsConverters);
                        builder.addTypeConverter(mediaPathsConverters);
                        // If the stored schema version has no migration path, Room drops and
                        // recreates the tables, and all saved rows are lost.
                        builder.fallbackToDestructiveMigration();
                        // Main-thread queries are allowed only while a debugger is attached.
                        if (Debug.isDebuggerConnected()) {
                            builder.allowMainThreadQueries();
                        }
                        return (T) builder.build();
                    }
                case 18:
                    // The three list parsers (cases 18, 20 and 21) each take the shared Gson;
                    // MediaSourceConverter in case 19 takes no arguments.
                    return (T) new MediaItemListParser((Gson) this.appComponent.hilt_gson.get());
                case 19:
                    return (T) new MediaSourceConverter();
                case 20:
                    return (T) new VideoQualityListParser((Gson) this.appComponent.hilt_gson.get());
                case 21:
                    return (T) new StringListParser((Gson) this.appComponent.hilt_gson.get());
                case 22:
                    // The billing repository wraps the billingLifecycle binding from case 7.
                    return (T) new BillingRepository((BillingClientLifecycle) this.appComponent.billingLifecycle.get());
                case 23:
                    {
                        Retrofit retrofit = this.appComponent.retrofit.get();
                        Object service = retrofit.create(ReferrerService.class);
                        return (T) service;
                    }
                // Any id outside 0 to 23, for example 24, throws AssertionError carrying that id.
                default:
                    throw new AssertionError(i);
            }
        }
    }

    /**
     * Each line pairs a field with its case id in SwitchingProvider.get, for example hilt_gson
     * with 1 and retrofit with 13. Cases read these fields only inside get, so every field a case
     * uses must be assigned here before anything calls get.
     */
    public ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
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

    /**
     * Sets six initializer fields on the application. SettingsInitializer wraps the config reader,
     * AdInitializer wraps the NTP clock, and adsInitializer receives the open-app ad repository
     * itself. The other three are created with new and take no arguments.
     */
    @Override
    public void inject(SnaptikApplication arg0) {
        arg0.remoteConfigInitializer = new SettingsInitializer(this.jsonStorage.get());
        arg0.prDownloaderInitializer = new AppInitializer();
        arg0.adsInitializer = this.openAppAdsRepository.get();
        arg0.epoxyInitializer = new LogInitializer();
        arg0.snaptikLoggerInitializer = new SnaptikLoggerInitializer();
        arg0.kronosClockInitializer = new AdInitializer(this.ntpClock.get());
    }

    /**
     * An empty set binds no value, so Hilt keeps its default fragment getContext behaviour.
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder that carries this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(this.selfComponent);
    }
}
