/*
 * Maps one purchasable package: a required id and status flag, plus optional prices, subtitle and
 * type, all read as strings rather than numbers.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
 data class PackageResponse(
    @SerializedName("id") val packageId: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("original_price") val originalPrice: String?,
    @SerializedName("discount_price") val discountPrice: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("type") val type: String?
)
