/*
 * A suspend callable bound to one Media when it is built; each call asks the view model's use case
 * to delete that item.
 */
package downloads.ui

import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel

class DeleteMediaCoroutine(
    private val viewModel: DownloadedVideosViewModel,
    private val media: Media
) {
    suspend operator fun invoke() {
        viewModel.deleteDownloadedMediaUseCase.execute(media)
    }
}
