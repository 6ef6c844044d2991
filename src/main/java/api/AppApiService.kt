/*
 * Retrofit declarations for the backend. Each media call sends the post link as the url query
 * parameter to its platform's relative path, then suspends until the reply is parsed into that
 * platform's response type.
 */
package api

import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.domain.model.RecommendationVideo
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's backend (base URL R.string.video_info_endpoint): the media of a post link, one call
 * per platform, and the recommended videos for a country from the URL the caller names.
 */
interface AppApiService {

    @GET("tiktok")
    suspend fun getTiktokMedia(@Query("url") url: String): TiktokMediaResponse

    @GET("instagram")
    suspend fun getInstagramMedia(@Query("url") url: String): InstagramMediaResponse

    @GET("facebook")
    suspend fun getFacebookMedia(@Query("url") url: String): FacebookMediaResponse

    @GET("twitter")
    suspend fun getTwitterMedia(@Query("url") url: String): TwitterMediaResponse

    @GET
    suspend fun reportCountry(@Url url: String, @Query("country") country: String): List<RecommendationVideo>
}
