/*
 * The four supported media sources, plus per-app orderings of them chosen through
 * Companion.getMediaSourcesForApp.
 */
package com.video.downloader.snapx.domain.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

@Keep
public enum MediaSource {
    TIKTOK,
    INSTAGRAM,
    FACEBOOK,
    TWITTER;

    public static final Companion Companion = new Companion();
    /**
     * All three lists hold the same four sources and differ only in which one comes first.
     */
    private static final List<MediaSource> mediaSourcesForSnapinstaApp = CollectionsKt.listOf(new MediaSource[]{MediaSource.INSTAGRAM,
            MediaSource.TIKTOK, MediaSource.FACEBOOK, MediaSource.TWITTER});
    private static final List<MediaSource> mediaSourcesForSnaptikApp = CollectionsKt.listOf(new MediaSource[]{MediaSource.TIKTOK,
            MediaSource.INSTAGRAM, MediaSource.FACEBOOK, MediaSource.TWITTER});
    private static final List<MediaSource> mediaSourcesForSnapsaveApp = CollectionsKt.listOf(new MediaSource[]{MediaSource.FACEBOOK,
            MediaSource.TIKTOK, MediaSource.INSTAGRAM, MediaSource.TWITTER});

    public static final class Companion {
        public static List<MediaSource> getMediaSourcesForApp() {
            // Both checks compare fixed string literals and are false, so the method always
            // returns mediaSourcesForSnaptikApp, which starts with TIKTOK.
            return Intrinsics.areEqual("snaptik2", "snapinsta") ? MediaSource.mediaSourcesForSnapinstaApp : Intrinsics.areEqual("snaptik2", "snapsave") ? MediaSource.mediaSourcesForSnapsaveApp : MediaSource.mediaSourcesForSnaptikApp;
        }
    }
}
