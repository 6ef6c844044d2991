/*
 * Decodes a JSON array into a list of video quality items with the injected Gson instance.
 * VideoQualityListType supplies the generic list type.
 */
package app.json;

import com.google.gson.Gson;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoQualityListParser {

    public final Gson gson;

    public VideoQualityListParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<VideoQualityItem> parseVideoQualities(String json) {
        // Null or empty input returns null, not an empty list.
        if (json == null || json.length() == 0) {
            return null;
        }

        // A new token is made on each call, and getType reads the list type declared in its
        // superclass.
        Type type = new VideoQualityListType().getType();
        return (List<VideoQualityItem>) gson.fromJson(json, type);
    }
}
