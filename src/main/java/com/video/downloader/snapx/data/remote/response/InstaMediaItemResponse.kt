package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keys are read by exact name, including "__type"; renaming a property is safe only while its
 * annotation keeps the key.
 */
@Keep
data class InstaMediaItemResponse(
    @b_2("__type")
    val type: String?,
    @b_2("id")
    val id: String?,
    @b_2("shortcode")
    val shortcode: String?,
    @b_2("display_url")
    val displayUrl: String?,
    @b_2("owner")
    val owner: OwnerResponse?,
    @b_2("stats")
    val stats: StatsResponse?,
    @b_2("title")
    val title: String?,
    @b_2("items")
    val items: List<InstaMediaUrlItemResponse>?,
    @b_2("video_url")
    val videoUrl: String?,
    @b_2("video_duration")
    val videoDuration: String?,
    @b_2("url")
    val url: String?,
    @b_2("width")
    val width: Int?,
    @b_2("height")
    val height: Int?
)
