/*
 * Fetches media from four platforms through the repository's service and returns each response
 * unchanged, throwing MediaException with the response message when that platform's own failure
 * marker is set.
 */
package app.media2

import app.media.MediaParser
import app.common.lifecycle.AppDispatchers
import ge.DownloadRepository

class MediaApiClient(
    val mapper: MediaParser, val api: DownloadRepository,
    val settings: AppDispatchers
) {

    suspend fun fetchFacebook(url: String) =
        api.service.getFacebookMedia(url).run {
            // Only an explicit true fails; null or false passes.
            if (isError == true)
                throw MediaException(message)
            this
        }


    suspend fun fetchInstagram(url: String) =
        api.service.getInstagramMedia(url).run {
            // Only the sentinel -1 fails; other codes pass.
            if (statusCode == -1)
                throw MediaException(message)
            this
        }


    suspend fun fetchTiktok(url: String) = api.service.getTiktokMedia(url).run {
        // Success must be exactly the string "100".
        if (status != "100")
            throw MediaException(message)
        this
    }


    suspend fun fetchTwitter(url: String) = api.service.getTwitterMedia(url).run {
        // Any code other than 0 fails.
        if (statusCode != 0)
            throw MediaException(message)
        this
    }


    class MediaException(message: String?) : Exception(message)

}
