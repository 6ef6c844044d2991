package app.media2

import com.video.downloader.snapx.domain.model.Media

internal class SaveMediaToLocalDbContinuation(
    private val params: SaveMediaToLocalDbUseCase.SaveMediaRequest,
    private val useCase: SaveMediaToLocalDbUseCase
) {
    internal suspend operator fun invoke(): Media {
        // The saved paths (tags) and creation time are stamped here, so the stored row and the
        // returned value carry the same timestamp.
        val mediaWithTags = params.media.copy(mediaPaths = params.tags,
            createdAt = System.currentTimeMillis())

        useCase.repository.dao.insert(mediaWithTags)

        return mediaWithTags
    }
}
