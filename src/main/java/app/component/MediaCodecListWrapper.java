/*
 * Codec catalog backed by the platform MediaCodecList static methods for count and lookup by
 * index. Format and tunneling checks always report false, and the secure playback check is true
 * only when the first argument is "secure-playback" and the second is "video/avc".
 */
package app.component;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecListWrapper implements CodecCatalog {
    @Override
    public final android.media.MediaCodecInfo getCodecInfo(int index) {
        // index must lie between 0 and getCodecCount minus one, or MediaCodecList throws.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final boolean isFormatSupported(String codecName, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public final boolean isTunnelingSupported() {
        return false;
    }

    @Override
    public final boolean isSecurePlaybackSupported(String codecName, String secureFlag, MediaCodecInfo.CodecCapabilities capabilities) {
        return "secure-playback".equals(codecName) && "video/avc".equals(secureFlag);
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }
}
