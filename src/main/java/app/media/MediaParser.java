/*
 * Turns a pair of a source URL string and a platform response into one Media object, choosing the
 * branch by the response's runtime type: Facebook, Instagram, TikTok or Twitter. Each branch reads
 * the response's nullable data object and builds one of three things: a list of quality items, a
 * list of media items or a single download link. It rejects the response when that result is
 * empty. Facebook quality items are ordered with HeightComparator and Twitter ones with
 * WidthComparator, both highest first. The source string is passed unchanged as the first Media
 * argument in every branch.
 */
package app.media;

import com.video.downloader.snapx.data.remote.response.FacebookMediaDataResponse;
import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse;
import com.video.downloader.snapx.data.remote.response.InstaMediaItemResponse;
import com.video.downloader.snapx.data.remote.response.InstaMediaUrlItemResponse;
import com.video.downloader.snapx.data.remote.response.InstagramDataResponse;
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse;
import com.video.downloader.snapx.data.remote.response.MediaResponse;
import com.video.downloader.snapx.data.remote.response.OwnerResponse;
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse;
import com.video.downloader.snapx.data.remote.response.TwitterMediaDataResponse;
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse;
import com.video.downloader.snapx.data.remote.response.TwitterPlayItemResponse;
import com.video.downloader.snapx.domain.model.InstaMediaItemType;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MediaParser {
    /**
     * Reads the URL string from the first of the pair and the response from the second. Each platform branch throws "The
     * response is invalid" when it finds nothing downloadable. Any other response type throws NoWhenBranchMatchedException.
     */
    public Media parseMedia(Pair<String, ? extends MediaResponse> source) throws Exception {
        String str = (String) source.getFirst();
        // A null response matches none of the instanceof tests below and so ends in
        // NoWhenBranchMatchedException.
        MediaResponse mediaResponse = (MediaResponse) source.getSecond();
        if (mediaResponse instanceof FacebookMediaResponse) {
            FacebookMediaResponse response = (FacebookMediaResponse) mediaResponse;
            List videoQualityItems;
            FacebookMediaDataResponse data = response.getData();
            Map<String, String> mute;
            // With no data or no mute map the sorted list stays null, and the copy below replaces
            // it with an empty list.
            if (data != null && (mute = data.getMute()) != null) {
                ArrayList<VideoQualityItem> arrayList = new ArrayList<>(mute.size());
                for (Map.Entry<String, String> entry : mute.entrySet()) {
                    // Each mute map key becomes the item name and its value the URL; these items
                    // are built with true, while the sd and hd items below use false.
                    arrayList.add(new VideoQualityItem(entry.getKey(), entry.getValue(), true));
                }
                // HeightComparator sorts by the number before "p" in the key, highest first, so
                // keys "360p" and "720p" come out as 720p then 360p.
                videoQualityItems = CollectionsKt.sortedWith(arrayList, new HeightComparator<>());
            } else {
                videoQualityItems = null;
            }
            // Copies into a mutable list because the sd and hd entries are inserted at its front
            // next.
            ArrayList qualityItems = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) (videoQualityItems == null ? CollectionsKt.emptyList() : videoQualityItems));
            FacebookMediaDataResponse data2 = response.getData();
            if (data2 != null) {
                String sdUrl = data2.getSdUrl();
                if (sdUrl != null) {
                    qualityItems.add(0, new VideoQualityItem("sd", sdUrl, false));
                }
            }
            FacebookMediaDataResponse data3 = response.getData();
            if (data3 != null) {
                String hdUrl = data3.getHdUrl();
                if (hdUrl != null) {
                    // hd is inserted at index 0 after sd, so it ends up first; for example hd, sd
                    // and mute keys 360p and 720p give the order hd, sd, 720p, 360p.
                    qualityItems.add(0, new VideoQualityItem("hd", hdUrl, false));
                }
            }
            // The list is empty only when hd, sd and mute entries are all missing, which is the
            // only way the Facebook branch fails.
            if (qualityItems.isEmpty()) {
                throw new Exception("The response is invalid");
            }
            // an empty description falls back to the title
            FacebookMediaDataResponse data4 = response.getData();
            String title = data4 != null ? data4.getDes() : null;
            // A null description also triggers the fallback, and the title itself may still be
            // null.
            if (title == null || title.length() == 0) {
                FacebookMediaDataResponse data5 = response.getData();
                title = data5 != null ? data5.getTitle() : null;
            }
            FacebookMediaDataResponse thumbnailData = response.getData();
            String thumbnail = thumbnailData != null ? thumbnailData.getThumbnail() : null;
            FacebookMediaDataResponse durationData = response.getData();
            String duration = durationData != null ? durationData.getDuration() : null;
            FacebookMediaDataResponse musicData = response.getData();
            String musicUrl = musicData != null ? musicData.getMusicUrl() : null;
            // Only the URL, title, thumbnail, duration, quality list and music URL are filled; the
            // other Media arguments are null.
            return new Media(str, title, null, thumbnail, duration, MediaSource.FACEBOOK, null, null, null, qualityItems, musicUrl, null);
        } else if (mediaResponse instanceof InstagramMediaResponse) {
            InstagramMediaResponse response2 = (InstagramMediaResponse) mediaResponse;
            ArrayList<MediaItem> arrayList2 = new ArrayList<>();
            InstagramDataResponse data3 = response2.getData();
            // Read before the type switch so that the sidecar case can replace it with the first
            // child's display URL when the top-level one is absent.
            String displayUrl;
            if (data3 == null) {
                displayUrl = null;
            } else {
                displayUrl = data3.getDisplayUrl();
            }
            InstagramDataResponse typeData = response2.getData();
            // The top-level type string is mapped to an InstaMediaItemType; a value other than the
            // three cases falls to default, adds nothing and ends in the invalid-response
            // exception.
            switch (InstaMediaItemType.Companion.fromType(typeData == null ? null : typeData.getType())) {
                case GRAPH_IMAGE: {
                    // pick the widest image, the first one on ties
                    InstagramDataResponse imageData = response2.getData();
                    List<InstaMediaItemResponse> items;
                    InstaMediaItemResponse widest;
                    if (imageData != null && (items = imageData.getItems()) != null) {
                        Iterator<InstaMediaItemResponse> it = items.iterator();
                        if (!it.hasNext()) {
                            widest = null;
                        } else {
                            widest = it.next();
                            if (it.hasNext()) {
                                Integer width = widest.getWidth();
                                // A null width counts as 0, so an item without a width stays
                                // chosen only if it is first and no later item has a positive
                                // width.
                                int intValue = width != null ? width : 0;
                                do {
                                    InstaMediaItemResponse next = it.next();
                                    Integer nextWidth = next.getWidth();
                                    int intValue2 = nextWidth != null ? nextWidth : 0;
                                    if (intValue < intValue2) {
                                        widest = next;
                                        intValue = intValue2;
                                    }
                                } while (it.hasNext());
                            }
                        }
                    } else {
                        widest = null;
                    }
                    InstagramDataResponse itemData = response2.getData();
                    // One item is added even when no image was found, with a null URL, so this
                    // case never reaches the empty-list exception.
                    arrayList2.add(new MediaItem(widest != null ? widest.getUrl() : null,
                            itemData == null ? null : itemData.getType()));
                    break;
                }
                case GRAPH_VIDEO: {
                    InstagramDataResponse videoData = response2.getData();
                    String videoUrl = videoData == null ? null : videoData.getVideoUrl();
                    InstagramDataResponse data4 = response2.getData();
                    // The video URL may be null here as well; the item is still added.
                    arrayList2.add(new MediaItem(videoUrl, data4 == null ? null : data4.getType()));
                    break;
                }
                case GRAPH_SIDECAR: {
                    InstagramDataResponse sidecarData = response2.getData();
                    if (sidecarData != null) {
                        List<InstaMediaItemResponse> items2 = sidecarData.getItems();
                        if (items2 != null) {
                            for (InstaMediaItemResponse instaMediaItemResponse : items2) {
                                MediaItem mediaItem;
                                // The child's type is compared with the GRAPH_IMAGE type string
                                // ignoring letter case; matching children contribute their widest
                                // URL entry, all others their video URL.
                                if (StringsKt.equals(instaMediaItemResponse.getType(), InstaMediaItemType.GRAPH_IMAGE.getType(), true)) {
                                    Iterable<InstaMediaUrlItemResponse> urlItems = instaMediaItemResponse.getItems();
                                    // An image child with no URL list is skipped rather than added
                                    // with a null URL.
                                    if (urlItems == null) {
                                        continue;
                                    }
                                    // pick the widest image, the first one on ties
                                    Iterator<InstaMediaUrlItemResponse> it2 = urlItems.iterator();
                                    InstaMediaUrlItemResponse widestUrl;
                                    if (!it2.hasNext()) {
                                        widestUrl = null;
                                    } else {
                                        widestUrl = it2.next();
                                        if (it2.hasNext()) {
                                            Integer width = widestUrl.getWidth();
                                            // As in the single-image case, a null width counts as
                                            // 0.
                                            int intValue3 = width != null ? width : 0;
                                            do {
                                                InstaMediaUrlItemResponse next5 = it2.next();
                                                Integer nextWidth = next5.getWidth();
                                                int intValue4 = nextWidth != null ? nextWidth : 0;
                                                if (intValue3 < intValue4) {
                                                    widestUrl = next5;
                                                    intValue3 = intValue4;
                                                }
                                            } while (it2.hasNext());
                                        }
                                    }
                                    // An empty URL list also skips the child, so a sidecar made
                                    // only of such images yields no items and fails below.
                                    if (widestUrl == null) {
                                        continue;
                                    }
                                    mediaItem = new MediaItem(widestUrl.getUrl(), instaMediaItemResponse.getType());
                                } else {
                                    // Non-image children are added even when their video URL is
                                    // null.
                                    mediaItem = new MediaItem(instaMediaItemResponse.getVideoUrl(), instaMediaItemResponse.getType());
                                }
                                arrayList2.add(mediaItem);
                            }
                        }
                    }
                    // Only a missing top-level display URL is replaced, and the replacement comes
                    // from the first child.
                    if (displayUrl == null) {
                        InstagramDataResponse firstData = response2.getData();
                        if (firstData != null) {
                            List<InstaMediaItemResponse> firstItems = firstData.getItems();
                            if (firstItems != null) {
                                InstaMediaItemResponse first = CollectionsKt.firstOrNull(firstItems);
                                if (first != null) {
                                    displayUrl = first.getDisplayUrl();
                                    // This break leaves the whole switch, keeping the first
                                    // child's display URL, which may itself be null.
                                    break;
                                }
                            }
                        }
                        // Reached only when there is no data, no child list or an empty child
                        // list.
                        displayUrl = null;
                    }
                    break;
                }
                default:
                    break;
            }
            // Only the sidecar case with no usable children and the default case can leave this
            // list empty.
            if (arrayList2.isEmpty()) {
                throw new Exception("The response is invalid");
            }
            String title2;
            InstagramDataResponse titleData = response2.getData();
            if (titleData == null) {
                title2 = null;
            } else {
                title2 = titleData.getTitle();
            }
            InstagramDataResponse ownerData = response2.getData();
            String username;
            if (ownerData == null) {
                username = null;
            } else {
                OwnerResponse owner = ownerData.getOwner();
                if (owner == null) {
                    username = null;
                } else {
                    username = owner.getUsername();
                }
            }
            // The display URL goes into the fourth argument, which the Facebook branch fills with
            // its thumbnail, and the media items into the ninth, which the other branches leave
            // null.
            return new Media(str, title2, username, displayUrl, null, MediaSource.INSTAGRAM, null, null, arrayList2, null, null, null);
        } else if (mediaResponse instanceof TiktokMediaResponse) {
            TiktokMediaResponse response3 = (TiktokMediaResponse) mediaResponse;
            String dl = response3.getDl();
            // TikTok needs only a non-empty download link; every other field may be null.
            if (dl == null || dl.length() == 0) {
                throw new Exception("The response is invalid");
            }
            // The download link goes into the seventh argument, which no other branch fills.
            return new Media(str, response3.getDes(), response3.getName(), response3.getThumbnail(), null, MediaSource.TIKTOK, response3.getDl(), null, null, null, null, null);
        } else if (mediaResponse instanceof TwitterMediaResponse) {
            TwitterMediaResponse response4 = (TwitterMediaResponse) mediaResponse;
            Iterable<TwitterPlayItemResponse> playlists;
            List videoQualityItems;
            TwitterMediaDataResponse data5 = response4.getData();
            if (data5 != null && (playlists = data5.getPlaylists()) != null) {
                // collectionSizeOrDefault uses the playlist count as the initial capacity when
                // playlists is a Collection, and 10 otherwise.
                ArrayList<VideoQualityItem> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlists, 10));
                for (TwitterPlayItemResponse twitterPlayItemResponse : playlists) {
                    // Each playlist's resolution becomes the item name and its playlist URL the
                    // item URL, built with false.
                    collection.add(new VideoQualityItem(twitterPlayItemResponse.getResolution(), twitterPlayItemResponse.getPlaylistUrl(), false));
                }
                // WidthComparator orders by the number before "x" in the resolution, highest
                // first: "1280x720" sorts ahead of "640x360", and names without a numeric prefix
                // count as -1 and go last.
                videoQualityItems = CollectionsKt.sortedWith(collection, new WidthComparator<>());
            } else {
                videoQualityItems = null;
            }
            // No fallback entries are added here, so missing data, missing playlists or an empty
            // playlist list all fail.
            if (videoQualityItems == null || videoQualityItems.isEmpty()) {
                throw new Exception("The response is invalid");
            }
            TwitterMediaDataResponse descriptionData = response4.getData();
            String description = descriptionData == null ? null : descriptionData.getDescription();
            TwitterMediaDataResponse authorData = response4.getData();
            String authorName = authorData == null ? null : authorData.getAuthorName();
            TwitterMediaDataResponse coverData = response4.getData();
            String coverUrl = coverData == null ? null : coverData.getCoverUrl();
            // The description takes the position Facebook uses for its title, the author name the
            // one Instagram uses for the username, and the cover URL the thumbnail position.
            return new Media(str, description, authorName, coverUrl, null, MediaSource.TWITTER, null, null, null, videoQualityItems, null, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
