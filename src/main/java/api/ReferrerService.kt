/*
 * Retrofit declarations for the referral backend: every call sends a code parameter along with its
 * data, and the two POSTs send URL-encoded form bodies.
 */
package api

import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The invite-friends mission on the app's backend: installs registered with the referrer they came
 * through (none when the install referrer can't be read), a referrer's count of them and its VIP
 * plan.
 */
interface ReferrerService {

    @GET("referrer")
    suspend fun getReferrer(
        @Query("referrer") referrer: String,
        @Query("code") code: String
    ): ReferrerResponse

    /**
     * This call returns the raw Response, so the caller can check the status code instead of
     * getting an exception on an HTTP error. A null referrer is left out of the form body.
     */
    @FormUrlEncoded
    @POST("referrer/register")
    suspend fun registerReferrer(
        @Field("referrer") referrer: String?,
        @Field("device_id") deviceId: String,
        @Field("package_name") packageName: String,
        @Field("model") model: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("code") code: String
    ): Response<ReferrerResponse>

    /**
     * The parsed body comes back directly, so a non-success reply reaches the caller as an
     * exception.
     */
    @FormUrlEncoded
    @POST("referrer/vip")
    suspend fun activeVip(
        @Field("id") id: String,
        @Field("plan") plan: String,
        @Field("code") code: String
    ): ReferrerResponse
}
