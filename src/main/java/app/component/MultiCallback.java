/*
 * One callback object that serves many interfaces, where kind picks the branch in onFailure,
 * onSuccess and accept, and payload is cast to whatever type the called method needs. A payload of
 * the wrong type for the method called fails with a ClassCastException. The remaining methods each
 * use payload in one fixed way: a binder call to a service, settings parsing, engine creation and
 * release, and loading signals for every adapter configured for an ad unit.
 */
package app.component;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiDefinition;
import client.ClientConfig;
import client.ErrorInfo;
import client.EventPayload;
import common.ConfigRepository;
import engine.ReferenceCallback;
import request.RequestParcel;
import runtime.Services;
import service.ParcelCodec;
import service.ResultBinder;
import service.ServiceClient;
import service.ServiceProxy;
import settings.DefaultSettingsJsonTransform;
import settings.Settings;
import settings.SettingsJsonTransform;
import settings.SettingsV3JsonTransform;
import tasks.CompletionSource;
import util.AdLog;
import util.ServiceError;

public final class MultiCallback
        implements RemoteCall, ResultCallback, Consumer, ListenerAction, AsyncLoader, ValueSupplier, ReferenceCallback {
    /**
     * Values checked in the code: 2 and 3 in onFailure and onSuccess, 4 in accept; any other value
     * takes the default branch of each.
     */
    public final int kind;
    public Object payload;

    @Override
    public final void sendRequest(ApiDefinition.Client client, CompletionSource completionSource) {
        try {
            ServiceProxy service = (ServiceProxy) ((ServiceClient) client).getService();
            RequestParcel requestParcel = new RequestParcel(null, null);
            ResultBinder resultBinder = new ResultBinder(completionSource);
            // Request layout: interface token, the int 1, the request parcel, then a binder that
            // completes completionSource when the service answers.
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken(service.descriptor);
            int marker = ParcelCodec.marker;
            parcelObtain.writeInt(1);
            requestParcel.writeToParcel(parcelObtain, 0);
            parcelObtain.writeStrongBinder(resultBinder);
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // Transaction code 1. readException rethrows any exception the service wrote into
                // the reply.
                service.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                // Both parcels go back to the pool whether or not the transaction fails.
                parcelObtain.recycle();
                parcelObtain2.recycle();
            }
        } catch (Throwable error) {
            // Any throwable, including a checked RemoteException, propagates unwrapped through
            // rethrowUnchecked.
            throw rethrowUnchecked(error);
        }
    }

    public final Settings parseSettings(JSONObject jSONObject) throws JSONException {
        // getInt throws JSONException when settings_version is missing, so the method fails rather
        // than guessing a version.
        int version = jSONObject.getInt("settings_version");
        SettingsJsonTransform transform;
        // Only version 3 gets the V3 transform; any other version is logged and parsed with
        // default values.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new DefaultSettingsJsonTransform();
        } else {
            transform = new SettingsV3JsonTransform();
        }
        return transform.buildFromJson((ConfigRepository) this.payload, jSONObject);
    }

    @Override
    public final void onFailure(Throwable error) {
        switch (this.kind) {
            case 2:
                // Kind 2 reports the failure to diagnostics, with payload as the label; kind 3
                // drops it silently.
                Services.instance.diagnostics.reportException((String) this.payload, error);
                return;
            case 3:
                return;
            default:
                try {
                    ServiceCallback callback = (ServiceCallback) this.payload;
                    ErrorInfo errorInfo = Errors.toError(error);
                    // Prefers the throwable's own message and falls back to the mapped one when
                    // that is null or empty; the code always comes from the mapped error.
                    String message = Strings.isNullOrEmpty(error.getMessage()) ? errorInfo.message : error.getMessage();
                    callback.onError(new ServiceError(message, errorInfo.code));
                } catch (RemoteException e) {
                    AdLog.warn("Service can't call client", e);
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                break;
            case 3:
                String value = (String) obj;
                AdContext adContext = (AdContext) this.payload;
                EventLogger eventLogger = adContext.eventLogger;
                // Builds the tracking URLs for this ad with the received value, then logs each URL
                // at level 2 if diagnostics flags the ad's context, else at level 1.
                ArrayList urls = adContext.urlBuilder.build(adContext.response, adContext.adConfig, false, "", value, adContext.adConfig.trackingUrls);
                boolean flagged = Services.instance.diagnostics.checkContext(((AdContext) this.payload).context);
                int level = true == flagged ? 2 : 1;
                for (String url : (ArrayList<String>) urls) {
                    eventLogger.log(level, url);
                }
                break;
            default:
                // Default kind passes the received file descriptor to the client callback; a
                // RemoteException is logged as in onFailure.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                try {
                    ((ServiceCallback) this.payload).onFileReady(parcelFileDescriptor);
                } catch (RemoteException e) {
                    AdLog.warn("Service can't call client", e);
                }
                return;
        }
    }

    public MultiCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiCallback(int kind, Object payload, int unused) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always throws a NullPointerException, so instances come only from the other constructors.
     */
    public MultiCallback() {
        throw null;
    }

    @Override
    public final Object createEngine() {
        return new EngineFactory((Context) this.payload);
    }

    @Override
    public final void rejectEngine() {
        // Payload must be the engine reference; it is released after the log line.
        AdLog.info("Rejecting reference for JS Engine.");
        ((EngineReference) this.payload).release();
    }

    @Override
    public final PendingResult loadAllBundles() {
        // Gathers one pending signal load per adapter name for this ad unit, followed by one per
        // default adapter, then combines them all into one result on the source's executor.
        AdapterSignalSource source = (AdapterSignalSource) this.payload;
        Flag lowercaseFlag = Flags.LOWERCASE_AD_UNIT_IDS;
        ClientConfig clientConfig = ClientConfig.instance;
        String strLowerCase;
        // Locale.ROOT keeps lowercasing independent of the device locale, so the same id always
        // maps to the same key.
        if ((Boolean) clientConfig.flagStore.read(lowercaseFlag)) {
            strLowerCase = source.config.adUnitId.toLowerCase(Locale.ROOT);
        } else {
            strLowerCase = source.config.adUnitId;
        }
        AdapterRegistry registry = source.registry;
        String slotKey = source.slotKey;
        ReadOnlyMap adapters;
        // The registry lock covers only the lookup and grouping; the signal loads below run after
        // it is released.
        synchronized (registry) {
            if (!TextUtils.isEmpty(slotKey) && !TextUtils.isEmpty(strLowerCase)) {
                Map map = (Map) registry.adaptersBySlot.get(slotKey);
                if (map != null) {
                    List list = (List) map.get(strLowerCase);
                    if (list == null) {
                        String fallbackKey = androidx.fragment.app.z_2.i(registry.prefix, strLowerCase, slotKey);
                        // When the id has no entry, the key built from prefix, id and slot is
                        // tried, lowercased under the same flag as the id.
                        list = (List) map.get(((Boolean) clientConfig.flagStore.read(lowercaseFlag)).booleanValue() ? fallbackKey.toLowerCase(Locale.ROOT) : fallbackKey);
                    }
                    if (list != null) {
                        // group the adapter configurations by adapter name
                        HashMap grouped = new HashMap<>();
                        // Keeps list order within each name: entries (A,c1),(B,c2),(A,c3) give A
                        // to [c1,c3] and B to [c2].
                        for (AdapterEntry adapterEntry : (List<AdapterEntry>) list) {
                            String name = adapterEntry.name;
                            if (!grouped.containsKey(name)) {
                                grouped.put(name, new ArrayList<>());
                            }
                            ((List) grouped.get(name)).add(adapterEntry.config);
                        }
                        adapters = ReadOnlyMaps.copyOf(grouped);
                    } else {
                        adapters = ReadOnlyMap.EMPTY;
                    }
                } else {
                    adapters = ReadOnlyMap.EMPTY;
                }
            } else {
                adapters = ReadOnlyMap.EMPTY;
            }
        }
        ArrayList arrayList = new ArrayList<>();
        // The entry set is built once and kept on the map, so later iterations reuse it.
        ReadOnlySet entrySet = adapters.entrySetCache;
        if (entrySet == null) {
            entrySet = adapters.createEntrySet();
            adapters.entrySetCache = entrySet;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            String key = (String) entry.getKey();
            List configs = (List) entry.getValue();
            Bundle bundle = source.config.request.networkExtras;
            // Each adapter gets the network extras sub-bundle stored under its own name, or null
            // when the request has no extras.
            arrayList.add(source.loadSignals(key, configs, bundle != null ? bundle.getBundle(key) : null, true, true));
        }
        AdapterRegistry defaultRegistry;
        AdapterRegistry lockedRegistry = defaultRegistry = source.registry;
        ReadOnlyMap defaults;
        synchronized (defaultRegistry) {
            defaults = ReadOnlyMaps.copyOf(lockedRegistry.defaultAdapters);
        }
        ReadOnlySet entrySet2 = defaults.entrySetCache;
        if (entrySet2 == null) {
            entrySet2 = defaults.createEntrySet();
            defaults.entrySetCache = entrySet2;
        }
        Iterator it2 = entrySet2.iterator();
        while (it2.hasNext()) {
            AdapterSpec spec = (AdapterSpec) ((Map.Entry) it2.next()).getValue();
            String name = spec.name;
            Bundle bundle2 = source.config.request.networkExtras;
            Bundle bundle3 = bundle2 != null ? bundle2.getBundle(name) : null;
            // Default adapters each load a single configuration and use their own required and
            // enabled settings, where grouped adapters always pass true for both.
            arrayList.add(source.loadSignals(name, Collections.singletonList(spec.config), bundle3, spec.required, spec.enabled));
        }
        // Results keep the order of arrayList: grouped adapters first, then defaults.
        return androidx.fragment.app.z_2.s(arrayList).combine(new SignalCombiner(arrayList), source.executor);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 4 delivers payload as an event to an AdEventListener; any other kind dispatches
        // payload to a RewardedAdListener.
        switch (this.kind) {
            case 4:
                ((AdEventListener) obj).onEvent((AdEventInfo) this.payload);
                return;
            default:
                ((RewardedAdListener) obj).dispatch((EventPayload) this.payload);
                return;
        }
    }

    // lets a checked exception pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked exception at the call site and the cast is erased, so the
        // throwable leaves as-is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
