/*
 * Holds the data object of a Facebook media reply as Gson decodes it. Every field is nullable, so
 * a key missing from the JSON just leaves that property null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacebookMediaDataResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("des")
    val des: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("hd")
    val hdUrl: String?,
    @SerializedName("sd")
    val sdUrl: String?,
    @SerializedName("mute")
    val mute: Map<String, String>?,
    @SerializedName("music")
    val musicUrl: String?,
    @SerializedName("fi")
    val fi: String?,
    @SerializedName("audio_url")
    val audioUrl: String?,
    @SerializedName("duration")
    val duration: String?,
)
