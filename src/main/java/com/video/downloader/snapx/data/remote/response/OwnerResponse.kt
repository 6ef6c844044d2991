/*
 * Describes the account that posted the media: an id, a username and an avatar URL, each of which
 * may be null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OwnerResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("avatar_url") val avatarUrl: String?
)
