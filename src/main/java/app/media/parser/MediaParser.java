/*
 * Turns JSON responses from Facebook, Instagram and Twitter lookups into Media records and works
 * out file paths on device storage. Each parse method takes a dedupe hash, a media list it passes
 * straight to the Media constructor, and a millisecond offset added to the current time to stamp
 * the record. All JSON string reads go through optString, which maps missing keys and JSON null to
 * null, so a string field absent from the response becomes a null Media property. The path helpers
 * read the context held by the instance, which also keeps a data store and a DAO.
 */
package app.media.parser;

import android.content.Context;
import android.os.Build;

import app.data.db.DownloadDao;
import app.datastore.AppDataStore;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.InstaMediaItemType;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaParser {
    /**
     * Used by the static path helpers for the data directory, the files directory and the media
     * folder name resource.
     */
    public final Context context;
    public final AppDataStore dataStore;
    public final DownloadDao helper;

    /** Returns the path of the legacy database if it exists, otherwise null. */
    public static final String databasePath(MediaParser parser) {
        StringBuilder builder;
        // From API 24 the app data directory comes straight from getDataDir; older releases derive
        // it from the files directory, so "<data>/files" becomes "<data>".
        if (Build.VERSION.SDK_INT >= 24) {
            builder = new StringBuilder();
            builder.append(parser.context.getDataDir());
        } else {
            builder = new StringBuilder();
            String absolutePath = parser.context.getFilesDir().getAbsolutePath();
            // The replace is case-sensitive and removes every "/files" occurrence in the path, not
            // just the trailing one.
            builder.append(StringsKt.replace(absolutePath, "/files", "", false));
        }
        String path = builder.append("/app_flutter/snapx.db").toString();
        // Existence is checked on every call and nothing is cached, so a database created later is
        // found on the next call.
        return !new File(path).exists() ? null : path;
    }

    public static final String downloadPath(MediaParser parser, String url) {
        // The file name is the text after the last "/", so ".../clips/a.mp4" gives "a.mp4"; a URL
        // ending in "/" gives an empty name.
        String name = (String) CollectionsKt.last(StringsKt.split(url, new String[]{"/"}, false, 0));
        // Only an exact lowercase "mp4" after the last dot routes to Movies; "a.MP4" or
        // "a.mp4?x=1" go to Pictures, as does a name with no dot, whose whole text is compared.
        String folder = Intrinsics.areEqual((String) CollectionsKt.last(StringsKt.split(name, new String[]{"."}, false, 0)), "mp4") ? "Movies" : "Pictures";
        // On API 29 and later the path is storage root, folder, media folder, name, for example
        // Movies/<media_folder>/a.mp4; older releases omit the Movies or Pictures level and put
        // the file directly under the media folder.
        return Build.VERSION.SDK_INT >= 29
                ? "/storage/emulated/0/" + folder + "/" + parser.context.getString(R.string.media_folder) + "/" + name
                : new StringBuilder("/storage/emulated/0/").append(parser.context.getString(R.string.media_folder)).append('/')
                .append(name).toString();
    }

    /**
     * Builds a Facebook Media from the "sd", "hd" and "mute" URLs plus text fields; qualities end
     * up ordered hd, sd, then the muted entries from highest resolution down.
     */
    public static final Media parseFacebook(MediaParser parser, JsonObject json, String dedupeHash, List media,
            int timestampOffset) {
        String sd = optString(json, "sd");
        String hd = optString(json, "hd");
        JsonObject muteJson;
        if (json.has("mute")) {
            muteJson = json.getAsJsonObject("mute");
        } else {
            muteJson = null;
        }
        List qualities;
        if (muteJson != null) {
            Set<String> keys = muteJson.keySet();
            // Each key of the mute object is a quality name mapped to its URL, and every entry
            // built from it is flagged as muted.
            ArrayList mutedQualities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
            for (String key : keys) {
                mutedQualities.add(new VideoQualityItem(key, optString(muteJson, key), true));
            }
            // Sorting with VideoQualityComparator turns {"360p":..., "720p":...} into 720p then
            // 360p; keys without a leading number sort last.
            qualities = CollectionsKt.sortedWith(mutedQualities, new VideoQualityComparator<>());
        } else {
            qualities = null;
        }
        // A mutable copy lets the unmuted URLs be prepended; with no mute object the list starts
        // empty.
        ArrayList qualitiesList = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) (qualities == null ? CollectionsKt.emptyList() : qualities));
        // sd is inserted at index 0 first and hd after it, which pushes sd to index 1, giving [hd,
        // sd, muted...]; either is skipped when its key is missing.
        if (sd != null) {
            qualitiesList.add(0, new VideoQualityItem("sd", sd, false));
        }
        if (hd != null) {
            qualitiesList.add(0, new VideoQualityItem("hd", hd, false));
        }
        String title = optString(json, "des");
        // An empty "des" falls back to "title" just like a missing one.
        title = title != null && title.length() > 0 ? title : optString(json, "title");
        String thumbnail = optString(json, "thumbnail");
        String duration = optString(json, "duration");
        String audio = optString(json, "music");
        // Facebook records carry duration, qualities and audio but no author or item list.
        return new Media(dedupeHash, title, null, thumbnail, duration, MediaSource.FACEBOOK, null, media, null,
                qualitiesList, audio, Long.valueOf(System.currentTimeMillis() + timestampOffset));
    }

    /**
     * Builds an Instagram Media whose items come from the post's "__type": one image, one video,
     * or one entry per carousel child; any other type yields an empty item list.
     */
    public static final Media parseInstagram(MediaParser parser, JsonObject json, String dedupeHash, List medias,
            int timestampOffset) {
        String title = optString(json, "title");
        JsonObject owner;
        if (json.has("owner")) {
            owner = json.getAsJsonObject("owner");
        } else {
            owner = null;
        }
        // The author stays null when the response has no "owner" object.
        String authorName = owner != null ? optString(owner, "username") : null;
        String thumbnail = optString(json, "display_url");
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        String type = optString(json, "__type");
        InstaMediaItemType itemType = InstaMediaItemType.Companion.fromType(type);
        switch (itemType) {
            case GRAPH_IMAGE:
                {
                    // Every element of "items" is one rendition of the same image; the loop pairs
                    // each rendition's width with its URL.
                    JsonArray itemArray = (JsonArray) json.get("items");
                    // pairs of (width, url) for each available quality
                    ArrayList candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemArray, 10));
                    for (JsonElement group : itemArray) {
                        JsonElement widthElement;
                        Integer width;
                        // A missing width becomes null here and counts as 0 when comparing, so
                        // such a rendition wins only when it comes first and no other has a
                        // positive width.
                        if (group != null && (widthElement = group.getAsJsonObject().get("width")) != null) {
                            width = widthElement.getAsInt();
                        } else {
                            width = null;
                        }
                        String url = group != null ? optString(group.getAsJsonObject(), "url") : null;
                        candidates.add(new Pair(width, url));
                    }
                    //list in an instagram carousel, there may be different qualities of the same image
                    Iterator iterator = candidates.iterator();
                    Pair highestQualityElement;
                    if (!iterator.hasNext()) {
                        highestQualityElement = null;
                    } else {
                        highestQualityElement = (Pair) iterator.next();
                        Integer firstWidth = (Integer) highestQualityElement.getFirst();
                        int maxWidth = firstWidth != null ? firstWidth.intValue() : 0;
                        while (iterator.hasNext()) {
                            Pair candidate = (Pair) iterator.next();
                            Integer candidateWidth = (Integer) candidate.getFirst();
                            int width = candidateWidth != null ? candidateWidth.intValue() : 0;
                            // The strict comparison keeps the earliest of equal widths: widths
                            // [640, 1080, 1080] pick the second entry.
                            if (maxWidth < width) {
                                highestQualityElement = candidate;
                                maxWidth = width;
                            }
                        }
                    }
                    String imageUrl = highestQualityElement != null ? (String) highestQualityElement.getSecond() : null;
                    // An empty "items" array still adds one MediaItem, with a null URL.
                    mediaItems.add(new MediaItem(imageUrl, type));
                    break;
                }
            case GRAPH_VIDEO:
                {
                    String videoUrl = optString(json, "video_url");
                    mediaItems.add(new MediaItem(videoUrl, type));
                    break;
                }
            case GRAPH_SIDECAR:
                {
                    JsonArray itemObject = (JsonArray) json.get("items");
                    for (JsonElement jsonElement : itemObject) {
                        String elementType = optString(jsonElement.getAsJsonObject(), "__type");
                        MediaItem item;
                        // Children whose "__type" matches the image type ignoring case get the
                        // widest-rendition search; every other child, including unknown types, is
                        // read as a video from "video_url".
                        if (StringsKt.equals(elementType, InstaMediaItemType.GRAPH_IMAGE.getType(), true)) {
                            JsonArray itemArray = (JsonArray) jsonElement.getAsJsonObject().get("items");
                            //list in an instagram carousel, there may be different qualities of the same image
                            Iterator<JsonElement> iterator = itemArray.iterator();
                            JsonElement highestQualityElement;
                            if (!iterator.hasNext()) {
                                highestQualityElement = null;
                            } else {
                                highestQualityElement = iterator.next();
                                JsonElement widthElement;
                                int maxWidth;
                                // Same widest-wins rule as the single image case, but the URL is
                                // read only from the winning element.
                                if (highestQualityElement != null
                                        && (widthElement = highestQualityElement.getAsJsonObject().get("width")) != null) {
                                    maxWidth = widthElement.getAsInt();
                                } else {
                                    maxWidth = 0;
                                }
                                while (iterator.hasNext()) {
                                    JsonElement groupInner = iterator.next();
                                    JsonElement innerWidthElement;
                                    int width;
                                    if (groupInner != null
                                            && (innerWidthElement = groupInner.getAsJsonObject().get("width")) != null) {
                                        width = innerWidthElement.getAsInt();
                                    } else {
                                        width = 0;
                                    }
                                    if (maxWidth < width) {
                                        maxWidth = width;
                                        highestQualityElement = groupInner;
                                    }
                                }
                            }
                            String imageUrl = highestQualityElement != null
                                    ? optString(highestQualityElement.getAsJsonObject(), "url") : null;
                            item = new MediaItem(imageUrl, elementType);
                        } else {
                            String videoUrl = optString(jsonElement.getAsJsonObject(), "video_url");
                            item = new MediaItem(videoUrl, elementType);
                        }
                        mediaItems.add(item);
                    }
                    // fall back to the first carousel item's preview
                    if (thumbnail == null) {
                        Object first;
                        // Takes the first carousel element, or null for an empty carousel, and
                        // reads that element's own "display_url".
                        if ((Object) itemObject instanceof List) {
                            List itemList = (List) (Object) itemObject;
                            if (!itemList.isEmpty()) {
                                first = itemList.get(0);
                            } else {
                                first = null;
                            }
                        } else {
                            Iterator<JsonElement> iterator = itemObject.iterator();
                            if (iterator.hasNext()) {
                                first = iterator.next();
                            } else {
                                first = null;
                            }
                        }
                        JsonElement firstElement = (JsonElement) first;
                        thumbnail = firstElement != null ? optString(firstElement.getAsJsonObject(), "display_url") : null;
                    }
                    break;
                }
            default:
                break;
        }
        // Duration, qualities and audio are always null for Instagram records.
        return new Media(dedupeHash, title, authorName, thumbnail, null, MediaSource.INSTAGRAM, null, medias,
                mediaItems, null, null, Long.valueOf(System.currentTimeMillis() + timestampOffset));
    }

    /**
     * Builds a Twitter Media with one unmuted quality per "playlists" entry, named by its
     * "resolution" and pointing at its "playlist_url"; entries keep response order and are not
     * sorted.
     */
    public static final Media parseTwitter(MediaParser parser, JsonObject json, String dedupeHash, List media,
            int timestampOffset) {
        String title = optString(json, "description");
        String authorName = optString(json, "author_name");
        String thumbnail = optString(json, "cover_url");
        // The cast expects "playlists" to be an array; when the key is missing this is null and
        // the method fails before building any quality.
        JsonArray hkobj = (JsonArray) json.get("playlists");
        ArrayList<VideoQualityItem> qualities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hkobj, 10));
        for (JsonElement playlist : hkobj) {
            String name = optString(playlist.getAsJsonObject(), "resolution");
            String url = optString(playlist.getAsJsonObject(), "playlist_url");
            qualities.add(new VideoQualityItem(name, url, false));
        }
        return new Media(dedupeHash, title, authorName, thumbnail, null, MediaSource.TWITTER, null, media, null,
                qualities, null, Long.valueOf(System.currentTimeMillis() + timestampOffset));
    }

    /** Returns the string value for the key, or null when it is missing or JSON null. */
    public static String optString(JsonObject json, String key) {
        String value = null;
        // Numbers and booleans come back in their string form, so 12 gives "12"; for an object
        // value Gson's getAsString throws instead of returning null.
        if (json.has(key)) {
            JsonElement element = json.get(key);
            if (element != null) {
                // JsonNull elements are treated as JSON null and give null instead of their string
                // form.
                if (element instanceof JsonNull) {
                    element = null;
                }
                if (element != null) {
                    value = element.getAsString();
                }
            }
        }
        return value;
    }

    /**
     * The static methods take the instance as a parameter, and only the path helpers read from it.
     */
    public MediaParser(Context context, AppDataStore dataStore, DownloadDao helper) {
        this.context = context;
        this.dataStore = dataStore;
        this.helper = helper;
    }
}
