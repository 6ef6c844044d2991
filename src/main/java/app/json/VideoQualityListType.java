/*
 * Captures the generic list-of-video-quality-items type so that Gson can decode typed elements at
 * runtime.
 */
package app.json;

import com.google.gson.reflect.TypeToken;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.List;

public final class VideoQualityListType extends TypeToken<List<? extends VideoQualityItem>> {
}
