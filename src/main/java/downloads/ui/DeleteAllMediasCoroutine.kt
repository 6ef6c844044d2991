/*
 * A suspend callable that runs the view model's delete-all-media use case once per call.
 */
package downloads.ui

import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel

class DeleteAllMediasCoroutine(
    private val viewModel: DownloadedVideosViewModel
) {
    suspend operator fun invoke() {
        viewModel.deleteAllMediasUseCase.execute()
    }
}
