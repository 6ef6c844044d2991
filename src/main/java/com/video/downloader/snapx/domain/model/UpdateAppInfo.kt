/*
 * Gson fills these fields from an update notice with the keys max_version_show, status, title,
 * message and url_update. The status field is a non-null Int, unlike the others.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateAppInfo(
    @SerializedName("max_version_show")
    public val maxVersionShow: String?,

    @SerializedName("status")
    public val status: Int,

    @SerializedName("title")
    public val title: String?,

    @SerializedName("message")
    public val message: String?,

    @SerializedName("url_update")
    public val updateUrl: String?
)
