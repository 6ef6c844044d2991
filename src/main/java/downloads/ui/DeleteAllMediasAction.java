package downloads.ui;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import core.Unit;
import functions.Function0;
import helpers.Coroutines;
import internal.Lambda;
import misc.IntComparisons;

/**
 * Confirm action for delete-all; runs the deletion coroutine in the view model's scope so it is
 * not tied to the dialog.
 */
public final class DeleteAllMediasAction extends Lambda implements Function0 {
    public final DownloadedVideosFragment fragment;

    public DeleteAllMediasAction(DownloadedVideosFragment downloadedVideosFragment) {
        super(0);
        this.fragment = downloadedVideosFragment;
    }

    @Override
    public final Object invoke() {
        DownloadedVideosFragment fragment = this.fragment;
        DownloadedVideosViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        // The trailing 3 marks the context and start arguments as defaults, so the passed null and
        // 0 are not used.
        Coroutines.launch(IntComparisons.getViewModelScope(viewModel), null, 0, new DeleteAllMediasCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
