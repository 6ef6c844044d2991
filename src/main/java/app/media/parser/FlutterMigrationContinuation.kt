/*
 * Imports saved media records from a line-based JSON database file into the current store. The
 * path comes from databasePath. Each line after the first becomes a Media, chosen by which
 * platform key the row holds. The rows are inserted through helper in one call, and then the
 * reader is closed and the file deleted. Errors are logged with Timber; a failing row is dropped
 * alone.
 */
package app.media.parser

import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import com.google.gson.JsonParser
import timber.log.Timber

internal suspend fun MediaParser.migrateFlutterDb() {
    // An exception or a null path ends the migration before the file is opened.
    val path = try {
        MediaParser.databasePath(this)
    } catch (ex: Exception) {
        Timber.e(ex)
        return
    } ?: return

    var fileReader: InputStreamReader? = null
    try {
        fileReader = InputStreamReader(FileInputStream(File(path)))
        // every line after the first holds one record as JSON
        val lines = fileReader.readLines().toMutableList().also { it.removeAt(0) }
        val medias = lines.mapIndexedNotNull { index, item ->
            try {
                val row = JsonParser.parseString(item).asJsonObject.getAsJsonObject("value")
                val galleryPath = MediaParser.optString(row, "gallery_path")
                val galleryPaths = (if (row.has("gallery_paths"))
                    row.get("gallery_paths")?.let { element -> element.asJsonArray.map { it.asString } } else null)
                    ?: emptyList()
                // A non-empty gallery_paths list wins over gallery_path; with neither, paths stays
                // null.
                val paths = galleryPaths.ifEmpty { galleryPath?.let { listOf(it) } }
                    ?.map { MediaParser.downloadPath(this, it) }

                // A missing url makes get return null and the call throw, so the row is skipped.
                val url = row.get("url").asString
                // Keys are checked in the order tiktok, instagram, facebook, twitter; a row with
                // none yields null and is dropped.
                if (row.has("tiktok")) {
                    val data = row.getAsJsonObject("tiktok")
                    Media(url,
                        MediaParser.optString(data, "des"),
                        MediaParser.optString(data, "name"),
                        MediaParser.optString(data, "thumbnail"),
                        null,
                        MediaSource.TIKTOK,
                        MediaParser.optString(data, "dl"),
                        paths,
                        null,
                        null,
                        null,
                        System.currentTimeMillis() + index)
                } else if (row.has("instagram")) {
                    row.getAsJsonObject("instagram").let {
                        MediaParser.parseInstagram(this, it, url, paths, index)
                    }
                } else if (row.has("facebook")) {
                    row.getAsJsonObject("facebook").let {
                        MediaParser.parseFacebook(this, it, url, paths, index)
                    }
                } else if (row.has("twitter")) {
                    row.getAsJsonObject("twitter").let {
                        MediaParser.parseTwitter(this, it, url, paths, index)
                    }
                } else null
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }
        }.toTypedArray()

        helper.insertAll(*medias)
    } catch (ex: Exception) {
        Timber.e(ex)
        return
    }

    // clean up
    try {
        fileReader?.close()
        File(path).delete()
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}
