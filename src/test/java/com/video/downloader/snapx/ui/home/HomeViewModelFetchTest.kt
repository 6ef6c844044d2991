/*
 * Runs HomeViewModel against a local BackendServer, an in-memory Room database and real use cases,
 * then checks what parseUrl and startDownload leave in uiState, Room and the data store. setUp
 * starts the server, builds Retrofit on the video_info_endpoint string and gives each use case its
 * own DownloadRepository sharing one api and dao. tearDown stops the server and closes the
 * database. Each test calls parseUrl and polls the main looper until the expected status or error
 * appears, then asserts on the single item, the error list or the stored row.
 */
package com.video.downloader.snapx.ui.home

import android.app.Application
import android.os.Looper
import androidx.room.Room
import api.AppApiService
import app.common.lifecycle.AppDispatchers
import app.data.db.DownloadDao
import app.datastore.AppDataStore
import app.datastore.IntPreferenceCountFlow
import app.json.MediaItemListParser
import app.json.MediaSourceConverter
import app.json.StringListParser
import app.json.VideoQualityListParser
import app.media.MediaParser
import app.media2.DownloadMediasUseCase
import app.media2.DownloadVideoWithAudioUseCase
import app.media2.GetDownloadedMediaByUrlUseCase
import app.media2.LocalMediaRepository
import app.media2.MediaApiClient
import app.media2.RecommendationAppsUseCase
import app.media2.RecommendationVideosUseCase
import app.media2.SaveMediaToLocalDbUseCase
import app.media3.NetworkInfoHelper
import app.remoteconfig.RemoteConfigReader
import app.ui.base.ErrorUiState
import backend.BackendServer
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.gson.Gson
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.MediaSource
import config.ConfigRepository
import ge.DownloadRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A pasted link goes through HomeViewModel to the backend and back as a media card. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HomeViewModelFetchTest {
    private lateinit var server: BackendServer
    private lateinit var database: SnaptikRoomDatabase
    private lateinit var viewModel: HomeViewModel
    private lateinit var dao: DownloadDao

    @Before
    fun setUp() {
        // Started before any request is made, and stopped in tearDown so the next test can bind
        // the same port again.
        server = BackendServer.start(8089)
        val context = RuntimeEnvironment.getApplication()
        val gson = Gson()
        // The type converters let Room store media lists, sources, qualities and string lists, and
        // main-thread queries let the tests call the dao directly.
        database = Room.inMemoryDatabaseBuilder(context, SnaptikRoomDatabase::class.java)
            .addTypeConverter(MediaItemListParser(gson))
            .addTypeConverter(MediaSourceConverter())
            .addTypeConverter(VideoQualityListParser(gson))
            .addTypeConverter(StringListParser(gson))
            .allowMainThreadQueries()
            .build()
        // Requests go to the video_info_endpoint string, which the tests expect the local server
        // to answer.
        val api = Retrofit.Builder()
            .baseUrl(context.getString(R.string.video_info_endpoint))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AppApiService::class.java)
        val remoteConfig = RemoteConfigReader(gson)
        dao = database.mediaDao()
        // Each call makes a new DownloadRepository over the same api, dao and reader, so every use
        // case sees the same rows.
        fun repository() = DownloadRepository(api, dao, remoteConfig)
        val dispatchers = AppDispatchers()
        val files = NetworkInfoHelper(context)
        viewModel = HomeViewModel(
            ConfigRepository(),
            MediaApiClient(MediaParser(), repository(), dispatchers),
            DownloadMediasUseCase(dispatchers, repository(), files),
            DownloadVideoWithAudioUseCase(dispatchers, repository()),
            SaveMediaToLocalDbUseCase(dispatchers, repository()),
            GetDownloadedMediaByUrlUseCase(dispatchers, repository()),
            LocalMediaRepository(files, dispatchers),
            RecommendationAppsUseCase(dispatchers, repository()),
            RecommendationVideosUseCase(dispatchers, repository(), context.getString(R.string.report_country_endpoint)),
            AppDataStore(context),
            remoteConfig,
        )
    }

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    /**
     * Polls like the other tests but with a 10 second limit and a 20 ms sleep, returning on
     * timeout without failing.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tiktokLinkBecomesAMediaCardReadyToDownload() {
        val link = "https://www.tiktok.com/@sample/video/7300000000000000001"
        // Every test here passes true as the second argument.
        viewModel.parseUrl(link, true)
        idleUntil { viewModel.uiState.value.mediaItems?.firstOrNull()?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }

        // single() also checks that one link yields exactly one item.
        val item = viewModel.uiState.value.mediaItems!!.single()
        assertEquals(DownloadMediaStatus.READY_TO_DOWNLOAD, item.status)
        assertEquals(link, item.urlInfo.url)
        val media = item.media!!
        assertEquals(MediaSource.TIKTOK, media.mediaSource)
        assertNotNull(media.downloadUrl)
        assertEquals(MediaSource.TIKTOK, viewModel.uiState.value.currentMediaSource)
    }

    @Test
    fun unknownPostBecomesAFetchError() {
        // The server has no post for this link, so the item stays in the list with the error
        // status, and exactly one NormalError is posted.
        viewModel.parseUrl("https://www.instagram.com/p/unknown/", true)
        idleUntil { viewModel.uiState.value.mediaItems?.firstOrNull()?.status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR }

        val item = viewModel.uiState.value.mediaItems!!.single()
        assertEquals(DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR, item.status)
        assertEquals(listOf(ErrorUiState.NormalError(R.string.error_get_video_information_message)), viewModel.uiState.value.errors)
    }

    @Test
    fun unsupportedLinkIsRejectedWithAToast() {
        // An unsupported link is refused before any item is made, so mediaItems stays null and a
        // ToastError is posted instead.
        viewModel.parseUrl("https://www.youtube.com/watch?v=abc", true)
        idleUntil { !viewModel.uiState.value.errors.isNullOrEmpty() }

        assertEquals(null, viewModel.uiState.value.mediaItems)
        assertEquals(listOf(ErrorUiState.ToastError(R.string.error_unsupport_link_message)), viewModel.uiState.value.errors)
    }

    /** The fetched video is downloaded, saved to the gallery, stored in Room and counted. */
    @Test
    fun fetchedVideoIsDownloadedSavedAndCounted() {
        val link = "https://www.tiktok.com/@sample/video/7300000000000000001"
        viewModel.parseUrl(link, true)
        idleUntil { viewModel.uiState.value.mediaItems?.firstOrNull()?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
        // The count is read from the view model's own data store before the download, so the later
        // check compares against it.
        val counter = IntPreferenceCountFlow(viewModel.dataStore.getDataStore().data)
        val before = runBlocking { counter.first() }
        val item = viewModel.uiState.value.mediaItems!!.single()

        // The wait ends once Room holds a row for the link.
        viewModel.startDownload(item.urlInfo, item.media!!, null)
        idleUntil { runBlocking { dao.getByUrl(link) } != null }

        val done = viewModel.uiState.value.mediaItems!!.single()
        assertEquals(DownloadMediaStatus.DOWNLOADED, done.status)
        // A single video yields exactly one saved path, and the same paths must be stored in Room.
        assertEquals(1, done.mediaPaths!!.size)
        assertTrue(viewModel.uiState.value.shouldShowDownloadMediaSuccessMessage)
        assertEquals(done.mediaPaths, runBlocking { dao.getByUrl(link) }!!.mediaPaths)
        // The counter is polled on its own rather than assumed from the row, and it must rise by
        // exactly one.
        idleUntil { runBlocking { counter.first() } == before + 1 }
        assertEquals(before + 1, runBlocking { counter.first() })
    }
}
