package app.component;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Descriptor;
import app.model.Details;
import app.parcel.ParcelReader;

public final class MetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String firstString = null;
        String secondString = null;
        Descriptor descriptor = null;
        Details details = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        if (fieldId != '\u0004') {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        details = ParcelReader.readParcelable(parcel, header, Details.CREATOR);
                        continue;
                    }
                    descriptor = ParcelReader.readParcelable(parcel, header, Descriptor.CREATOR);
                    continue;
                }
                secondString = ParcelReader.readString(parcel, header);
                continue;
            }
            firstString = ParcelReader.readString(parcel, header);
        }
        ParcelReader.checkEnd(parcel, end);
        return new Metadata(firstString, secondString, descriptor, details);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Metadata[size];
    }
}
