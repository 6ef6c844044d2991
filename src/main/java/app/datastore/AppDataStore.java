/*
 * Wraps one Preferences DataStore and the keys its values are stored under. The constructor builds
 * a delegate that opens the store lazily on an IO-dispatcher scope, and getDataStore resolves it
 * through the property reference made in the static block. The keys are shared with the separate
 * suspend blocks that each edit one entry. isUnlocked blocks the caller while it reads, and
 * getSettingsFlow hands back a flow instead.
 */
package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;

public final class AppDataStore {
    /**
     * Holds one entry, the property reference that getDataStore passes to the delegate's getValue,
     * so index 0 must match the static block.
     */
    public static final KProperty<?>[] delegatedProperties;

    public final Context context;
    private final ReadOnlyProperty<Context, DataStore<Preferences>> dataStore;

    /**
     * The string names are what is stored on disk, so renaming one leaves values saved under the
     * old name unread.
     */
    public static final Preferences.Key<Integer> openAppCounterKey = PreferencesKeys.intKey("open_app_counter");
    public static final Preferences.Key<Boolean> isPurchasedKey = PreferencesKeys.booleanKey("is_purchased");
    public static final Preferences.Key<Boolean> isReferrerRegisteredKey = PreferencesKeys.booleanKey("is_referrer_registered");
    public static final Preferences.Key<Boolean> alreadySharedAppInMissionKey = PreferencesKeys.booleanKey("already_shared_app_in_mission");
    public static final Preferences.Key<Boolean> isInAMissionPlanKey = PreferencesKeys.booleanKey("is_in_a_mission_plan");
    public static final Preferences.Key<Boolean> isRatedKey = PreferencesKeys.booleanKey("is_rated");
    public static final Preferences.Key<Integer> downloadedMediaCounterKey = PreferencesKeys.intKey("downloaded_media_counter");

    static {
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(AppDataStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        delegatedProperties = new KProperty[]{Reflection.property1(dataStoreProperty)};
    }

    public AppDataStore(final Context context) {
        this.context = context;
        // SupervisorJob keeps one failed child from cancelling the scope the store's own work runs
        // in.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        // The migration factory ignores its context argument and returns an empty list, so nothing
        // is migrated in.
        this.dataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("snaptik_data_store", null, appContext -> CollectionsKt.emptyList(), scope);
    }

    public final DataStore<Preferences> getDataStore() {
        // Created once on first use from the application context, so the store does not hold an
        // activity alive; migrations run before the first read or write reaches the file.
        return dataStore.getValue(context, delegatedProperties[0]);
    }

    /**
     * Blocks the calling thread on each read in turn. Because the or short-circuits, the second
     * block runs only when the first yields false.
     */
    public final boolean isUnlocked() {
        try {
            return ((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new IsPurchasedLambda(this).invoke(continuation))).booleanValue()
                    || ((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new IsInAMissionPlanLambda(this).invoke(continuation))).booleanValue();
        } catch (InterruptedException exception) {
            // runBlocking may throw InterruptedException, and it is rethrown unchecked so callers
            // need not declare it.
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Nothing is read until the returned flow is collected. Store data goes through PurchasedFlow
     * first and then through PurchasedOrInMissionFlow, which also gets this instance.
     */
    public final Flow<Boolean> getSettingsFlow() {
        Flow<Preferences> data = getDataStore().getData();
        PurchasedFlow preferencesFlow = new PurchasedFlow(data);
        return new PurchasedOrInMissionFlow(preferencesFlow, this);
    }
}
