package app.media2

import com.video.downloader.snapx.domain.model.Media

internal class SaveMediaToLocalDbContinuation(
    private val params: SaveMediaToLocalDbUseCase.SaveMediaRequest,
    private val useCase: SaveMediaToLocalDbUseCase
) {
    internal suspend operator fun invoke(): Media {
        // Tags and creation time are stamped here, so the stored row and the returned value carry
        // the same timestamp.
        val mediaWithTags = params.media.copy(tags = params.tags,
            createdAtMillis = System.currentTimeMillis())

        useCase.repository.dao.insert(mediaWithTags)

        return mediaWithTags
    }
}
