/*
 * Rebuilds SdkVersionInfo from a parcel by reading tagged fields until the end offset taken from
 * the header.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class SdkVersionInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeaderEnd(parcel);
        String versionName = null;
        int apkVersion = 0;
        int sdkVersion = 0;
        // Fields may come in any order, and any field absent from the parcel keeps 0 or null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int give the field id; for example a header of 65539
            // masks to 3 and is read as the version name.
            int fieldId = '\uffff' & readInt;
            if (fieldId == 1) {
                apkVersion = ParcelReader.readIntField(parcel, readInt);
            } else if (fieldId == 2) {
                sdkVersion = ParcelReader.readIntField(parcel, readInt);
            } else if (fieldId != 3) {
                // Ids other than 1, 2 and 3 are skipped, so a parcel with extra fields still
                // reads.
                ParcelReader.skipField(parcel, readInt);
            } else {
                versionName = ParcelReader.readStringField(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new SdkVersionInfo(versionName, apkVersion, sdkVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SdkVersionInfo[size];
    }
}
