/*
 * Picks the fetch call for the source, parses the URL and raw response into Media, and wraps the
 * outcome in a Result, logging any exception and returning it as a failure.
 */
package app.media2

import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo
import logging.Logger

suspend fun MediaApiClient.getMediaInfo(info: UrlInfo): Result<Media> {
    return try {

        val media = when (info.mediaSource) {
            MediaSource.TIKTOK -> fetchTiktok(info.url)
            MediaSource.FACEBOOK -> fetchFacebook(info.url)
            MediaSource.INSTAGRAM -> fetchInstagram(info.url)
            MediaSource.TWITTER -> fetchTwitter(info.url)
        }
        // The parser receives the URL paired with the response.
        Result.success(mapper.parseMedia(info.url to media))
    } catch (e: Exception) {
        Logger.DEFAULT.error(e)
        Result.failure(e)
    }
}
