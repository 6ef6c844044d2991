/*
 * Screen that lists recommendation apps in an Epoxy recycler view. The constructor sets up the
 * view model lazily, with the fragment as its own store owner. Injection in
 * HiltBaseFragment.onAttach supplies epoxyController before onViewCreated runs. onViewCreated
 * wires the open-app callbacks, attaches the controller, and launches AppListCollector in the view
 * lifecycle scope.
 */
package app.recommendation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;

import com.downloader.tiktok.nologo.nowatermark.databinding.FragmentRecommendationAppsBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecommendationAppsFragment extends HiltBaseFragment {

    /**
     * Injected during attach. onViewCreated reads it and throws if injection has not happened.
     */
    public RecommendationAppsEpoxyController epoxyController;

    public final Lazy viewModel;

    /**
     * Set in onCreateView and required to be non-null in onViewCreated.
     */
    public FragmentRecommendationAppsBinding binding;

    public RecommendationAppsFragment() {
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        OwnerProvider ownerProvider = new OwnerProvider(fragmentOwnerProvider);
        // NONE skips synchronization: the owner is resolved on first use from the calling thread
        // and shared by the three providers below.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProvider);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(owner);
        DefaultExtrasProvider extrasProvider = new DefaultExtrasProvider(owner);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this, owner);
        // No view model is built here. The returned Lazy creates it, or fetches it from the
        // owner's store, on first access, using the Hilt-aware factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecommendationAppsViewModel.class), viewModelStoreProvider, extrasProvider, factoryProvider);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // With attachToRoot false, the fragment framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_recommendation_apps, container, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be the EpoxyRecyclerView; any other root fails this cast.
        EpoxyRecyclerView listView = (EpoxyRecyclerView) rootView;

        // The recycler view serves as both the binding's root and its recyclerView field.
        FragmentRecommendationAppsBinding newBinding = new FragmentRecommendationAppsBinding(listView, listView);
        binding = newBinding;

        EpoxyRecyclerView root = (EpoxyRecyclerView) newBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        RecommendationAppsEpoxyController epoxyController = this.epoxyController;
        if (epoxyController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        // Row taps reach AppOpenCallbacks, which opens the tapped app's URL.
        epoxyController.setCallbacks(new AppOpenCallbacks(this));

        FragmentRecommendationAppsBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) currentBinding.recyclerView;
        RecommendationAppsEpoxyController epoxyController1 = this.epoxyController;
        if (epoxyController1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        epoxyRecyclerView.setController(epoxyController1);
        // Sets an 8 dp gap between rows.
        epoxyRecyclerView.setItemSpacingDp(8);

        // Starts collecting the app list in the view's lifecycle scope once it is started.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new AppListCollector(this, null));
    }
}
