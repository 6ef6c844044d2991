/*
 * Pairs an optional URL with an optional type string; both may be null.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class MediaItem(val url: String?, val type: String?)
