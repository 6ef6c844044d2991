/*
 * Screen that lists recommended videos in an Epoxy recycler driven by an injected controller. The
 * constructor sets up a lazy view model scoped to this fragment through a chain of providers that
 * all share one lazy owner. onCreateView inflates the layout and stores the binding. onViewCreated
 * then attaches the click callbacks, hands the controller to the recycler and launches a coroutine
 * tied to the view lifecycle. The controller must be injected on attach, before the view is
 * created.
 */
package app.recommendation.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.downloader.tiktok.nologo.nowatermark.databinding.FragmentRecommendationVideosBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;

import javax.inject.Inject;

public final class RecommendationVideosFragment extends HiltFragment   {

    public FragmentRecommendationVideosBinding binding;

    @Inject
    public RecommendationVideosEpoxyController epoxyController;

    public final Lazy viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommendation_videos, container, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must itself be the EpoxyRecyclerView, which serves as both the binding
        // root and the recycler.
        EpoxyRecyclerView recycler = (EpoxyRecyclerView) view;
        this.binding = new FragmentRecommendationVideosBinding(recycler, recycler);
        return (View)recycler;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecommendationVideosEpoxyController controller = this.epoxyController;

        // controller
        controller.setCallbacks(new VideoSelectionCallbacks(this));

        // binding
        EpoxyRecyclerView recycler = (EpoxyRecyclerView) this.binding.recycler;
        recycler.setController(this.epoxyController);
        recycler.setItemSpacingDp(8);

        // work bound to the view lifecycle
        LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()).launchWhenStarted(new ViewCreatedCoroutine(this, null));
    }

    public RecommendationVideosFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // A single unsynchronized lazy owner is shared by the store, extras and factory providers,
        // so all three resolve the same ViewModelStoreOwner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));

        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecommendationVideosViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new FactoryProvider(this, owner));
    }

}
