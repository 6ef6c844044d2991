/*
 * Runs the Retrofit AppApiService against a local BackendServer that starts on port 8089 before
 * each test and stops after it. setUp builds the OkHttp client with HeaderInterceptor and points
 * Retrofit at the video_info_endpoint string resource, so that resource must name this server. One
 * test follows a TikTok answer's dl link with the same client and expects an MP4. The other checks
 * each platform's error form for links the backend does not know.
 */
package api

import android.app.Application
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.gson.Gson
import interceptor.HeaderInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AppApiServiceTest {
    private lateinit var server: BackendServer
    private lateinit var client: OkHttpClient
    private lateinit var api: AppApiService

    @Before
    fun setUp() {
        server = BackendServer.start(8089)
        val context = RuntimeEnvironment.getApplication()
        client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        api = Retrofit.Builder()
            .baseUrl(context.getString(R.string.video_info_endpoint))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(AppApiService::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun tiktokLinkGivesItsVideo() = runBlocking {
        val media = api.getTiktokMedia("https://www.tiktok.com/@sample/video/7300000000000000001")
        // "100" is the success status in the TikTok form. dl must then be non-null, and the !!
        // fails the test when it is absent.
        assertEquals("100", media.status)
        val video = client.newCall(Request.Builder().url(media.dl!!).build()).execute()
        assertEquals("video/mp4", video.header("Content-Type"))
        // More than 1000 bytes tells a real media body apart from an empty or error body that
        // still carries the type header.
        assertEquals(true, video.body!!.bytes().size > 1000)
    }

    @Test
    fun unknownLinkGivesErrorForm() = runBlocking {
        // Each service marks failure its own way: a status other than "100", a statusCode of -1,
        // an isError flag, or a non-zero statusCode.
        assertNotEquals("100", api.getTiktokMedia("https://www.tiktok.com/@sample/video/1").status)
        assertEquals(-1, api.getInstagramMedia("https://www.instagram.com/p/unknown/").statusCode)
        assertEquals(true, api.getFacebookMedia("https://www.facebook.com/watch/?v=2").isError)
        assertNotEquals(0, api.getTwitterMedia("https://x.com/sample/status/2").statusCode)
    }
}
