package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable so a response missing any key still parses.
 */
@Keep
data class FacebookMediaDataResponse(
    @b_2("id")
    val id: String?,
    @b_2("link")
    val link: String?,
    @b_2("title")
    val title: String?,
    @b_2("des")
    val des: String?,
    @b_2("thumbnail")
    val thumbnail: String?,
    @b_2("hd")
    val hdUrl: String?,
    @b_2("sd")
    val sdUrl: String?,
    @b_2("mute")
    val mute: Map<String, String>?,
    @b_2("music")
    val musicUrl: String?,
    @b_2("fi")
    val fi: String?,
    @b_2("audio_url")
    val audioUrl: String?,
    @b_2("duration")
    val duration: String?,
)
