/*
 * Runs against a SQLiteDatabase to record a snapshot of device and sync state, but only when the
 * owner's account is not active. It fills a DeviceState builder from the stored items, the
 * airplane-mode and Wi-Fi settings, the network type, several shared sync counters, the settings,
 * the header, the sync mode, the foreground flag and the current time. It then serializes the
 * message, updates the state table and inserts a row carrying the total byte count and the
 * serialized bytes. Every field is read once per call, so the row reflects the moment apply runs.
 */
package app.component;

import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import app.account.AccountState;
import app.services.Services;
import app.storage.StateTable;

import java.util.ArrayList;

public final class DeviceStateWriter implements Function {
    public final ContactsSyncOwner owner;
    public final boolean foreground;
    public final ArrayList items;
    public final SyncHeader header;
    public final SyncSettings settings;

    @Override
    public final Object apply(Object object) {
        ContactsSyncOwner contactsSyncOwner = this.owner;
        boolean foreground = this.foreground;
        ArrayList arrayList = this.items;
        SyncHeader syncHeader = this.header;
        SyncSettings syncSettings = this.settings;
        SQLiteDatabase database = (SQLiteDatabase)object;
        // An active account stops the whole write; nothing is built or stored, and null is
        // returned as on the normal path.
        if (((AccountState) contactsSyncOwner.syncContext.account).isActive()) {
            return null;
        }
        SyncContext syncContext = contactsSyncOwner.syncContext;
        MessageBuilder deviceState$Builder = DeviceState.newBuilder();
        // Each setter is preceded by this guard: if the builder has already been built,
        // copyOnWrite runs and the flag is cleared so the setter changes a private copy rather
        // than a message already handed out. Dropping any guard before a setter would break that
        // rule.
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.addAllItems((DeviceState)deviceState$Builder.message, arrayList);
        boolean wifiOff = false;
        // A missing setting counts as 0, that is off; airplane mode is stored as 2 when on and 1
        // when off.
        boolean airplaneMode = Settings.Global.getInt(syncContext.context.getContentResolver(), "airplane_mode_on", 0) != 0;
        int airplaneModeValue = airplaneMode ? 2 : 1;
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setAirplaneMode((DeviceState)deviceState$Builder.message, airplaneModeValue);
        int intValue = Services.instance.networkInfo.getNetworkType(syncContext.context, syncContext.config);
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setNetworkType((DeviceState)deviceState$Builder.message, intValue);
        SyncCounters counters = syncContext.counters;
        long firstTime;
        // Each counter is read under its own lock object; the last timestamp and total bytes are
        // read while also holding the counters monitor, taken first, so any new reads should keep
        // that outer-then-inner order.
        synchronized (counters.firstTimestampLock) {
            firstTime = counters.firstTimestamp;
        }
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setFirstTime((DeviceState)deviceState$Builder.message, firstTime);
        counters = syncContext.counters;
        long longValue;
        synchronized (counters) {
            synchronized (counters.lastTimestampLock) {
                longValue = counters.lastTimestamp;
            }
        }
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setLastTime((DeviceState)deviceState$Builder.message, longValue);
        counters = syncContext.counters;
        int count;
        synchronized (counters.countLock) {
            count = counters.count;
        }
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setCount((DeviceState)deviceState$Builder.message, count);
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setSettings((DeviceState)deviceState$Builder.message, syncSettings);
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setHeader((DeviceState)deviceState$Builder.message, syncHeader);
        intValue = syncContext.syncMode;
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setStatus((DeviceState)deviceState$Builder.message, intValue);
        // Foreground is encoded the same way as airplane mode: 2 for true, 1 for false.
        intValue = foreground ? 2 : 1;
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setForeground((DeviceState)deviceState$Builder.message, intValue);
        counters = syncContext.counters;
        synchronized (counters) {
            synchronized (counters.totalBytesLock) {
                longValue = counters.totalBytes;
            }
        }
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setBytes((DeviceState)deviceState$Builder.message, longValue);
        long now = System.currentTimeMillis();
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setTimestamp((DeviceState)deviceState$Builder.message, now);
        // Wi-Fi uses the opposite mapping from airplane mode: wifi_on of 0 (or missing) sets
        // wifiOff and stores 1, while a nonzero value stores 2.
        boolean wifiOn = Settings.Global.getInt(syncContext.context.getContentResolver(), "wifi_on", 0) != 0;
        if (!wifiOn) {
            wifiOff = true;
        }
        intValue = wifiOff ? 1 : 2;
        if (deviceState$Builder.built) {
            deviceState$Builder.copyOnWrite();
            deviceState$Builder.built = false;
        }
        DeviceState.setWifi((DeviceState)deviceState$Builder.message, intValue);
        byte[] bytes = ((DeviceState)deviceState$Builder.build()).toByteArray();
        // The state table is updated before the insert, and total bytes is read again under the
        // same locks, so the inserted count is taken at insert time and can differ from the value
        // placed in the message if the counter moved in between.
        StateTable.update(database, foreground, true);
        counters = contactsSyncOwner.syncContext.counters;
        long totalBytes;
        synchronized (counters) {
            synchronized (counters.totalBytesLock) {
                totalBytes = counters.totalBytes;
            }
        }
        StateTable.insert(database, totalBytes, bytes);
        return null;
    }

    public DeviceStateWriter(ContactsSyncOwner contactsSyncOwner, boolean foreground, ArrayList arrayList, SyncHeader syncHeader, SyncSettings syncSettings) {
        this.owner = contactsSyncOwner;
        this.foreground = foreground;
        this.items = arrayList;
        this.header = syncHeader;
        this.settings = syncSettings;
    }
}
