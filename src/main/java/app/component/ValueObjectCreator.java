/*
 * Parcelable creator that rebuilds a ValueObject from a field-tagged parcel. It reads field
 * headers until the end offset, taking field 1 as the size, field 2 as a byte array and field 3 as
 * the type, and skips unknown fields.
 */
package app.component;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ValueObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop below, so reading stops at the end of this
        // object's data.
        int end = ParcelReader.validateHeader(parcel);
        byte [] bytes = null;
        // Fields missing from the parcel keep these defaults: null bytes and a size and type of
        // zero.
        int type = 0;
        int size = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int ch = (char) header;
            switch (ch) {
                case 1:
                    size = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so parcels that carry extra fields still
                    // decode.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ValueObject(bytes,size,type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ValueObject[size];
    }
}
