/*
 * Holds one media post's page URL, optional title, author, thumbnail and duration, download links,
 * paths, item and quality lists, and its MediaSource.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class Media(
    val url: String,
    val title: String?,
    val authorName: String?,
    val thumbnailUrl: String?,
    val duration: String?,
    val mediaSource: MediaSource,
    val downloadUrl: String?,
    val mediaPaths: List<String>?,
    val mediaItems: List<MediaItem>?,
    val videoQualityItems: List<VideoQualityItem>?,
    val music: String?,
    val createdAt: Long? = null
)
