/*
 * Client-side binder proxy for the IAttributionInfo interface: each getter sends the request built
 * by obtainRequest under its own transaction code (2 for the text, 3 for the list), reads the
 * reply parcel and recycles it before returning.
 */
package app.component;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends BaseProxy implements AttributionInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public final String getAttributionText() {
        Parcel parcel = transactForReply(obtainRequest(), 2);
        String text = parcel.readString();
        parcel.recycle();
        return text;
    }

    @Override
    public final ArrayList getAttributions() {
        Parcel parcel = transactForReply(obtainRequest(), 3);
        // The list is read with ParcelUtil's class loader so elements of app-defined parcelable
        // types can be unmarshalled.
        ArrayList s = parcel.readArrayList(ParcelUtil.CLASS_LOADER);
        parcel.recycle();
        return s;
    }
}
