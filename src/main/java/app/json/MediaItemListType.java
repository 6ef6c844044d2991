/*
 * Captures the generic list-of-media-items type so that Gson can build typed elements at runtime.
 */
package app.json;

import com.google.gson.reflect.TypeToken;
import com.video.downloader.snapx.domain.model.MediaItem;

import java.util.List;

public final class MediaItemListType extends TypeToken<List<? extends MediaItem>> {
}
