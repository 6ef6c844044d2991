/*
 * Gson maps the JSON keys title, icon and url onto these nullable fields, and @Keep stops
 * shrinking from removing the class.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendationApp(
    @SerializedName("title")
    public val title: String?,

    @SerializedName("icon")
    public val icon: String?,

    @SerializedName("url")
    public val url: String?
)
