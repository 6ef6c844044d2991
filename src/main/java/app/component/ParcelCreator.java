/*
 * Parcelable creator that rebuilds a ParceledItem from a Parcel and allocates ParceledItem arrays
 * of the requested length.
 */
package app.component;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParceledItem(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParceledItem[i];
    }
}
