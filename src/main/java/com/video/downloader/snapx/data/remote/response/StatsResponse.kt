/*
 * Groups a post's view, play, like and comment counts; each is a nullable Int, so a missing count
 * stays null rather than zero.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatsResponse(
    @SerializedName("view_count") val viewCount: Int?,
    @SerializedName("play_count") val playCount: Int?,
    @SerializedName("like_count") val likeCount: Int?,
    @SerializedName("comment_count") val commentCount: Int?
)
