/*
 * Coordinates one-time startup of the mobile ads SDK and tracks each adapter's reported status.
 * When the gating checks pass, initialize starts the signal generator and ad preloader, arms a
 * timeout and waits for the app's config. When they fail, it settles initializationPromise with
 * false at once. getConfigFuture supplies the config either from the settings snapshot or later
 * through a registered listener. Adapter statuses live in a concurrent map that
 * recordAdapterStatus writes and getAdapterStatuses copies out.
 */
package app.component;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.ads.client.ClientConfig;
import sdk.AdsServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MobileAdsInitializer {
    public final AppSettings appSettings;
    public final Context context;
    public final WeakReference contextRef;
    public final ScheduledExecutorService scheduler;

    public final Executor lightExecutor;

    public final Executor backgroundExecutor;
    public final SignalGenerator signalGenerator;
    public final PreferenceStore prefs;
    public final AdPreloader adLoader;
    public final SdkConfig sdkConfig;
    /**
     * elapsedRealtime counts from boot, including deep sleep, and is unaffected by wall-clock
     * changes.
     */
    public final long startTimeMillis;
    public boolean enabled = true;
    public boolean initializationStarted = false;
    public boolean initializedWithoutCompletion = false;
    public boolean loggedFailure = false;
    public final SettableResult initializationPromise = new SettableResult();
    public final ConcurrentHashMap<String, AdapterStatus> adapterStatuses = new ConcurrentHashMap<>();

    public MobileAdsInitializer(
            Executor executor,
            Context context,
            WeakReference weakReference,
            TaskExecutor executor2,
            AppSettings appSettings,
            ScheduledExecutorService scheduledExecutorService,
            SignalGenerator signalGenerator,
            SdkConfig sdkConfig,
            AdPreloader adPreloader,
            PreferenceStore preferenceStore) {
        this.appSettings = appSettings;
        this.context = context;
        this.contextRef = weakReference;
        this.backgroundExecutor = executor2;
        this.lightExecutor = executor;
        this.scheduler = scheduledExecutorService;
        this.signalGenerator = signalGenerator;
        this.sdkConfig = sdkConfig;
        this.adLoader = adPreloader;
        this.prefs = preferenceStore;
        AdsServices.instance.clock.getClass();
        this.startTimeMillis = SystemClock.elapsedRealtime();
        // Seeds a not-ready entry for the SDK itself, with zero latency and an empty description.
        recordAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "", false);
    }

    public final void initialize() {
        // Startup proceeds only when the global disable flag is off, the SDK version code is at
        // least the configured minimum, and this instance is enabled. For example, version code
        // 200 against a minimum of 210 goes to the else branch.
        if (!((Boolean) InitFlags.disabled.get()) && this.sdkConfig.versionCode >= ((Integer) ClientConfig.instance.flags.get(AdFlags.minInitVersion)).intValue() && this.enabled) {
            if (this.initializationStarted) {
                return;
            }
            // The unsynchronized check above skips locking once startup has begun. The recheck
            // here stops two racing callers from both starting the generator and the preloader.
            synchronized (this) {
                if (this.initializationStarted) {
                    return;
                }
                this.signalGenerator.start();
                this.adLoader.start();
                // The listener is registered before the config and timeout paths are armed, so the
                // DeferredTask runs on the background executor whenever the promise is later
                // settled.
                this.initializationPromise.addListener(
                        new DeferredTask(3, this), this.backgroundExecutor);
                this.initializationStarted = true;
                PendingResult configFuture = getConfigFuture();
                this.scheduler.schedule(
                        new ScheduledTask(3, this),
                        ((Long) ClientConfig.instance.flags.get(AdFlags.initTimeoutSeconds))
                                .longValue(),
                        TimeUnit.SECONDS);
                androidx.fragment.app.z_2.O(
                        configFuture, new InitConfigCallback(this), this.backgroundExecutor);
            }
        } else if (!this.initializationStarted) {
            // Replaces the constructor's entry for the SDK with a ready one and settles the
            // promise with false, so its listeners are not left waiting.
            recordAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "", true);
            this.initializationPromise.set(Boolean.FALSE);
            this.initializationStarted = true;
            this.initializedWithoutCompletion = true;
        }
    }

    public final synchronized PendingResult getConfigFuture() {
        AdsServices services = AdsServices.instance;
        String str =
                services.appState.getSettingsStore().getSnapshot().config;
        // A non-empty stored config is used directly; an empty or null one falls through to
        // waiting.
        if (!TextUtils.isEmpty(str)) {
            return androidx.fragment.app.z_2.F(str);
        }
        // Completed by the listener once the config becomes available.
        SettableResult result = new SettableResult();
        services.appState.getSettingsStore().pendingListeners.add(new ConfigListener(1, this, result));
        return result;
    }

    public final ArrayList getAdapterStatuses() {
        ArrayList arrayList = new ArrayList();
        // Copies each entry into a fresh AdapterStatus so callers cannot alter the stored records.
        // The order follows the ConcurrentHashMap's iteration and is unspecified.
        for (String str : this.adapterStatuses.keySet()) {
            AdapterStatus
                    status = (AdapterStatus) this.adapterStatuses.get(str);
            arrayList.add(
                    new AdapterStatus(
                            str,
                            status.latency,
                            status.description,
                            status.ready));
        }
        return arrayList;
    }

    public final void recordAdapterStatus(
            String str, int i, String str2, boolean z) {
        this.adapterStatuses.put(
                str, new AdapterStatus(str, i, str2, z));
    }
}
