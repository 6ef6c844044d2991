/*
 * Maps the type names in media data to three item kinds. Companion.fromType compares the text
 * against each constant's type string.
 */
package com.video.downloader.snapx.domain.model;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

@Keep
public enum InstaMediaItemType {
    GRAPH_IMAGE("GraphImage"),
    GRAPH_SIDECAR("GraphSidecar"),
    GRAPH_VIDEO("GraphVideo");

    public static final Companion Companion = new Companion();

    public static final class Companion {
        // Case-insensitive lookup; unknown types fall back to GRAPH_IMAGE
        public static InstaMediaItemType fromType(String str) {
            InstaMediaItemType instaMediaItemType = null;
            for (InstaMediaItemType candidate : InstaMediaItemType.values()) {
                // For example, "graphvideo" matches GRAPH_VIDEO. A null str matches nothing,
                // because every constant's type is non-null.
                if (StringsKt.equals(candidate.getType(), str, true)) {
                    instaMediaItemType = candidate;
                    break;
                }
            }
            // With no match the loop leaves null, so null or unknown input gives GRAPH_IMAGE
            // rather than null.
            return instaMediaItemType == null ? InstaMediaItemType.GRAPH_IMAGE : instaMediaItemType;
        }
    }

    InstaMediaItemType(String str) {
        this.type = str;
    }

    private final String type;

    public final String getType() {
        return this.type;
    }
}
