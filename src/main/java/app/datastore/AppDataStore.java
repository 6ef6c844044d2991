package app.datastore;

import a9.u_2;

import android.content.Context;

import androidx.fragment.app.z_2;

import bg.s_2;
import bg.x_2;

import java.util.List;

import kg.e0_2;
import kg.q0_2;

/**
 * Owns one preferences store per context, plus the keys the edit classes above read and write.
 */
public final class AppDataStore {
    public static final hg.g_2<Object>[] delegatedProperties;

    public final Context context;
    public final v0.c_2 dataStore;

    /**
     * Key names are the stored identifiers; renaming one makes existing saved values unreachable
     * under the new name.
     */
    public static final w0.d_2.a_2<Integer> openAppCounterKey = new w0.d_2.a_2<>("open_app_counter");
    public static final w0.d_2.a_2<Boolean> isPurchasedKey = new w0.d_2.a_2<>("is_purchased");
    public static final w0.d_2.a_2<Boolean> isReferrerRegisteredKey = new w0.d_2.a_2<>("is_referrer_registered");
    public static final w0.d_2.a_2<Boolean> alreadySharedAppInMissionKey = new w0.d_2.a_2<>("already_shared_app_in_mission");
    public static final w0.d_2.a_2<Boolean> isInAMissionPlanKey = new w0.d_2.a_2<>("is_in_a_mission_plan");
    public static final w0.d_2.a_2<Boolean> isRatedKey = new w0.d_2.a_2<>("is_rated");
    public static final w0.d_2.a_2<Integer> downloadedMediaCounterKey = new w0.d_2.a_2<>("downloaded_media_counter");

    static {
        s_2 dataStoreProperty = new s_2();
        x_2.a.getClass();
        delegatedProperties = new hg.g_2[]{dataStoreProperty};
    }

    public AppDataStore(final Context context) {
        this.context = context;
        v0.a_2 produceMigrations = v0.a_2.B;
        // Store work runs on this scope; its dispatcher and job come from the combined context.
        pg.d_2 scope = u_2.a(q0_2.b.plus(z_2.c()));
        this.dataStore = new v0.c_2(produceMigrations, scope);
    }

    /**
     * Builds the store lazily and returns the same instance on later calls.
     */
    public final w0.b_2 getDataStore() {
        v0.c_2 delegate = dataStore;
        w0.b_2 instance = delegate.e;
        // Created once on first use, guarded by the delegate's lock
        if (instance == null) {
            synchronized (delegate.d) {
                if (delegate.e == null) {
                    // Uses the application context so the store does not hold an activity alive.
                    Context applicationContext = context.getApplicationContext();
                    ag.l_2<Context, List<t0.d_2<w0.d_2>>> migrationsFactory = delegate.b;
                    List<t0.d_2<w0.d_2>> migrations = migrationsFactory.c(applicationContext);
                    e0_2 storeScope = delegate.c;
                    v0.b_2 fileProducer = new v0.b_2(applicationContext, delegate);
                    w0.c_2 storeFile = new w0.c_2(fileProducer);
                    androidx.appcompat.widget.n_2 handler = new androidx.appcompat.widget.n_2();
                    // Migrations run as an init task before the first read or write reaches the
                    // file.
                    List initTasks = k1.h_2.e(new t0.e_2(migrations, null));
                    t0.q_2 store = new t0.q_2<>(storeFile, initTasks, handler, storeScope);
                    delegate.e = new w0.b_2(store);
                }
                instance = delegate.e;
            }
        }
        return instance;
    }

    /**
     * Blocks the calling thread for up to two store reads; the second runs only when the purchase
     * flag is false.
     */
    public final boolean isUnlocked() {
        return ((Boolean) e.b_2.q(new IsPurchasedLambda(this, null))).booleanValue()
                || ((Boolean) e.b_2.q(new IsInAMissionPlanLambda(this, null))).booleanValue();
    }

    /**
     * Each call wraps the store's data stream anew; values follow later edits made through the
     * same store.
     */
    public final StoredSettingsFlow getSettingsFlow() {
        ng.e_2<w0.d_2> data = getDataStore().getData();
        PreferencesFlow preferencesFlow = new PreferencesFlow(data);
        return new StoredSettingsFlow(preferencesFlow, this);
    }
}
