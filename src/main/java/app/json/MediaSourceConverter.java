/*
 * Room's two-way mapping between MediaSource and its stored integer.
 */
package app.json;

import com.video.downloader.snapx.domain.model.MediaSource;

/**
 * Room type converter for the `media_source` INTEGER column: a MediaSource is stored as its
 * ordinal.
 */
public final class MediaSourceConverter {

    public final int fromMediaSource(MediaSource mediaSource) {
        return mediaSource.ordinal();
    }

    public final MediaSource toMediaSource(int ordinal) {
        // Stored values depend on enum order. Reordering constants changes what existing rows
        // decode to, and an ordinal outside values() throws ArrayIndexOutOfBoundsException.
        return MediaSource.values()[ordinal];
    }
}
