/*
 * Outer envelope of a Twitter media reply, with a status code and message around a nullable data
 * payload, shared as a MediaResponse.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TwitterMediaResponse(
    @SerializedName("status_code")
    val statusCode: Int?,
    @SerializedName("data")
    val data: TwitterMediaDataResponse?,
    @SerializedName("message")
    val message: String?,
): MediaResponse()
