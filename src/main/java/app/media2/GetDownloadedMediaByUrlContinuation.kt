/*
 * Fetches the stored Media for one URL from the repository's DAO, passing on its nullable result
 * unchanged.
 */
package app.media2

import com.video.downloader.snapx.domain.model.Media

internal class GetDownloadedMediaByUrlContinuation(
    private val useCase: GetDownloadedMediaByUrlUseCase,
    private val url: String
) {
    internal suspend operator fun invoke(): Media? {
        return useCase.repository.dao.getByUrl(url)
    }
}
