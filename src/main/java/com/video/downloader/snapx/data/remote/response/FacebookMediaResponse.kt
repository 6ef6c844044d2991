package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The error flag is nullable, so a missing key is neither true nor false.
 */
@Keep
data class FacebookMediaResponse(
    @b_2("error")
    val isError: Boolean?,
    @b_2("data")
    val data: FacebookMediaDataResponse?,
    @b_2("message")
    val message: String?
) : MediaResponse()
