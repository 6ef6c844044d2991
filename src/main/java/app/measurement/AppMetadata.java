/*
 * Holds a fixed set of app, device and session values for measurement and writes them into a
 * Parcel. Two constructors fill the same final fields: the first turns an empty gmpAppId into
 * null, checks packageName and fixes legacyTimestamp and country, while the second copies every
 * argument as given. writeToParcel writes the other fields through numbered calls placed between
 * an opening call, whose result is kept, and a closing call that takes that result back.
 * consentOverride is written with raw ints and left out when null.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.airbnb.epoxy.b_2;

import java.util.ArrayList;
import java.util.List;

import common.Checks;
import safeparcel.SafeParcelableBase;

public final class AppMetadata extends SafeParcelableBase {
    /**
     * The Parcelable contract needs a public static field named CREATOR, which Android uses to
     * rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    public final String appInstanceId;
    public final String appName;
    public final String appStoreId;
    public final String appVersion;
    public final String country;
    public final String deviceModel;
    public final boolean deviceRestricted;
    public final String gmpAppId;
    public final String locale;
    public final String osVersion;
    public final String packageName;
    public final String timezone;
    public final boolean debugMode;
    public final boolean analyticsEnabled;
    public final boolean measurementEnabled;
    public final long firstOpenTimestamp;
    public final long lastOpenTimestamp;
    public final long sessionTimeout;
    public final int sessionCount;
    public final long installTimestamp;
    /**
     * This field has three states: null leaves it out of the parcel entirely, and true and false
     * are written as 1 and 0.
     */
    public final Boolean consentOverride;
    public final long eventCount;
    public final List eventList;
    @Deprecated
    public final long legacyTimestamp;

    public AppMetadata(String packageName, String gmpAppId, String appInstanceId, long installTimestamp, String appVersion, long firstOpenTimestamp, long lastOpenTimestamp, String osVersion, boolean measurementEnabled, boolean analyticsEnabled, String appName, long sessionTimeout, int sessionCount, boolean debugMode, boolean deviceRestricted, String appStoreId, Boolean consentOverride, long eventCount, List eventList, String locale, String timezone, String deviceModel) {
        // TextUtils.isEmpty is true for both null and "", so an empty id is stored as null and the
        // two cases look the same afterwards.
        gmpAppId = true == TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        // packageName is the only argument checked, and the check runs before any field is
        // assigned.
        Checks.checkNotEmpty(packageName);
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.installTimestamp = installTimestamp;
        this.appVersion = appVersion;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.osVersion = osVersion;
        this.measurementEnabled = measurementEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.appName = appName;
        // This constructor takes no legacyTimestamp or country, so they are fixed here at 0 and,
        // further down, at null.
        this.legacyTimestamp = 0L;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.debugMode = debugMode;
        this.deviceRestricted = deviceRestricted;
        this.appStoreId = appStoreId;
        this.consentOverride = consentOverride;
        this.eventCount = eventCount;
        this.eventList = eventList;
        this.country = null;
        this.locale = locale;
        this.timezone = timezone;
        this.deviceModel = deviceModel;
    }

    /**
     * Nothing is normalized or checked here, so an empty gmpAppId or packageName is kept as is.
     * The parameter order differs from the first constructor: installTimestamp comes after
     * analyticsEnabled, and there are extra legacyTimestamp and country arguments, so callers must
     * match this order by position.
     */
    public AppMetadata(String packageName, String gmpAppId, String appInstanceId, String appVersion, long firstOpenTimestamp, long lastOpenTimestamp, String osVersion, boolean measurementEnabled, boolean analyticsEnabled, long installTimestamp, String appName, long legacyTimestamp, long sessionTimeout, int sessionCount, boolean debugMode, boolean deviceRestricted, String appStoreId, Boolean consentOverride, long eventCount, ArrayList eventList, String country, String locale, String timezone, String deviceModel) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.installTimestamp = installTimestamp;
        this.appVersion = appVersion;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.osVersion = osVersion;
        this.measurementEnabled = measurementEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.appName = appName;
        this.legacyTimestamp = legacyTimestamp;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.debugMode = debugMode;
        this.deviceRestricted = deviceRestricted;
        this.appStoreId = appStoreId;
        this.consentOverride = consentOverride;
        this.eventCount = eventCount;
        this.eventList = eventList;
        this.country = country;
        this.locale = locale;
        this.timezone = timezone;
        this.deviceModel = deviceModel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value is kept and handed to the closing call at the end, so every field
        // write sits between the two.
        int header = b_2.u(parcel, 20293);
        b_2.o(parcel, 2, this.packageName);
        b_2.o(parcel, 3, this.gmpAppId);
        b_2.o(parcel, 4, this.appInstanceId);
        b_2.o(parcel, 5, this.appVersion);
        b_2.m(parcel, 6, this.firstOpenTimestamp);
        b_2.m(parcel, 7, this.lastOpenTimestamp);
        b_2.o(parcel, 8, this.osVersion);
        b_2.h(parcel, 9, this.measurementEnabled);
        b_2.h(parcel, 10, this.analyticsEnabled);
        b_2.m(parcel, 11, this.installTimestamp);
        b_2.o(parcel, 12, this.appName);
        b_2.m(parcel, 13, this.legacyTimestamp);
        b_2.m(parcel, 14, this.sessionTimeout);
        b_2.l(parcel, 15, this.sessionCount);
        b_2.h(parcel, 16, this.debugMode);
        // Number 17 is skipped here, 20 is skipped later, and 1 is never used, so the numbers are
        // not contiguous.
        b_2.h(parcel, 18, this.deviceRestricted);
        b_2.o(parcel, 19, this.appStoreId);
        // The value is copied to a local before the null check; when it is null, nothing at all is
        // written for field 21, not even a header.
        Boolean bool = this.consentOverride;
        if (bool != null) {
            // field 21 header with a four-byte payload
            parcel.writeInt(262165);
            // The payload int comes right after the header int, so this field takes 8 bytes in
            // all.
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        b_2.m(parcel, 22, this.eventCount);
        b_2.q(parcel, 23, this.eventList);
        b_2.o(parcel, 24, this.country);
        b_2.o(parcel, 25, this.locale);
        b_2.o(parcel, 26, this.timezone);
        b_2.o(parcel, 27, this.deviceModel);
        b_2.x(parcel, header);
    }
}
