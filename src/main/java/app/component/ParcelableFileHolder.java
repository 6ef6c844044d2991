/*
 * Holds a file descriptor together with three flags and a timestamp, and writes them to a Parcel
 * as fields 2 to 6 between a header and a closing call. The descriptor can be taken out once as an
 * auto-closing input stream, after which the holder no longer has it. Access to the descriptor is
 * synchronized because detaching and parcelling may happen on different threads.
 */
package app.component;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import parcel.ParcelableBase;

public final class ParcelableFileHolder extends ParcelableBase {
    public ParcelFileDescriptor descriptor;
    public final boolean hasPrimary;
    public final boolean hasSecondary;
    public final long timestamp;
    public final boolean hasExtra;

    public static final Parcelable.Creator<ParcelableFileHolder> CREATOR = new FileHolderCreator();

    public ParcelableFileHolder(ParcelFileDescriptor parcelFileDescriptor, boolean hasPrimary, boolean hasSecondary, long timestamp, boolean hasExtra) {
        this.descriptor = parcelFileDescriptor;
        this.hasPrimary = hasPrimary;
        this.hasSecondary = hasSecondary;
        this.timestamp = timestamp;
        this.hasExtra = hasExtra;
    }

    public ParcelableFileHolder() {
        // Empty holder: no descriptor, every flag false and timestamp 0.
        this(null, false, false, 0L, false);
    }

    /**
     * The first call hands the descriptor to the stream, which closes it when the stream is
     * closed; later calls return null and hasDescriptor turns false.
     */
    public final synchronized ParcelFileDescriptor.AutoCloseInputStream detachInputStream() {
        if (this.descriptor == null) {
            return null;
        }

        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(this.descriptor);
        this.descriptor = null;
        return autoCloseInputStream;
    }

    public final synchronized boolean hasDescriptor() {
        return this.descriptor != null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to the closing call at the end, so every field
        // write has to sit between the two calls.
        int header = com.airbnb.epoxy.b_2.u(parcel, 20293);
        ParcelFileDescriptor currentDescriptor;
        // Reads the descriptor under the lock, so a concurrent detach writes either the descriptor
        // or null, never a half-detached state.
        synchronized (this) {
            currentDescriptor = this.descriptor;
        }
        com.airbnb.epoxy.b_2.n(parcel, 2, currentDescriptor, flags);
        boolean primary;
        synchronized (this) {
            primary = this.hasPrimary;
        }
        com.airbnb.epoxy.b_2.h(parcel, 3, primary);
        boolean secondary;
        synchronized (this) {
            secondary = this.hasSecondary;
        }
        com.airbnb.epoxy.b_2.h(parcel, 4, secondary);
        long time;
        synchronized (this) {
            time = this.timestamp;
        }
        com.airbnb.epoxy.b_2.m(parcel, 5, time);
        boolean extra;
        synchronized (this) {
            extra = this.hasExtra;
        }
        com.airbnb.epoxy.b_2.h(parcel, 6, extra);
        com.airbnb.epoxy.b_2.x(parcel, header);
    }
}
