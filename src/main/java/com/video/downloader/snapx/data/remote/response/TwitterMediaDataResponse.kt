/*
 * Holds the inner data object of a Twitter media reply: post details plus its list of streams.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other properties, playlists is declared non-nullable.
 */
@Keep
data class TwitterMediaDataResponse(
    @SerializedName("author_name")
    val authorName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("view_count")
    val viewCount: Int?,
    @SerializedName("cover_url")
    val coverUrl: String?,
    @SerializedName("playlists")
    val playlists: List<TwitterPlayItemResponse>,
)
