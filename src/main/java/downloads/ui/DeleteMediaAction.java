package downloads.ui;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import core.Unit;
import functions.Function0;
import helpers.Coroutines;
import internal.Lambda;
import misc.IntComparisons;

/**
 * Confirm action for deleting one media item; the work runs in the view model's scope, which
 * outlives the dialog.
 */
public final class DeleteMediaAction extends Lambda implements Function0 {
    public final DownloadedVideosFragment fragment;
    public final Media media;

    public DeleteMediaAction(DownloadedVideosFragment downloadedVideosFragment,
                             Media media) {
        super(0);
        this.fragment = downloadedVideosFragment;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        DownloadedVideosFragment fragment = this.fragment;
        DownloadedVideosViewModel viewModel = fragment.getViewModel();
        Media media = this.media;
        viewModel.getClass();
        // The trailing 3 means the null context and 0 start mode act as defaults.
        Coroutines.launch(IntComparisons.getViewModelScope(viewModel), null, 0, new DeleteMediaCoroutine(viewModel, media, null), 3);
        return Unit.INSTANCE;
    }
}
