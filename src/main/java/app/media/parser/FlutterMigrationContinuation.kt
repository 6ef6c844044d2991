package app.media.parser

import b3.f0_2
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kh.a_2
import app.component.hs0

internal suspend fun MigrateFromFlutterDbToRoomDb.migrateFlutterDb() {
    val path = try {
        databasePath()
    } catch (ex: Exception) {
        a_2.a.c(ex)
        return
    } ?: return

    var fileReader: InputStreamReader? = null
    try {
        fileReader = InputStreamReader(FileInputStream(File(path)))
        // every line after the first holds one record as JSON
        val lines = f0_2.b(fileReader).toMutableList().also { it.removeAt(0) }
        // A record that throws or names no known source becomes null and is dropped; the remaining
        // records are still inserted.
        val medias = lines.mapIndexedNotNull { index, item ->
            try {
                val row = hs0.f(item).g().n("value")
                val galleryPath = row.optString("gallery_path")
                val galleryPaths = (if (row.q("gallery_paths"))
                    row.m("gallery_paths")?.let { element -> element.f().map { it.j() } } else null)
                    ?: emptyList()
                // The gallery_paths list wins; gallery_path is used only when that list is empty,
                // and paths stay null when neither is present.
                val paths = galleryPaths.ifEmpty { galleryPath?.let { listOf(it) } }
                    ?.map { downloadPath(it) }

                val url = row.m("url").j()
                if (row.q("tiktok")) {
                    val data = row.n("tiktok")
                    // The timestamp adds the index, so records from one run get distinct times in
                    // file order.
                    Media(url,
                        data.optString("des"),
                        data.optString("name"),
                        data.optString("thumbnail"),
                        null,
                        MediaSource.TIKTOK,
                        data.optString("dl"),
                        paths,
                        null,
                        null,
                        null,
                        System.currentTimeMillis() + index)
                } else if (row.q("instagram")) {
                    row.n("instagram").let {
                        parseInstagram(it, url, paths, index)
                    }
                } else if (row.q("facebook")) {
                    row.n("facebook").let {
                        parseFacebook(it, url, paths, index)
                    }
                } else if (row.q("twitter")) {
                    row.n("twitter").let {
                        parseTwitter(it, url, paths, index)
                    }
                } else null
            } catch (ex: Exception) {
                a_2.a.c(ex)
                null
            }
        }.toTypedArray()

        helper.insertAll(*medias)
    } catch (ex: Exception) {
        // An empty file also lands here, because removing the first line of an empty list throws.
        a_2.a.c(ex)
        // Any failure while reading or inserting returns here, before the cleanup, so the source
        // file is kept and the reader is not closed.
        return
    }

    // clean up
    try {
        fileReader?.close()
        // The file is deleted only after every record was inserted.
        File(path).delete()
    } catch (ex: Exception) {
        a_2.a.c(ex)
    }
}
