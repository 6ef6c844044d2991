/*
 * Immutable value pairing a media path with its MediaType, passed around as a Parcelable.
 * writeToParcel writes the path string first and then hands the type to MediaType's own writer,
 * and MediaUiModelCreator reads them back in that same order. equals and hashCode both use exactly
 * these two fields.
 */
package app.mediaviewer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MediaUiModel implements Parcelable {
    public static final Parcelable.Creator<MediaUiModel> CREATOR = new MediaUiModelCreator();
    public final String path;
    public final MediaType type;

    public static final class MediaUiModelCreator implements Parcelable.Creator {
        @Override
        public final MediaUiModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read order must match writeToParcel: path first, then the type. A null path read
            // from the parcel fails the constructor's not-null check.
            return new MediaUiModel(parcel.readString(), MediaType.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final MediaUiModel[] newArray(int size) {
            return new MediaUiModel[size];
        }
    }

    public MediaUiModel(String path, MediaType type) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        this.path = path;
        this.type = type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaUiModel)) {
            return false;
        }
        MediaUiModel mediaUiModel = (MediaUiModel) obj;
        if (Intrinsics.areEqual(this.path, mediaUiModel.path) && this.type == mediaUiModel.type) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a path hash of 10 and a type hash of 3 give 10 * 31 + 3 = 313.
        return this.type.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MediaUiModel(path=");
        builder.append(this.path);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.path);
        // Delegating writes the type as its constant name directly after the path.
        this.type.writeToParcel(parcel, flags);
    }
}
