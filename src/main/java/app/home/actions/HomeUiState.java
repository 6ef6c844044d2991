/*
 * Immutable snapshot of the home screen: media items, selected media source, loading and error
 * state, purchase status, recommendations and three display flags. Changes build a new instance,
 * either through copy$default, whose bit mask picks which fields come from the old state, or
 * through the item helpers, which copy the item list, edit the copy and pass it to copy$default.
 * Items are matched by equal urlInfo. Callers store results in a MutableStateFlow with
 * compareAndSet, which compares states with the equals defined here.
 */
package app.home.actions;

import app.ui.base.ErrorUiState;

import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type whose equals, hashCode and toString cover all ten fields. A null mediaItems is
 * treated as empty by addMediaItem and updateMediaItem and kept null by removeMediaItem.
 */
public final class HomeUiState {
    public final MediaSource currentMediaSource;
    public final boolean isGuidelineVisible;
    public final boolean isLoading;
    public final boolean isProUser;
    public final boolean shouldShowDownloadMediaSuccessMessage;
    public final boolean shouldShowRatingOrSharePopup;
    public final List<ErrorUiState> errors;
    public final List<MediaItemUiState> mediaItems;
    public final List<RecommendationApp> recommendationApps;
    public final List<RecommendationVideo> recommendationVideos;

    /**
     * Replaces the first item whose urlInfo equals the given one with an updated copy and returns
     * a new state. Each set bit of i from 2 to 8192 marks the matching argument as absent. Absent
     * or null arguments keep the item's current value, except that the error and z are always
     * taken as given, and z2 true forces media to null.
     */
    public static HomeUiState updateMediaItem(HomeUiState homeUiState, UrlInfo urlInfo, Media media, DownloadMediaStatus downloadMediaStatus, VideoQualityItem videoQualityItem, Integer num, Long l, String str, Integer num2, Integer num3, boolean z, ErrorUiState errorUiState, Boolean bool, List list, boolean z2, int i) {
        Media media2 = (i & 2) != 0 ? null : media;
        DownloadMediaStatus downloadMediaStatus2 = (i & 4) != 0 ? null : downloadMediaStatus;
        VideoQualityItem videoQualityItem2 = (i & 8) != 0 ? null : videoQualityItem;
        Integer num4 = (i & 16) != 0 ? null : num;
        Long l2 = (i & 32) != 0 ? null : l;
        String str2 = (i & 64) != 0 ? null : str;
        Integer num5 = (i & 128) != 0 ? null : num2;
        Integer num6 = (i & 256) != 0 ? null : num3;
        boolean z3 = (i & 512) != 0 ? false : z;
        ErrorUiState errorUiState2 = (i & 1024) != 0 ? null : errorUiState;
        Boolean bool2 = (i & 2048) != 0 ? null : bool;
        List list2 = (i & 4096) != 0 ? null : list;
        boolean z4 = (i & 8192) != 0 ? false : z2;
        homeUiState.getClass();
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> list3 = homeUiState.mediaItems;
        // Works on a copy so the original state's list is not changed.
        ArrayList mutableMediaItems = new ArrayList(list3 == null ? EmptyList.INSTANCE : list3);
        Iterator it = mutableMediaItems.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            obj = next;
            if (Intrinsics.areEqual(((MediaItemUiState) obj).urlInfo, urlInfo)) {
                break;
            }
        }
        MediaItemUiState currentMediaItem = (MediaItemUiState) obj;
        // No item for this URL: the identical state instance is returned.
        if (currentMediaItem == null) {
            return homeUiState;
        }
        // Without an explicit path list, extend a copy of the current paths with the new one
        List mediaPaths;
        if (list2 == null) {
            List<String> currentPaths = currentMediaItem.mediaPaths;
            ArrayList copiedPaths = new ArrayList(currentPaths == null ? EmptyList.INSTANCE : currentPaths);
            mediaPaths = copiedPaths;
            if (str2 != null) {
                copiedPaths.add(str2);
            }
        } else {
            // An explicit list replaces the paths outright, and str is then ignored.
            mediaPaths = list2;
        }
        UrlInfo currentUrlInfo = currentMediaItem.urlInfo;
        Intrinsics.checkNotNullParameter(currentUrlInfo, "urlInfo");
        // Progress, downloadId, item counts and the re-download flag fall back to the item's own
        // values when their arguments are null.
        MediaItemUiState updatedMediaItem = new MediaItemUiState(currentUrlInfo, z4 ? null : media2 == null ? currentMediaItem.media : media2, downloadMediaStatus2 == null ? currentMediaItem.status : downloadMediaStatus2, videoQualityItem2 == null ? currentMediaItem.quality : videoQualityItem2, num4 != null ? num4.intValue() : currentMediaItem.progress, mediaPaths, l2 == null ? currentMediaItem.downloadId : l2, num5 == null ? currentMediaItem.totalItemCount : num5, num6 == null ? currentMediaItem.downloadedItemCount : num6, z3, errorUiState2, bool2 != null ? bool2.booleanValue() : currentMediaItem.reDownloadButtonVisible);
        // indexOf uses equals, so the first element equal to the found item is the one replaced.
        mutableMediaItems.set(mutableMediaItems.indexOf(currentMediaItem), updatedMediaItem);
        // Mask 1022 takes only mediaItems from the argument and copies the other nine fields.
        return copy$default(homeUiState, mutableMediaItems, null, false, null, false, null, false, false, 1022);
    }

    /**
     * Returns the first item whose urlInfo equals the argument, or null when none matches or the
     * list is null.
     */
    public final MediaItemUiState findMediaItem(final UrlInfo urlInfo) {
        Object obj;
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> list = this.mediaItems;
        if (list == null) {
            obj = null;
        } else {
            Iterator<MediaItemUiState> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object next = it.next();
                obj = next;
                if (Intrinsics.areEqual(((MediaItemUiState) obj).urlInfo, urlInfo)) {
                    break;
                }
            }
        }
        return (MediaItemUiState) obj;
    }

    /**
     * Removes every item with this urlInfo, not just the first, by compacting in place: kept items
     * shift forward to index i, then the tail from i on is deleted. For example [A, B, A, C] minus
     * A moves B to 0 and C to 1, then removes indices 3 and 2, leaving [B, C]. A null list stays
     * null.
     */
    public final HomeUiState removeMediaItem(UrlInfo urlInfo) {
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> list = this.mediaItems;
        ArrayList list2 = null;
        if (list != null) {
            // Compaction runs on a copy, so this state's own list is untouched.
            ArrayList arrayList = new ArrayList(list);
            int i = 0;
            IntRange indices = new IntRange(0, CollectionsKt.getLastIndex(arrayList));
            IntIterator intIterator = indices.iterator();
            while (intIterator.hasNext()) {
                int size = intIterator.nextInt();
                Object obj = arrayList.get(size);
                MediaItemUiState mediaItemUiState = (MediaItemUiState) obj;
                Intrinsics.checkNotNullParameter(mediaItemUiState, "it");
                if (!Intrinsics.areEqual(mediaItemUiState.urlInfo, urlInfo)) {
                    if (i != size) {
                        arrayList.set(i, obj);
                    }
                    i++;
                }
            }
            // Deletes from the end backwards, so each remove hits the current last index and no
            // elements shift.
            if (i < arrayList.size()) {
                int lastIndex = CollectionsKt.getLastIndex(arrayList);
                if (i <= lastIndex) {
                    while (true) {
                        arrayList.remove(lastIndex);
                        if (lastIndex == i) {
                            break;
                        }
                        lastIndex--;
                    }
                }
            }
            list2 = arrayList;
        }
        return copy$default(this, list2, null, false, null, false, null, false, false, 1022);
    }

    /**
     * The item list is printed under the label mediaItemUiStates.
     */
    public final String toString() {
        StringBuilder m2 = new StringBuilder("HomeUiState(mediaItemUiStates=");
        m2.append(this.mediaItems);
        m2.append(", currentMediaSource=");
        m2.append(this.currentMediaSource);
        m2.append(", isLoading=");
        m2.append(this.isLoading);
        m2.append(", errors=");
        m2.append(this.errors);
        m2.append(", isProUser=");
        m2.append(this.isProUser);
        m2.append(", recommendationApps=");
        m2.append(this.recommendationApps);
        m2.append(", recommendationVideos=");
        m2.append(this.recommendationVideos);
        m2.append(", isGuidelineVisible=");
        m2.append(this.isGuidelineVisible);
        m2.append(", shouldShowDownloadMediaSuccessMessage=");
        m2.append(this.shouldShowDownloadMediaSuccessMessage);
        m2.append(", shouldShowRatingOrSharePopup=");
        m2.append(this.shouldShowRatingOrSharePopup);
        m2.append(')');
        return m2.toString();
    }

    /**
     * Default state: no items, the app's first media source, not loading, not pro, guideline
     * hidden, success message hidden and the rating or share popup flag set.
     */
    public HomeUiState() {
        this(0);
    }

    /**
     * CollectionsKt.first throws NoSuchElementException if the app has no media sources.
     */
    public HomeUiState(int i) {
        this((List<MediaItemUiState>) null, (MediaSource) CollectionsKt.first(MediaSource.Companion.getMediaSourcesForApp()), false, (List<? extends ErrorUiState>) null, false, (List<RecommendationApp>) null, (List<RecommendationVideo>) null, false, false, true);
    }

    /**
     * Only currentMediaSource is null-checked; every list may be null and is stored as given.
     */
    public HomeUiState(List<MediaItemUiState> list, MediaSource currentMediaSource, boolean z, List<? extends ErrorUiState> list2, boolean z2, List<RecommendationApp> list3, List<RecommendationVideo> list4, boolean z3, boolean z4, boolean z5) {
        Intrinsics.checkNotNullParameter(currentMediaSource, "currentMediaSource");
        this.mediaItems = list;
        this.currentMediaSource = currentMediaSource;
        this.isLoading = z;
        this.errors = (List<ErrorUiState>) list2;
        this.isProUser = z2;
        this.recommendationApps = list3;
        this.recommendationVideos = list4;
        this.isGuidelineVisible = z3;
        this.shouldShowDownloadMediaSuccessMessage = z4;
        this.shouldShowRatingOrSharePopup = z5;
    }

    /**
     * Builds a new state in which each set bit of i keeps the old field and a clear bit takes the
     * argument. Two fields have no argument: recommendationVideos becomes null and
     * shouldShowRatingOrSharePopup false when bits 64 and 512 are clear. Every caller shown passes
     * 1022, all bits but 1, so only mediaItems changes.
     */
    public static HomeUiState copy$default(HomeUiState homeUiState, ArrayList arrayList, MediaSource mediaSource, boolean z, List list, boolean z2, List list2, boolean z3, boolean z4, int i) {
        List mediaItems = (i & 1) != 0 ? homeUiState.mediaItems : arrayList;
        MediaSource currentMediaSource = (i & 2) != 0 ? homeUiState.currentMediaSource : mediaSource;
        boolean z6 = (i & 4) != 0 ? homeUiState.isLoading : z;
        List errors = (i & 8) != 0 ? homeUiState.errors : list;
        boolean z7 = (i & 16) != 0 ? homeUiState.isProUser : z2;
        List recommendationApps = (i & 32) != 0 ? homeUiState.recommendationApps : list2;
        List recommendationVideos = (i & 64) != 0 ? homeUiState.recommendationVideos : null;
        boolean z8 = (i & 128) != 0 ? homeUiState.isGuidelineVisible : z3;
        boolean z9 = (i & 256) != 0 ? homeUiState.shouldShowDownloadMediaSuccessMessage : z4;
        boolean z10 = (i & 512) != 0 ? homeUiState.shouldShowRatingOrSharePopup : false;
        homeUiState.getClass();
        Intrinsics.checkNotNullParameter(currentMediaSource, "currentMediaSource");
        return new HomeUiState(mediaItems, currentMediaSource, z6, errors, z7, recommendationApps, recommendationVideos, z8, z9, z10);
    }

    /**
     * Inserts the new item at index 0, ahead of the existing ones; a null list is treated as
     * empty.
     */
    public final HomeUiState addMediaItem(MediaItemUiState mediaItemUiState) {
        List<MediaItemUiState> list = this.mediaItems;
        ArrayList mutableMediaItems = new ArrayList(list == null ? EmptyList.INSTANCE : list);
        mutableMediaItems.add(0, mediaItemUiState);
        return copy$default(this, mutableMediaItems, null, false, null, false, null, false, false, 1022);
    }

    /**
     * currentMediaSource is compared by reference, while the lists use their own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeUiState = (HomeUiState) obj;
        if (!Intrinsics.areEqual(this.mediaItems, homeUiState.mediaItems) || this.currentMediaSource != homeUiState.currentMediaSource || this.isLoading != homeUiState.isLoading || !Intrinsics.areEqual(this.errors, homeUiState.errors) || this.isProUser != homeUiState.isProUser || !Intrinsics.areEqual(this.recommendationApps, homeUiState.recommendationApps) || !Intrinsics.areEqual(this.recommendationVideos, homeUiState.recommendationVideos) || this.isGuidelineVisible != homeUiState.isGuidelineVisible || this.shouldShowDownloadMediaSuccessMessage != homeUiState.shouldShowDownloadMediaSuccessMessage || this.shouldShowRatingOrSharePopup != homeUiState.shouldShowRatingOrSharePopup) {
            return false;
        }
        return true;
    }

    /**
     * Combines fields with the usual multiplier 31; null lists contribute 0 and booleans 1 or 0,
     * over the same fields equals compares.
     */
    public final int hashCode() {
        List<MediaItemUiState> list = this.mediaItems;
        int i = 0;
        int hashCode = (this.currentMediaSource.hashCode() + ((list == null ? 0 : list.hashCode()) * 31)) * 31;
        int hashCode2 = (hashCode + (this.isLoading ? 1 : 0)) * 31;
        List<ErrorUiState> list2 = this.errors;
        int hashCode3 = (hashCode2 + (list2 == null ? 0 : list2.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.isProUser ? 1 : 0)) * 31;
        List<RecommendationApp> list3 = this.recommendationApps;
        int hashCode5 = (hashCode4 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List<RecommendationVideo> list4 = this.recommendationVideos;
        if (list4 != null) {
            i = list4.hashCode();
        }
        int i2 = (hashCode5 + i) * 31;
        int i3 = (i2 + (this.isGuidelineVisible ? 1 : 0)) * 31;
        int i4 = (i3 + (this.shouldShowDownloadMediaSuccessMessage ? 1 : 0)) * 31;
        return i4 + (this.shouldShowRatingOrSharePopup ? 1 : 0);
    }
}
