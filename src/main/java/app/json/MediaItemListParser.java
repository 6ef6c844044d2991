/*
 * Decodes a JSON array into a list of media items with the injected Gson instance.
 * MediaItemListType supplies the generic list type.
 */
package app.json;

import com.google.gson.Gson;
import com.video.downloader.snapx.domain.model.MediaItem;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemListParser {

    public final Gson gson;

    public MediaItemListParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<MediaItem> parseMediaItems(String json) {
        // Null or empty input returns null, not an empty list. Malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (json == null || json.length() == 0) {
            return null;
        }

        Type type = new MediaItemListType().getType();
        return (List<MediaItem>) gson.fromJson(json, type);
    }
}
