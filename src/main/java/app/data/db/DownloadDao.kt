/*
 * Suspend reads and writes of saved media rows, plus one observable query; DownloadDao_Impl
 * supplies the SQL behind each.
 */
package app.data.db

import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO over the `media` table of SnaptikRoomDatabase (one row per downloaded post, keyed by
 * its url).
 */
interface DownloadDao {
    /**
     * Returns null when no row has that url.
     */
    suspend fun getByUrl(url: String): Media?

    suspend fun insert(media: Media)

    suspend fun insertAll(vararg medias: Media)

    suspend fun delete(media: Media)

    suspend fun deleteAll()

    /** Every stored media, newest first; emits again whenever the table changes. */
    fun observeAll(): Flow<List<Media>>
}
