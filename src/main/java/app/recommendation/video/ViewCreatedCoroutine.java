/*
 * Coroutine body that, when invoked, gets the view model through the fragment, collects its video
 * flow and passes each emitted list to the fragment's epoxy controller. The fragment's view model
 * and controller must both exist before invoke runs. The call only returns once the flow completes
 * or its scope is cancelled.
 */
package app.recommendation.video;

import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Started with the fragment's view: hands each video list the view model publishes to the epoxy
 * controller; a newer list replaces one still being applied.
 */
public final class ViewCreatedCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RecommendationVideosFragment fragment;

    public ViewCreatedCoroutine(RecommendationVideosFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RecommendationVideosViewModel viewModel = (RecommendationVideosViewModel) fragment.viewModel.getValue();
        // The result of collectLatest, a suspension marker or a finished Unit, goes straight back
        // to the coroutine machinery so this body can resume later.
        return FlowKt.collectLatest(viewModel.getVideos(), (videos, next) -> {
            fragment.epoxyController.setVideos(videos);
            return Unit.INSTANCE;
        }, continuation);
    }
}
