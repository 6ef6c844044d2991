/*
 * Client side of a Binder interface for a measurement service. The constructor passes a fixed
 * interface descriptor to its base class. Each method packs its arguments into a request parcel
 * from newRequest and sends it under its own transaction code. Methods that return data call
 * transactWithReply, decode the reply into a list, a string or a byte array, and recycle it; the
 * others call transactNoReply and return nothing. Parcelable arguments, including AppMetadata, go
 * through ParcelCompat.writeParcelable.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import internal.BaseBinderProxy;
import internal.ParcelCompat;

public final class MeasurementServiceProxy extends BaseBinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List queryUserProperties(String appId, String origin, String name, boolean includeInternal) {
        Parcel data = newRequest();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = ParcelCompat.classLoader;
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transactWithReply(data, 15);
        // The list is built before recycle because a recycled Parcel must not be read again; every
        // method that reads a reply follows this same order.
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setUserProperty(long timestamp, String name, String value, String appId) {
        Parcel data = newRequest();
        // The receiving side reads these values back in sequence under code 10, so reordering
        // these writes would change what each value means.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(value);
        data.writeString(appId);
        transactNoReply(data, 10);
    }

    @Override
    public final List queryConditionalUserProperties(String appId, String origin, String name) {
        Parcel data = newRequest();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = transactWithReply(data, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List queryUserPropertiesWithMetadata(String origin, String name, boolean includeInternal, AppMetadata metadata) {
        // Here origin is the first value written, and the metadata parcelable follows the flag;
        // the reply under code 14 is decoded into UserPropertyParcel objects.
        Parcel data = newRequest();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = ParcelCompat.classLoader;
        data.writeInt(includeInternal ? 1 : 0);
        ParcelCompat.writeParcelable(data, metadata);
        Parcel reply = transactWithReply(data, 14);
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List queryConditionalUserPropertiesFor(String origin, String name, AppMetadata metadata) {
        Parcel data = newRequest();
        data.writeString(origin);
        data.writeString(name);
        // Origin, name, then metadata; code 16 sets this call apart from the code 17 query, and
        // the reply decodes to ConditionalPropertyParcel objects.
        ParcelCompat.writeParcelable(data, metadata);
        Parcel reply = transactWithReply(data, 16);
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * resetSessionId, startUploads, uploadBatches and resetAnalyticsData each write only the
     * metadata and differ only by code: 20, 18, 6 and 4.
     */
    @Override
    public final void resetSessionId(AppMetadata metadata) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 20);
    }

    @Override
    public final byte[] fetchRawBytes(EventParcel event, String appId) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, event);
        data.writeString(appId);
        Parcel reply = transactWithReply(data, 9);
        // The whole reply body is read as one byte array; in the request the event goes before
        // appId, and the code is 9.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void setDefaultEventParameters(Bundle params, AppMetadata metadata) {
        Parcel data = newRequest();
        // The bundle goes first, then the metadata, under code 19; nothing is read back.
        ParcelCompat.writeParcelable(data, params);
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 19);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalPropertyParcel property, AppMetadata metadata) {
        Parcel data = newRequest();
        // setConditionalUserProperty, storeUserProperty and logEvent each write their value object
        // before the metadata, using codes 12, 2 and 1.
        ParcelCompat.writeParcelable(data, property);
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 12);
    }

    @Override
    public final void storeUserProperty(UserPropertyParcel property, AppMetadata metadata) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, property);
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 2);
    }

    @Override
    public final String getAppInstanceId(AppMetadata metadata) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, metadata);
        Parcel reply = transactWithReply(data, 11);
        // The reply carries a single string, which readString returns as null if the service wrote
        // a null.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void startUploads(AppMetadata metadata) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 18);
    }

    @Override
    public final void uploadBatches(AppMetadata metadata) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 6);
    }

    @Override
    public final void resetAnalyticsData(AppMetadata metadata) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 4);
    }

    @Override
    public final void logEvent(EventParcel event, AppMetadata metadata) {
        Parcel data = newRequest();
        ParcelCompat.writeParcelable(data, event);
        ParcelCompat.writeParcelable(data, metadata);
        transactNoReply(data, 1);
    }
}
