/*
 * Builds SnaptikRoomDatabase in memory with the four type converters the Media entity needs. It
 * checks that an inserted Media reads back equal through its URL, while an unknown URL gives null.
 */
package com.video.downloader.snapx.data.local.room

import android.app.Application
import androidx.room.Room
import app.json.MediaItemListParser
import app.json.MediaSourceConverter
import app.json.StringListParser
import app.json.VideoQualityListParser
import com.google.gson.Gson
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaItem
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.VideoQualityItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnaptikRoomDatabaseTest {
    @Test
    fun storesMediaAndReadsItBackByUrl() = runBlocking {
        val gson = Gson()
        // registered the way ApplicationComponentImpl registers them
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SnaptikRoomDatabase::class.java)
            .addTypeConverter(MediaItemListParser(gson))
            .addTypeConverter(MediaSourceConverter())
            .addTypeConverter(VideoQualityListParser(gson))
            .addTypeConverter(StringListParser(gson))
            .build()
        // The values fill the list fields and the source enum, so every converter takes part in
        // the round trip.
        val media = Media(
            "https://www.instagram.com/p/abc/", "title", "author", "https://cdn/thumb.jpg", null,
            MediaSource.INSTAGRAM, null, listOf("/storage/emulated/0/Pictures/x/a.jpg"),
            listOf(MediaItem("https://cdn/a.jpg", "GraphImage")),
            listOf(VideoQualityItem("hd", "https://cdn/hd.mp4", false)), null, 1234L
        )
        val dao = database.mediaDao()

        dao.insert(media)

        // Any field that a converter loses or alters on the way through makes this equality fail.
        assertEquals(media, dao.getByUrl("https://www.instagram.com/p/abc/"))
        // A URL with no row gives null rather than throwing.
        assertNull(dao.getByUrl("https://www.instagram.com/p/other/"))
        database.close()
    }
}
