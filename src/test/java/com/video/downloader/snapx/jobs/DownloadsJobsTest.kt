/*
 * Drives the app under Robolectric from its launcher against the stub backend, then switches to
 * the Downloads tab. Rows get there in one of two ways: they are inserted straight into Room, or
 * they are downloaded through Home. setUp copies the stub video and photo into external storage
 * before each test, so rows built by media() point at real files that the viewer, share and delete
 * checks can read back. The helpers find the list's fragment, read its laid-out row views, fire a
 * row's popup menu item, tap a row to capture the viewer intent and press the viewer toolbar's
 * back button. Each test then builds the viewer activity itself from that captured intent.
 */
package com.video.downloader.snapx.jobs

import com.video.downloader.snapx.AppLauncherTest
import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.video.downloader.snapx.ads.SnaptikNativeAdView
import app.di.ApplicationComponentImpl
import app.di.HiltApplicationBase
import app.mediaviewer.PhotoViewerFragment
import app.mediaviewer.VideoViewerFragment
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.video.downloader.snapx.AppLauncherTest.Companion.idle
import com.video.downloader.snapx.AppLauncherTest.Companion.printScreen
import com.video.downloader.snapx.AppLauncherTest.Companion.startFromLauncher
import com.video.downloader.snapx.AppLauncherTest.Companion.waitFor
import com.video.downloader.snapx.AppLauncherTest.Companion.writePng
import com.video.downloader.snapx.jobs.DownloadJobsTest.Companion.download
import com.video.downloader.snapx.jobs.DownloadJobsTest.Companion.shown
import com.video.downloader.snapx.jobs.DownloadJobsTest.Companion.withJpgType
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import downloads.ui.DownloadedMediaInfoItemView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.BindException

/** The Downloads tab, deleting, viewing and sharing downloads, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DownloadsJobsTest {
    @get:Rule
    val backendRule = AppLauncherTest.BackendRule()
    /**
     * This is a getter, not a stored value, so each use reads the application Robolectric created
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the app's own DAO, reached through its Hilt component, so rows inserted or deleted
     * here are the ones the Downloads list works from.
     */
    private val dao get() = ((app as HiltApplicationBase).generatedComponent() as ApplicationComponentImpl).database.get().mediaDao()
    private lateinit var video: File
    private lateinit var photo: File

    @Before
    fun setUp() {
        // The path is built on Robolectric's external storage directory; mkdirs simply returns
        // false when the folder already exists.
        val folder = File(Environment.getExternalStorageDirectory(), "Snaptik").apply { mkdirs() }
        // The stub paths are relative to the test run's working directory. overwrite = true
        // replaces an existing copy; without it, Kotlin's copyTo would throw
        // FileAlreadyExistsException.
        video = File("stubs/backend/media/video.mp4").copyTo(File(folder, "video.mp4"), true)
        photo = File("stubs/backend/media/photo.jpg").copyTo(File(folder, "photo.jpg"), true)
    }

    /**
     * The link fills both its key position and its source position. The files' absolute paths
     * become the saved paths, and createdAt is what puts the list newest first.
     */
    private fun media(url: String, title: String, createdAt: Long, vararg files: File) = Media(
        url, title, "author", null, "00:05", MediaSource.TIKTOK, url, files.map { it.absolutePath },
        null, null, null, createdAt
    )

    /** Two rows in Room (the video older, the photo newer), then the app from its launcher, on Downloads. */
    private fun openDownloads(vararg medias: Media): Pair<MainActivity, DownloadedVideosFragment> {
        // runBlocking waits for every insert to finish before launch, so the first list the tab
        // shows already holds these rows.
        runBlocking { medias.forEach { dao.insert(it) } }
        // medias.size is the row count downloadsTab waits for.
        return downloadsTab(startFromLauncher(), medias.size)
    }

    /** From the launcher: a TikTok video, then an Instagram photo downloaded on Home; then Downloads. */
    private fun downloadVideoAndPhoto(): Pair<MainActivity, DownloadedVideosFragment> {
        // Storage is granted before the app starts, so both downloads run with access already
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = startFromLauncher()
        main.download("https://www.tiktok.com/@sample/video/7300000000000000001")
        // After the first download, this button clears Home so a second link can be entered.
        main.shown(R.id.download_other_video_button)!!.performClick()
        withJpgType { main.download(DownloadJobsTest.PHOTO_POST) }
        return downloadsTab(main, 2)
    }

    private fun downloadsTab(main: MainActivity, count: Int): Pair<MainActivity, DownloadedVideosFragment> {
        // Setting selectedItemId does what a tap on the bottom bar's Downloads item does.
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_dashboard
        lateinit var fragment: DownloadedVideosFragment
        // The fragment may not exist on the first polls, so it is captured inside the loop
        // whenever it is found.
        waitFor {
            val f = main.supportFragmentManager.fragments.filterIsInstance<DownloadedVideosFragment>().firstOrNull()
            if (f != null) fragment = f
            // Polling ends on either the empty state or exactly count rows. With count = 2, a
            // single row still laid out keeps it polling.
            f?.binding != null && (f.binding!!.empty.root.isShown || rows(f).size == count)
        }
        printScreen("Downloads", main)
        return main to fragment
    }

    /**
     * Only the children the RecyclerView has laid out are counted, so the tall-screen qualifier
     * bounds what is seen. filterIsInstance drops the native ad view: with the ad plus two rows,
     * childCount is 3 and the result holds 2, so index 0 is the newest media row.
     */
    private fun rows(f: DownloadedVideosFragment): List<DownloadedMediaInfoItemView> {
        val list = f.binding!!.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<DownloadedMediaInfoItemView>()
    }

    /**
     * Titles come back in on-screen order, top to bottom.
     */
    private fun titles(f: DownloadedVideosFragment) = rows(f).map { it.findViewById<TextView>(R.id.title)!!.text.toString() }

    /**
     * The photo's createdAt of 2000 beats the video's 1000, so row 0 is "New photo" and row 1 is
     * "Old video".
     */
    private fun twoRows() = openDownloads(
        media("https://tiktok.example/v/1", "Old video", 1000L, video),
        media("https://tiktok.example/p/2", "New photo", 2000L, photo)
    )

    /**
     * The shadow popup fires the item as if it were chosen. idle then lets the resulting dialog,
     * chooser or toast appear before the caller checks.
     */
    private fun menu(f: DownloadedVideosFragment, row: Int, item: Int) {
        rows(f)[row].findViewById<View>(R.id.icon_menu)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertNotNull("no popup menu", popup)
        popup.menu.performIdentifierAction(item, 0)
        idle()
    }

    /** Taps a row as a user would (its container); returns the activity intent it started. */
    private fun tapRow(main: MainActivity, f: DownloadedVideosFragment, row: Int): Intent {
        // Robolectric's nextStartedActivity removes the intent from its queue, so each call sees
        // only this tap's intent, or null if nothing started.
        rows(f)[row].findViewById<View>(R.id.container)!!.performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    private fun back(viewer: MediaViewerActivity) {
        // The navigation button is the toolbar's only ImageButton child; first() throws if none
        // exists.
        val toolbar = viewer.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }

    @Test
    fun downloadsListsNewestFirstWithNativeAdOrEmptyState() {
        val (_, f) = twoRows()
        assertEquals(listOf("New photo", "Old video"), titles(f))
        val list = f.binding!!.recyclerView
        // The first child is the ad view, which rows() filters out, so titles still start with
        // "New photo".
        assertTrue("free user: native ad row first", list.getChildAt(0) is SnaptikNativeAdView)
        assertTrue(!f.binding!!.empty.root.isShown)
        // Rows are deleted through the DAO without touching the UI, so the empty state proves the
        // list follows database changes.
        runBlocking { dao.deleteAll() }
        waitFor { f.binding!!.empty.root.isShown && rows(f).isEmpty() }
        assertTrue(f.binding!!.empty.root.isShown)
        assertTrue(rows(f).isEmpty())
    }

    @Test
    fun deleteOneRowThenAllRows() {
        val (_, f) = twoRows()
        // Row 0 is "New photo", so confirming the delete should leave only "Old video".
        menu(f, 0, R.id.delete)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.dialog_delete_video_title), dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        dialog.findViewById<View>(R.id.positive_button)!!.performClick()
        waitFor { titles(f) == listOf("Old video") }
        assertEquals(listOf("Old video"), titles(f))

        // Delete-all is the menu item's action view, so the test clicks that view directly.
        f.binding!!.toolbar.menu.findItem(R.id.delete_all).actionView!!.performClick()
        val all = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.confirm_delete_medias_dialog_title), all.findViewById<TextView>(R.id.title)!!.text.toString())
        all.findViewById<View>(R.id.positive_button)!!.performClick()
        waitFor { f.binding!!.empty.root.isShown && rows(f).isEmpty() }
        assertTrue(rows(f).isEmpty())
        assertTrue(f.binding!!.empty.root.isShown)
        // Both delete paths remove only Room rows; the copies made in setUp are still on disk.
        assertTrue("rows only: files stay", video.exists() && photo.exists())
    }

    @Test
    fun downloadedVideoAndPhotoOpenInViewerThenLeavingShowsPacedInterstitial() {
        // The photo is downloaded second and is therefore newest, so it is row 0 and the video is
        // row 1.
        val (main, f) = downloadVideoAndPhoto()
        val started = tapRow(main, f, 1)
        assertEquals(MediaViewerActivity::class.java.name, started.component!!.className)
        // single() also asserts that a one-file download passes exactly one path.
        val saved = started.getStringArrayListExtra("medias_bundle_key")!!.single()
        assertTrue(File("stubs/backend/media/video.mp4").readBytes().contentEquals(File(saved).readBytes()))

        AppLauncherTest.withAnalyticsEvents { events ->
            val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, started).setup().get()
            waitFor { viewer.supportFragmentManager.fragments.any { it is VideoViewerFragment && it.view != null } }
            val page = viewer.supportFragmentManager.fragments.filterIsInstance<VideoViewerFragment>().single()
            val player = page.requireView().findViewById<PlayerView>(R.id.video_view)!!.player!!
            // STATE_READY means Media3 has prepared the file at the saved path.
            waitFor { player.playbackState == Player.STATE_READY }
            printScreen("viewer: video", viewer)
            assertEquals(Uri.parse(saved), player.currentMediaItem!!.localConfiguration!!.uri)
            assertEquals(Player.STATE_READY, player.playbackState)
            assertTrue("the saved clip's length", player.duration > 0)
            // A single page keeps the tab indicator GONE; compare the several-items test, where it
            // shows.
            assertEquals(View.GONE, viewer.binding.tabIndicator.visibility)

            // Leaving: the toolbar's back shows the EXIT_PLAYER interstitial, then the viewer finishes;
            // the photo's viewer, left within time_frequency_open_ads_when_close_video (30 s), shows none.
            back(viewer)
            waitFor { viewer.isFinishing }
            assertTrue(viewer.isFinishing)
            assertTrue(events.toString(), "show_ads_after_play_video" in events)
            assertTrue(events.toString(), "error_cannot_play_video" !in events)
            // Clearing the events means the following assertion sees only what the photo viewer
            // logged.
            events.clear()
            // Row 0 is the photo downloaded second.
            val photoViewer = Robolectric.buildActivity(MediaViewerActivity::class.java, tapRow(main, f, 0)).setup().get()
            waitFor { photoViewer.supportFragmentManager.fragments.any { it is PhotoViewerFragment && it.view != null } }
            val photoPage = photoViewer.supportFragmentManager.fragments.filterIsInstance<PhotoViewerFragment>().single()
            waitFor { photoPage.binding?.photoView?.drawable != null }
            writePng("target/j6-photo-viewer.png", photoViewer)
            assertNotNull("Glide put the saved photo in", photoPage.binding!!.photoView.drawable)
            back(photoViewer)
            idle()
            assertTrue(photoViewer.isFinishing)
            assertTrue(events.toString(), "show_ads_after_play_video" !in events)
        }
    }

    @Test
    fun severalItemsPageByTypeWithTabIndicator() {
        // The storage grant happens before launch, as in downloadVideoAndPhoto.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // One Media with two files, video then photo, makes a single row whose viewer pages over
        // both.
        val (main, f) = openDownloads(media("https://instagram.example/p/3", "Carousel", 3000L, video, photo))
        val started = tapRow(main, f, 0)
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, started).setup().get()
        waitFor { viewer.binding.viewPager.adapter != null }
        // There is one tab per saved path, here 2.
        assertEquals(2, viewer.binding.tabIndicator.tabCount)
        assertTrue(viewer.binding.tabIndicator.isShown)
        // Page 0 holds the video, the first path; moving the pager to page 1 creates the photo
        // page.
        waitFor { viewer.supportFragmentManager.fragments.any { it is VideoViewerFragment } }
        viewer.binding.viewPager.currentItem = 1
        waitFor { viewer.supportFragmentManager.fragments.any { it is PhotoViewerFragment && it.view != null } }
        val photoPage = viewer.supportFragmentManager.fragments.filterIsInstance<PhotoViewerFragment>().single()
        waitFor { photoPage.binding?.photoView?.drawable != null }
        assertNotNull("Glide put the photo in", photoPage.binding!!.photoView.drawable)
    }

    @Test
    fun shareSendsChooserWithProviderUrisOrToastsForAGoneFile() {
        val (main, f) = downloadVideoAndPhoto()
        // The system creates the manifest's FileProvider; Robolectric leaves it to the test.
        val info = app.packageManager.getProviderInfo(ComponentName(app, FileProvider::class.java), 0)
        Robolectric.buildContentProvider(FileProvider::class.java).create(info)
        fun share(row: Int): Uri {
            menu(f, row, R.id.share)
            // The chooser may be started from the activity or the application context, so both
            // queues are checked.
            val chooser = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            assertNotNull("no chooser", chooser)
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the real share intent; its EXTRA_STREAM carries the file's Uri.
            return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        }
        // The content resolver opens the Uri through the FileProvider created above.
        fun bytes(uri: Uri) = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val uri = share(1)
        assertEquals("content", uri.scheme)
        // The authority must be the one the manifest declares for the provider.
        assertEquals(info.authority, uri.authority)
        assertTrue(File("stubs/backend/media/video.mp4").readBytes().contentEquals(bytes(uri)))
        assertTrue(File("stubs/backend/media/photo.jpg").readBytes().contentEquals(bytes(share(0))))

        // The photo row is looked up by its post link and only its file is deleted, so row 0 stays
        // listed.
        File(runBlocking { dao.getByUrl(DownloadJobsTest.PHOTO_POST) }!!.mediaPaths!!.single()).delete()
        menu(f, 0, R.id.share)
        assertEquals("Cannot share medias!", ShadowToast.getTextOfLatestToast())
        // The earlier choosers were already taken from the queue, so null means this share started
        // nothing.
        assertNull("no chooser for a gone file", shadowOf(main).nextStartedActivity)
    }
}
