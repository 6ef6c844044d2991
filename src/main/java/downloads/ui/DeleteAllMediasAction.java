/*
 * Deletes every downloaded media when run as a no-argument callback. Invoking it reads the
 * fragment's view model and launches a DeleteAllMediasCoroutine in that view model's scope, then
 * returns Unit at once without waiting. Because the coroutine runs in the view model's scope, it
 * ends when that view model is cleared, not when the fragment's view goes away.
 */
package downloads.ui;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteAllMediasAction extends Lambda implements Function0 {
    public final DownloadedVideosFragment fragment;

    public DeleteAllMediasAction(DownloadedVideosFragment downloadedVideosFragment) {
        // Arity 0 matches Function0, so Kotlin callers such as ConfirmDialog can invoke it with no
        // arguments.
        super(0);
        this.fragment = downloadedVideosFragment;
    }

    @Override
    public final Object invoke() {
        DownloadedVideosFragment fragment = this.fragment;
        DownloadedVideosViewModel viewModel = fragment.getViewModel();
        // Acts as a null check: if getViewModel returned null, this throws before anything is
        // launched.
        viewModel.getClass();
        // Default context and start mode.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAllMediasCoroutine(viewModel).invoke(continuation));
        // Function0 must return a value, so Unit is returned once launch has queued the coroutine.
        return Unit.INSTANCE;
    }
}
