/*
 * Shows downloaded videos in an Epoxy recycler view, together with a toolbar, an empty layout and
 * a loading bar. The constructor sets up a lazily created view model through the supplier classes,
 * which all share one lazy store owner that resolves to this fragment. onCreateView builds the
 * view binding. onViewCreated attaches the controller, callbacks, scroll observer, toolbar action,
 * ads lifecycle observer and two lifecycle-bound collectors. onDestroyView removes the scroll
 * observer and drops the binding. The epoxyController and nativeAdsController fields are never
 * assigned here; each must be set before onViewCreated runs, or it throws an
 * uninitialized-property error.
 */
package com.video.downloader.snapx.ui.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.common.lifecycle.ActivityExtKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.downloader.tiktok.nologo.nowatermark.databinding.FragmentDownloadedVideosBinding;
import com.downloader.tiktok.nologo.nowatermark.databinding.LayoutEmptyBinding;
import com.video.downloader.snapx.ads.NativeAdsController;

import downloads.ui.BaseFragment;
import downloads.ui.DownloadedMediasCallbacks;
import downloads.ui.NativeAdsCollector;
import downloads.ui.SwitchingClickListener;
import downloads.ui.ViewCreatedCollector;

import extensions.ScreenExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import recycler.RecyclerViewScrollObserver;

public final class DownloadedVideosFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Non-null only between onCreateView and onDestroyView, and every use checks it first.
     */
    public FragmentDownloadedVideosBinding binding;
    public DownloadedMediasEpoxyController epoxyController;
    public NativeAdsController nativeAdsController;
    /**
     * Kept so that onDestroyView can unregister it from the adapter it was registered on.
     */
    private RecyclerView.AdapterDataObserver scrollObserver;
    public final Lazy<DownloadedVideosViewModel> viewModel$delegate;

    static {
        DEFAULT_VALUE = 0;
    }

    public DownloadedVideosFragment() {
        // One lazy owner feeds the store, extras and factory suppliers, so all three resolve from
        // this fragment. The view model itself is created on the first getViewModel call.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy lazy = LazyKt.lazy(new StoreOwnerSupplier(fragmentSupplier));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadedVideosViewModel.class),
                new ViewModelStoreSupplier(lazy), new CreationExtrasSupplier(lazy), new FactorySupplier(this, lazy));
    }

    public final DownloadedVideosViewModel getViewModel() {
        return (DownloadedVideosViewModel) this.viewModel$delegate.getValue();
    }

    public final DownloadedMediasEpoxyController getEpoxyController() {
        DownloadedMediasEpoxyController downloadedMediasEpoxyController = this.epoxyController;
        if (downloadedMediasEpoxyController != null) {
            return downloadedMediasEpoxyController;
        }
        // This call throws, so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_downloaded_videos, group, false);
        // missingId always holds the id currently being looked up, advancing in the order empty,
        // loading, recycler_view, toolbar. On failure it names the first view absent from the
        // layout.
        int missingId = R.id.empty;
        View emptyView = ViewBindings.findChildViewById(view, R.id.empty);
        if (emptyView != null) {
            LayoutEmptyBinding emptyBinding = LayoutEmptyBinding.bind(emptyView);
            missingId = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.recycler_view;
                EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new FragmentDownloadedVideosBinding(root, emptyBinding, loading, recyclerView, toolbar);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Report the first required view that is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The observer was built around this view's recycler view, so it is removed before the
        // view goes away. Resetting the field to null prevents a second unregister.
        if (this.scrollObserver != null) {
            getEpoxyController().getAdapter().unregisterAdapterDataObserver(this.scrollObserver);
            this.scrollObserver = null;
        }
        super.onDestroyView();
        // Cleared after super.onDestroyView, so later access fails its checkNotNull instead of
        // touching a destroyed view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setCallbacks also requests a model build, and its rows send clicks to this fragment.
        getEpoxyController().setCallbacks(new DownloadedMediasCallbacks(this));
        FragmentDownloadedVideosBinding fragmentDownloadedVideosBinding = this.binding;
        Intrinsics.checkNotNull(fragmentDownloadedVideosBinding);
        fragmentDownloadedVideosBinding.recyclerView.setController(getEpoxyController());
        FragmentDownloadedVideosBinding fragmentDownloadedVideosBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentDownloadedVideosBinding2);
        EpoxyRecyclerView epoxyRecyclerView = fragmentDownloadedVideosBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "binding.recyclerView");
        RecyclerView.Adapter adapter = epoxyRecyclerView.getAdapter();
        // If no adapter is attached, no scroll observer is registered, and onDestroyView then has
        // nothing to remove.
        if (adapter != null) {
            this.scrollObserver = new RecyclerViewScrollObserver(epoxyRecyclerView);
            adapter.registerAdapterDataObserver(this.scrollObserver);
        }
        FragmentDownloadedVideosBinding fragmentDownloadedVideosBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentDownloadedVideosBinding3);
        // The findItem result is used directly, so the toolbar menu must contain delete_all. Its
        // custom action view receives the click listener.
        MenuItem menuItemFindItem = fragmentDownloadedVideosBinding3.toolbar.getMenu().findItem(R.id.delete_all);
        menuItemFindItem.setActionView(R.layout.delete_all_action_layout);
        menuItemFindItem.getActionView().setOnClickListener(new SwitchingClickListener(0, this));
        FragmentDownloadedVideosBinding fragmentDownloadedVideosBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentDownloadedVideosBinding4);
        Toolbar toolbar = fragmentDownloadedVideosBinding4.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        ScreenExtensionsKt.applyToolbarInsets(toolbar);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, continuation) -> new ViewCreatedCollector(this).invoke(continuation));
        // The ads controller must be set before this point, because it is added as a lifecycle
        // observer ahead of starting the ads collector.
        Lifecycle lifecycle = getLifecycle();
        NativeAdsController nativeAdsController = this.nativeAdsController;
        if (nativeAdsController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdsController");
            throw null;
        }
        lifecycle.addObserver(nativeAdsController);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (scope, continuation) -> new NativeAdsCollector(this).invoke(continuation));
    }
}
