/*
 * Carries a recommended video that Gson reads from JSON keys such as link and auth_name, and makes
 * it Parcelable so it can travel in a Bundle or Intent. writeToParcel writes the six strings in
 * constructor order, and ParcelCreator reads them back in that same order. The instance is exposed
 * through the static CREATOR field that Android looks up.
 */
package com.video.downloader.snapx.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendationVideo(
    @SerializedName("name")
    public val name: String?,
    @SerializedName("thumbnail")
    public val thumbnail: String?,
    @SerializedName("link")
    public val url: String?,
    @SerializedName("auth_avatar")
    public val avatar: String?,
    @SerializedName("auth_name")
    public val authorName: String?,
    @SerializedName("video_link")
    public val videoLink: String?
) : Parcelable {
    public override fun describeContents(): Int = 0

    /**
     * Adding or reordering a field must change this method and createFromParcel in the same way,
     * or values land in the wrong properties.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(thumbnail)
        out.writeString(url)
        out.writeString(avatar)
        out.writeString(authorName)
        out.writeString(videoLink)
    }

    class ParcelCreator : Parcelable.Creator<RecommendationVideo> {
        override fun createFromParcel(parcel: Parcel): RecommendationVideo =
            RecommendationVideo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<RecommendationVideo?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RecommendationVideo> = ParcelCreator()
    }
}
