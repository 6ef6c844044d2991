/*
 * Carries a referral count, with the VIP value and start date kept as nullable strings, not
 * parsed.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferrerResponse(
    @SerializedName("number_referrer")
    val numberReferrer: Int,
    @SerializedName("vip")
    val vip: String?,
    @SerializedName("date_start")
    val dateStart: String?
)
