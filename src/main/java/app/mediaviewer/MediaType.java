/*
 * Two-value media kind that can be written into a Parcel. writeToParcel stores the constant's
 * name, and MediaTypeCreator reads it back.
 */
package app.mediaviewer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum MediaType implements Parcelable {
    VIDEO,
    PHOTO;
    
    public static final Parcelable.Creator<MediaType> CREATOR = new MediaTypeCreator();

    public static final class MediaTypeCreator implements Parcelable.Creator {
        @Override
        public final MediaType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws unless the string is an exact constant name, so renaming a constant
            // breaks reading any parcel that holds the old name.
            return MediaType.valueOf(parcel.readString());
        }

        @Override
        public final MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(name());
    }
}
