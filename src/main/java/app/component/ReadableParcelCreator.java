/*
 * Parcelable creator that builds each ReadableRecord from a Parcel and allocates typed
 * ReadableRecord arrays of the requested size.
 */
package app.component;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReadableParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new ReadableRecord(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReadableRecord[size];
    }
}
