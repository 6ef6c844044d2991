/*
 * Holds one ad request as final fields and writes it to a parcel in which each value is tagged
 * with a numeric field id. The constructor swaps a few null inputs for empty containers. equals
 * and hashCode cover every field except adSize, so both stay consistent with each other when
 * fields are added.
 */
package app.ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ObjectUtils;
import parcels.BaseParcelable;

public final class AdRequestParcel extends BaseParcelable {
    /**
     * CREATOR rebuilds instances from parcels written by writeToParcel, so both sides must agree
     * on the field ids used there.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();

    @Deprecated
    public final long birthday;
    public final String contentUrl;
    public final int contentRating;
    public final List categoryExclusions;
    @Deprecated
    public final boolean deprecatedFlag;
    public final Bundle extras;
    public final boolean isTestDevice;
    @Deprecated
    public final int gender;
    public final List keywords;
    public final boolean manualImpressionsEnabled;
    public final int tagForChildProtection;
    public final Bundle customTargeting;
    public final int timeoutMillis;
    public final List testDeviceIds;
    public final Bundle networkExtras;
    public final String customTargetingValue;
    public final String publisherId;
    public final String pageUrl;
    public final String requestAgent;
    public final MediationExtrasParcel mediationExtras;
    public final Location location;
    public final String locationName;
    public final int version;
    public final AdSize adSize;

    /**
     * Parameters follow the parcel field ids 1 to 24 in order. Many share a type (several Strings,
     * ints, Lists and Bundles), so swapping two still compiles, and callers must match positions
     * exactly.
     */
    public AdRequestParcel(int version, long birthday, Bundle extras, int gender, List keywords, boolean isTestDevice, int contentRating, boolean manualImpressionsEnabled, String contentUrl, MediationExtrasParcel mediationExtras, Location location, String locationName, Bundle customTargeting, Bundle networkExtras, List testDeviceIds, String publisherId, String requestAgent, boolean deprecatedFlag, AdSize adSize, int tagForChildProtection, String customTargetingValue, List categoryExclusions, int timeoutMillis, String pageUrl) {
        this.version = version;
        this.birthday = birthday;
        // extras, customTargeting and categoryExclusions become empty containers when null, so
        // readers need no null check for them; every other reference field, networkExtras
        // included, keeps a null as given.
        this.extras = extras == null ? new Bundle() : extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.contentRating = contentRating;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.contentUrl = contentUrl;
        this.mediationExtras = mediationExtras;
        this.location = location;
        this.locationName = locationName;
        this.customTargeting = customTargeting == null ? new Bundle() : customTargeting;
        this.networkExtras = networkExtras;
        this.testDeviceIds = testDeviceIds;
        this.publisherId = publisherId;
        this.requestAgent = requestAgent;
        this.deprecatedFlag = deprecatedFlag;
        this.adSize = adSize;
        this.tagForChildProtection = tagForChildProtection;
        this.customTargetingValue = customTargetingValue;
        this.categoryExclusions = categoryExclusions == null ? new ArrayList() : categoryExclusions;
        this.timeoutMillis = timeoutMillis;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is passed back to the closing call at the end, so every field write has to stay
        // between these two calls.
        int start = com.airbnb.epoxy.b_2.u(parcel, 20293);
        // Each value is written with its field id, 1 to 24 in constructor parameter order;
        // renumbering or reusing an id changes what a reader decoding by id receives.
        com.airbnb.epoxy.b_2.l(parcel, 1, version);
        com.airbnb.epoxy.b_2.m(parcel, 2, birthday);
        com.airbnb.epoxy.b_2.i(parcel, 3, extras);
        com.airbnb.epoxy.b_2.l(parcel, 4, gender);
        com.airbnb.epoxy.b_2.q(parcel, 5, keywords);
        com.airbnb.epoxy.b_2.h(parcel, 6, isTestDevice);
        com.airbnb.epoxy.b_2.l(parcel, 7, contentRating);
        com.airbnb.epoxy.b_2.h(parcel, 8, manualImpressionsEnabled);
        com.airbnb.epoxy.b_2.o(parcel, 9, contentUrl);
        com.airbnb.epoxy.b_2.n(parcel, 10, mediationExtras, flags);
        com.airbnb.epoxy.b_2.n(parcel, 11, location, flags);
        com.airbnb.epoxy.b_2.o(parcel, 12, locationName);
        com.airbnb.epoxy.b_2.i(parcel, 13, customTargeting);
        com.airbnb.epoxy.b_2.i(parcel, 14, networkExtras);
        com.airbnb.epoxy.b_2.q(parcel, 15, testDeviceIds);
        com.airbnb.epoxy.b_2.o(parcel, 16, publisherId);
        com.airbnb.epoxy.b_2.o(parcel, 17, requestAgent);
        com.airbnb.epoxy.b_2.h(parcel, 18, deprecatedFlag);
        // adSize is written together with flags, like the other parcelable fields at ids 10 and
        // 11.
        com.airbnb.epoxy.b_2.n(parcel, 19, adSize, flags);
        com.airbnb.epoxy.b_2.l(parcel, 20, tagForChildProtection);
        com.airbnb.epoxy.b_2.o(parcel, 21, customTargetingValue);
        com.airbnb.epoxy.b_2.q(parcel, 22, categoryExclusions);
        com.airbnb.epoxy.b_2.l(parcel, 23, timeoutMillis);
        com.airbnb.epoxy.b_2.o(parcel, 24, pageUrl);
        com.airbnb.epoxy.b_2.x(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Compares every field except adSize, so two requests that differ only in ad size are
        // equal. The three Bundle fields go through a separate helper instead of
        // ObjectUtils.equal.
        return version == adRequestParcel.version && birthday == adRequestParcel.birthday && androidx.lifecycle.z0_2.F(extras, adRequestParcel.extras) && gender == adRequestParcel.gender && ObjectUtils.equal(keywords, adRequestParcel.keywords) && isTestDevice == adRequestParcel.isTestDevice && contentRating == adRequestParcel.contentRating && manualImpressionsEnabled == adRequestParcel.manualImpressionsEnabled && ObjectUtils.equal(contentUrl, adRequestParcel.contentUrl) && ObjectUtils.equal(mediationExtras, adRequestParcel.mediationExtras) && ObjectUtils.equal(location, adRequestParcel.location) && ObjectUtils.equal(locationName, adRequestParcel.locationName) && androidx.lifecycle.z0_2.F(customTargeting, adRequestParcel.customTargeting) && androidx.lifecycle.z0_2.F(networkExtras, adRequestParcel.networkExtras) && ObjectUtils.equal(testDeviceIds, adRequestParcel.testDeviceIds) && ObjectUtils.equal(publisherId, adRequestParcel.publisherId) && ObjectUtils.equal(requestAgent, adRequestParcel.requestAgent) && deprecatedFlag == adRequestParcel.deprecatedFlag && tagForChildProtection == adRequestParcel.tagForChildProtection && ObjectUtils.equal(customTargetingValue, adRequestParcel.customTargetingValue) && ObjectUtils.equal(categoryExclusions, adRequestParcel.categoryExclusions) && timeoutMillis == adRequestParcel.timeoutMillis && ObjectUtils.equal(pageUrl, adRequestParcel.pageUrl);
    }

    @Override
    public final int hashCode() {
        // Hashes the same 23 fields that equals compares, also leaving out adSize; primitives are
        // boxed so Arrays.hashCode can combine them in field order.
        return Arrays.hashCode(new Object[]{ Integer.valueOf(version), Long.valueOf(birthday), extras, Integer.valueOf(gender), keywords, Boolean.valueOf(isTestDevice), Integer.valueOf(contentRating), Boolean.valueOf(manualImpressionsEnabled), contentUrl, mediationExtras, location, locationName, customTargeting, networkExtras, testDeviceIds, publisherId, requestAgent, Boolean.valueOf(deprecatedFlag), Integer.valueOf(tagForChildProtection), customTargetingValue, categoryExclusions, Integer.valueOf(timeoutMillis), pageUrl});
    }
}
