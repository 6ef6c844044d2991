/*
 * Coroutine body that, when invoked, gets the view model through the fragment, collects its app
 * flow and passes each emitted list to the fragment's epoxy controller. The fragment's view model
 * and controller must both exist before invoke runs, and the call suspends until the flow ends or
 * the scope is cancelled.
 */
package app.recommendation;

import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Started with the fragment's view: hands each app list the view model publishes to the epoxy
 * controller; a newer list replaces one still being applied.
 */
public final class AppListCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RecommendationAppsFragment fragment;

    public AppListCollector(RecommendationAppsFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RecommendationAppsViewModel viewModel = (RecommendationAppsViewModel) fragment.viewModel.getValue();
        // The result of collectLatest, a suspension marker or a finished Unit, is returned
        // unchanged so the coroutine machinery can resume this body later.
        return FlowKt.collectLatest(viewModel.getApps(), (apps, next) -> {
            fragment.epoxyController.setApps(apps);
            return Unit.INSTANCE;
        }, continuation);
    }
}
