/*
 * Runs whole download journeys through the launched app against the server held by
 * AppLauncherTest.BackendRule. A link goes in on Home and its card's Download is tapped. The
 * result is then checked in the UI state, in Room, in the gallery and in the downloaded-media
 * counter. The gallery is read from the MediaStore inserts Robolectric's content resolver records,
 * Room through Home's view model DAO, and the counter straight from the DataStore. Tests poll with
 * waitFor and settle because downloads, merging and writes finish on other threads, and repeat(2)
 * around a waitFor doubles its time limit.
 */
package com.video.downloader.snapx.jobs

import android.Manifest
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.datastore.AppDataStore
import app.dialog.DownloadOrUpgradeDialogFragment
import app.menu.handlers.RatingDialogFragment
import app.ui.download.InputDownloadView
import com.downloader.internal.DownloadManager
import com.downloader.tiktok.nologo.nowatermark.R
import com.video.downloader.snapx.AppLauncherTest
import com.video.downloader.snapx.AppLauncherTest.Companion.find
import com.video.downloader.snapx.AppLauncherTest.Companion.home
import com.video.downloader.snapx.AppLauncherTest.Companion.printScreen
import com.video.downloader.snapx.AppLauncherTest.Companion.startFromLauncher
import com.video.downloader.snapx.AppLauncherTest.Companion.waitFor
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.ui.MainActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Downloads started and controlled from Home's card, as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    @get:Rule
    val backendRule = AppLauncherTest.BackendRule()

    @Before
    fun grantStorage() {
        // Granted before each test, so downloads do not stop at the storage prompt. The first test
        // denies them again to walk through that prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /**
     * 15 rounds of 100 ms looper time and a 30 ms pause, about two seconds, with no condition that
     * ends early.
     */
    private fun settle() = repeat(15) { AppLauncherTest.idle(100); Thread.sleep(30) }

    /**
     * Reaches Room through Home's view model, so it sees the app's own rows.
     */
    private fun MainActivity.dao() = home().viewModel.historyRepository.repository.dao

    /** The MediaStore entries the app inserted (gallery), as "folder/title". */
    private fun galleryTitles(): List<String> =
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
            .filter { it.uri.authority == MediaStore.AUTHORITY }
            .map { it.contentValues.run { getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + getAsString(MediaStore.MediaColumns.TITLE) } }

    /** The bytes of the newest video in the gallery. */
    private fun MainActivity.lastSavedVideo(): ByteArray {
        val gallery = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The last row of the unordered query is taken as the newest insert. The !! calls fail the
        // test when the query or the stream is null.
        return contentResolver.query(gallery, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!.use {
            it.moveToLast(); contentResolver.openInputStream(ContentUris.withAppendedId(gallery, it.getLong(0)))!!.use { s -> s.readBytes() }
        }
    }

    private fun MainActivity.counter() = runBlocking {
        // Null while nothing was ever counted, hence the callers' ?: 0.
        home().viewModel.dataStore.getDataStore().data.first()[AppDataStore.downloadedMediaCounterKey]
    }

    @Test
    fun tiktokVideoDownloadsToGalleryRoomAndCounter() = AppLauncherTest.withAnalyticsEvents { events ->
        val main = startFromLauncher()
        val link = "https://www.tiktok.com/@sample/video/7300000000000000001"
        main.submit(link)
        waitFor { main.shown(R.id.download_video_and_view_ads) != null }
        printScreen("card", main)
        // Later counts are compared to this starting value, so the check does not depend on what
        // the store already held.
        val before = main.counter() ?: 0
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Denying storage first makes the tap go through the app's permission request.
        shadowOf(main.application).denyPermissions(*storage)
        main.shown(R.id.download_video_and_view_ads)!!.performClick()
        // The storage prompt: the user grants it.
        waitFor { shadowOf(main).lastRequestedPermission != null }
        val prompt = shadowOf(main).lastRequestedPermission!!
        assertEquals(storage.toList(), prompt.requestedPermissions.toList())
        shadowOf(main.application).grantPermissions(*storage)
        // Robolectric does not answer the request itself. IntArray(size) is all zeros, and 0 is
        // PERMISSION_GRANTED, so every permission is reported as granted.
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, IntArray(storage.size))
        // Both the saved status and the counter step must be seen. repeat(2) gives the poll two
        // full time limits.
        repeat(2) { waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADED && main.counter() == before + 1 } }
        printScreen("downloaded", main)
        assertEquals(DownloadMediaStatus.DOWNLOADED, main.item()!!.status)
        assertTrue(galleryTitles().single().run { startsWith("Movies/") && endsWith(".mp4") })
        // The UI item and the Room row must list the same saved file paths.
        assertEquals(main.item()!!.mediaPaths, runBlocking { main.dao().getByUrl(link) }!!.mediaPaths)
        assertEquals(before + 1, main.counter())
        // The success message follows the saved state on the main looper.
        val success = { main.window.decorView.find { it is TextView && it.text == main.getString(R.string.success_download_video_message) } }
        waitFor { success() != null }
        assertNotNull(success())
        // A successful download leaves a rating dialog among Home's child fragments.
        assertTrue(main.home().childFragmentManager.fragments.any { it is RatingDialogFragment })
        // The typed link was asked of the backend once (the clipboard write it makes is no new copy).
        assertEquals(1, events.count { it == "tiktok_get_video" })
    }

    @Test
    fun proUsersTypedLinkIsFetchedAndSavedOnce() = AppLauncherTest.withAnalyticsEvents { events ->
        val main = startFromLauncher()
        // Marking the store as purchased puts Home on the pro path. The wait below lets the view
        // model pick this up before the link is sent.
        runBlocking { main.home().viewModel.dataStore.getDataStore().edit { it[AppDataStore.isPurchasedKey] = true } }
        waitFor { main.home().viewModel.uiState.value.isProUser }
        val before = main.counter() ?: 0
        main.submit("https://www.tiktok.com/@sample/video/7300000000000000001")
        repeat(2) { waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADED && main.counter() == before + 1 } }
        // settle gives any repeated fetch or save time to show up before the counts are checked.
        settle()
        printScreen("Pro: downloaded", main)
        // Exactly one backend fetch, one gallery insert and one saved path: the pro path must not
        // repeat any of this work.
        assertEquals(1, events.count { it == "tiktok_get_video" })
        assertEquals(1, galleryTitles().size)
        assertEquals(1, main.item()!!.mediaPaths!!.size)
        assertEquals(before + 1, main.counter())
    }

    @Test
    fun instagramPhotoPostSavesAnImage() {
        val main = startFromLauncher()
        // The photo is saved while the jpg type mapping is in place.
        withJpgType { main.download(PHOTO_POST) }
        printScreen("photo saved", main)
        assertEquals(DownloadMediaStatus.DOWNLOADED, main.item()!!.status)
        assertTrue(galleryTitles().single().run { startsWith("Pictures/") && endsWith(".jpg") })
        val saved = File(main.item()!!.mediaPaths!!.single())
        // The saved bytes must equal the served file byte for byte. The relative path expects the
        // project root as working directory.
        assertTrue(File("stubs/backend/media/photo.jpg").readBytes().contentEquals(saved.readBytes()))
    }

    @Test
    fun facebookHdWithSoundMergesVideoAndAudio() {
        val main = startFromLauncher()
        val link = "https://www.facebook.com/sample/videos/1000000000000001"
        main.submit(link)
        waitFor { main.shown(R.id.quality) != null }
        printScreen("fb card", main)
        // The row is the view group whose quality label reads "120p". Its own download button is
        // tapped, not one from another row.
        val row = main.window.decorView.find { r -> r is ViewGroup && (r.findViewById<TextView>(R.id.quality)?.text == "120p") }!!
        row.findViewById<View>(R.id.download_button)!!.performClick()
        AppLauncherTest.idle(500)
        printScreen("after quality", main)
        main.home().childFragmentManager.fragments.forEach { println("frag " + it) }
        // Choosing a quality opens DownloadOrUpgradeDialogFragment; single() fails unless exactly
        // one is attached.
        val dialog = main.home().childFragmentManager.fragments.filterIsInstance<DownloadOrUpgradeDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.download_video_and_view_ads)!!.performClick()
        // Downloads both tracks, then FFmpeg muxes them: give a loaded machine its time.
        repeat(3) { waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADED && runBlocking { main.dao().getByUrl(link) } != null } }
        assertEquals(DownloadMediaStatus.DOWNLOADED, main.item()!!.status)
        assertEquals(1, main.item()!!.mediaPaths!!.size)
        assertTrue(galleryTitles().single().run { startsWith("Movies/") && endsWith(".mp4") })
        assertNotNull(runBlocking { main.dao().getByUrl(link) })
        // The gallery copy is written out so that ffprobe, which must be on the PATH, can list its
        // streams.
        val merged = File("target/facebook-merged.mp4").apply { writeBytes(main.lastSavedVideo()) }
        val streams = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", merged.path)
            .start().inputStream.bufferedReader().readLines()
        // Sorted, so stream order in the file does not matter. One audio and one video stream mean
        // the merge kept both tracks.
        assertEquals(listOf("audio", "video"), streams.sorted())
    }

    @Test
    fun pauseResumeCancelAndRetry() {
        // Set so that the transfer is still running when the row's buttons are tapped.
        backendRule.backend.mediaChunkDelayMs = 600
        val main = startFromLauncher()
        val link = "https://www.tiktok.com/@sample/video/7300000000000000001"
        main.submit(link)
        waitFor { main.shown(R.id.download_video_and_view_ads) != null }
        main.shown(R.id.download_video_and_view_ads)!!.performClick()
        waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADING && main.shown(R.id.pause_button) != null }
        printScreen("downloading", main)
        // Pause/Resume, then wait for the row to show the new state as a user does.
        fun toggle(next: Int) {
            main.shown(R.id.pause_button)!!.performClick()
            waitFor { (main.shown(R.id.pause_button) as? TextView)?.text == main.getString(next) }
        }
        toggle(R.string.cw_resume)
        assertEquals(DownloadMediaStatus.PAUSED, main.item()!!.status)
        toggle(R.string.cw_pause) // resumed while the transfer still runs
        assertEquals(DownloadMediaStatus.DOWNLOADING, main.item()!!.status)
        Thread.sleep(700) // a few chunks come in
        toggle(R.string.cw_resume)
        settle() // the running transfer stops at its next chunk
        printScreen("paused", main)
        assertEquals(DownloadMediaStatus.PAUSED, main.item()!!.status)
        // The download library keeps its task for this item under the item's downloadId as an Int.
        val task = DownloadManager.getInstance().tasks[main.item()!!.downloadId!!.toInt()]!!
        val pausedAt = task.downloadedBytes
        settle()
        // An unchanged byte count over a further settle shows that the transfer really stopped,
        // not just the status.
        assertEquals(pausedAt, task.downloadedBytes)
        // A third tap resumes the download. The finished file must then equal the served video
        // byte for byte.
        main.shown(R.id.pause_button)!!.performClick()
        repeat(2) { waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADED } }
        printScreen("resumed", main)
        assertEquals(DownloadMediaStatus.DOWNLOADED, main.item()!!.status)
        assertNotNull(runBlocking { main.dao().getByUrl(link) })
        assertTrue(File("stubs/backend/media/video.mp4").readBytes().contentEquals(main.lastSavedVideo()))

        // Cancel: another post, stopped while it runs.
        main.shown(R.id.download_other_video_button)!!.performClick()
        val other = "https://www.instagram.com/p/C0SAMPLEVID/"
        main.submit(other)
        waitFor { main.shown(R.id.download_video_and_view_ads) != null }
        main.shown(R.id.download_video_and_view_ads)!!.performClick()
        waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADING && main.shown(R.id.cancel_button) != null }
        main.shown(R.id.cancel_button)!!.performClick()
        settle()
        printScreen("cancelled", main)
        assertEquals(DownloadMediaStatus.CANCELLED, main.item()!!.status)
        // A cancelled download leaves no Room row for its link.
        assertEquals(null, runBlocking { main.dao().getByUrl(other) })

        // A transfer cut short (the backend goes away mid-stream) is a download error; once the
        // backend is back, the row's download completes the file with the served bytes.
        backendRule.backend.mediaChunkDelayMs = 1000
        // Polls until the view is found and clicked; performClick's Boolean makes the result
        // non-null once the click happens.
        fun tap(id: Int) = waitFor { main.shown(id)?.performClick() != null }
        tap(R.id.download_other_video_button)
        main.submit(other) // the cancelled post, from the start again
        waitFor { main.item()?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
        tap(R.id.download_video_and_view_ads)
        waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADING && main.item()!!.progress > 0 }
        // Stopping the server mid-transfer cuts the stream. The item must then turn DOWNLOAD_ERROR
        // and show the network message.
        backendRule.backend.stop()
        val network = main.getString(R.string.error_network_message)
        waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOAD_ERROR && main.window.decorView.find { it is TextView && it.text == network } != null }
        printScreen("cut short", main)
        assertEquals(DownloadMediaStatus.DOWNLOAD_ERROR, main.item()!!.status)
        // A failed download leaves no Room row either.
        assertEquals(null, runBlocking { main.dao().getByUrl(main.item()!!.urlInfo.url) })
        // A new server on the same port; the rule's after() stops this one.
        backendRule.backend = AppLauncherTest.backendOnAppPort()
        tap(R.id.download_video_and_view_ads)
        repeat(2) { waitFor { main.item()?.status == DownloadMediaStatus.DOWNLOADED } }
        assertEquals(DownloadMediaStatus.DOWNLOADED, main.item()!!.status)
        assertTrue(File("stubs/backend/media/video.mp4").readBytes().contentEquals(main.lastSavedVideo()))

        // A failed fetch: the dialog's Retry asks the backend again.
        main.shown(R.id.download_other_video_button)!!.performClick()
        main.submit("https://www.instagram.com/p/unknown/")
        val retry = main.getString(R.string.cw_retry)
        // Only dialogs still showing count, so a dismissed failure dialog is not found again.
        fun retryButtons() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.window?.decorView?.find { v -> v is TextView && v.text == retry } }
        fun failed() = retryButtons().isNotEmpty() && main.item()?.status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR
        waitFor { failed() }
        settle() // the fetch is done asking
        assertEquals(DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR, main.item()!!.status)
        val first = retryButtons().single()
        first.performClick()
        // Retry has run once a new Retry button appears, not the one clicked, while the status is
        // still the fetch error.
        waitFor { failed() && retryButtons().any { it !== first } }
        assertTrue(retryButtons().any { it !== first })
        assertEquals(DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR, main.item()!!.status)
    }

    companion object {
        const val PHOTO_POST = "https://www.instagram.com/p/C0SAMPLEPHO/"

        /** The shown view with this id, scrolling Home's list up or down to it as a user would. */
        fun MainActivity.shown(id: Int): View? = window.decorView.find { it.id == id } ?: run {
            val list = home().binding.recyclerView
            listOf(0, (list.adapter?.itemCount ?: 1) - 1).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                AppLauncherTest.idle(50)
                window.decorView.find { it.id == id }
            }
        }

        /** Types the link into Home's field and taps its button. */
        private fun MainActivity.submit(link: String) {
            // Waits until the input view is shown, so the find below returns it.
            waitFor { window.decorView.find { it is InputDownloadView } != null }
            val input = window.decorView.find { it is InputDownloadView }!!
            input.findViewById<EditText>(R.id.download_url)!!.setText(link)
            input.findViewById<View>(R.id.paste_button)!!.performClick()
        }

        /**
         * Home's first item stands for the current download; it is null until a link has produced
         * one.
         */
        private fun MainActivity.item() = home().viewModel.uiState.value.mediaItems?.firstOrNull()

        /** On Home's field (storage granted): the link's card, its Download tapped, until the item is saved. */
        fun MainActivity.download(link: String) {
            submit(link)
            waitFor { shown(R.id.download_video_and_view_ads) != null }
            shown(R.id.download_video_and_view_ads)!!.performClick()
            // repeat(2) doubles the time limit for the saved status.
            repeat(2) { waitFor { item()?.status == DownloadMediaStatus.DOWNLOADED } }
        }

        /**
         * A device's MediaProvider takes the code's "image/jpg" (it only asks for an image type);
         * Robolectric's fake one also wants the type in its MimeTypeMap (a process-wide one: dropped after).
         */
        fun withJpgType(block: () -> Unit) {
            // clearMappings leaves jpg mapped to image/jpg as the only entry in the shared map
            // while block runs.
            val types = shadowOf(MimeTypeMap.getSingleton()).apply { clearMappings(); addExtensionMimeTypeMapping("jpg", "image/jpg") }
            // Runs even when block throws, so later tests see the usual mappings.
            try { block() } finally { ReflectionHelpers.setField(types, "hasClearedMappings", false) }
        }
    }
}
