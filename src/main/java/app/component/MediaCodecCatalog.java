/*
 * Exposes the platform codec list through yg_2: the count and per-index info come straight from
 * MediaCodecList, hasExplicitList always answers false, and isSupported checks only the MIME
 * string.
 */
package app.component;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecCatalog implements yg_2 {

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final boolean hasExplicitList() {
        return false;
    }

    // Only H.264 video qualifies, whatever the capabilities say.
    @Override
    public final boolean isSupported(String s, MediaCodecInfo.CodecCapabilities capabilities) {
        // With the literal first, a null s yields false instead of throwing.
        return "video/avc".equals(s);
    }
}
