/*
 * Top-level Facebook media reply: an error flag, the decoded data object and a message.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "error" is decoded into isError.
 */
@Keep
data class FacebookMediaResponse(
    @SerializedName("error")
    val isError: Boolean?,
    @SerializedName("data")
    val data: FacebookMediaDataResponse?,
    @SerializedName("message")
    val message: String?
) : MediaResponse()
