/*
 * Deletes one captured media item when run as a no-argument callback. The media is fixed at
 * construction, so it is always the item the user picked, even if the list changes before the
 * dialog is confirmed. Invoking it launches a DeleteMediaCoroutine for that media in the view
 * model's scope and returns Unit without waiting for the deletion.
 */
package downloads.ui;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteMediaAction extends Lambda implements Function0 {
    public final DownloadedVideosFragment fragment;
    /**
     * The item to delete. It is passed to the coroutine as it was at construction time.
     */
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
        // Null check on the view model, so a null one fails here rather than inside the coroutine.
        viewModel.getClass();
        // Default context and start mode.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteMediaCoroutine(viewModel, media).invoke(continuation));
        // Returned right after launch queues the coroutine; the delete has not finished by then.
        return Unit.INSTANCE;
    }
}
