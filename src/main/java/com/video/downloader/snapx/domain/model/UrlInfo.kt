/*
 * Keeps the link as received beside the url value and its MediaSource.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class UrlInfo(val originalUrl: String, val url: String, val mediaSource: MediaSource)
