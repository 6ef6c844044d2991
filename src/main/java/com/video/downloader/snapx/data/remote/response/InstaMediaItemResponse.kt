/*
 * Describes one Instagram media item as Gson decodes it, with a nested owner, stats and a list of
 * url entries. Every field is nullable, so absent keys yield null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "__type" maps to type. video_duration stays a string, while width and height are
 * read as integers.
 */
@Keep
data class InstaMediaItemResponse(
    @SerializedName("__type")
    val type: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("shortcode")
    val shortcode: String?,
    @SerializedName("display_url")
    val displayUrl: String?,
    @SerializedName("owner")
    val owner: OwnerResponse?,
    @SerializedName("stats")
    val stats: StatsResponse?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<InstaMediaUrlItemResponse>?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("video_duration")
    val videoDuration: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?
)
