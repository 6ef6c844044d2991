/*
 * VIDEOS is 0 and APPS 1, so reordering changes what a sent extra means.
 */
package com.video.downloader.snapx.ui.recommendation;

/**
 * The list RecommendationActivity shows; its ordinal travels as the activity's "type" int extra.
 */
public enum RecommendationType {
    VIDEOS,
    APPS
}
