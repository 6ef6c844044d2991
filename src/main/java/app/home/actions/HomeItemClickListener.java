/*
 * Handles the click and input callbacks from the home list controller on behalf of one
 * HomeFragment. Each handler reaches through the fragment to its context, child fragment manager
 * or HomeViewModel, and then starts an activity or dialog, calls ShareUtils, or rewrites the view
 * model's MutableStateFlow of HomeUiState. State rewrites read the current value and retry
 * compareAndSet until it succeeds, so a concurrent writer's change is not overwritten, with
 * HomeUiState helpers building each new value. Handlers that use getContext() do nothing while the
 * fragment is detached, while those using requireContext() throw instead.
 */
package app.home.actions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsTracker;

import app.recommendation.video.RecommendationVideoPlayerBottomSheetFragment;

import app.common.lifecycle.ShareUtils;

import app.iap.coroutines.IapDialogFragment;

import app.dialog.DownloadOrUpgradeDialogFragment;

import app.remoteconfig.RemoteConfigReader;

import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.home.HomeViewModel;
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import com.downloader.core.ThreadPool;
import com.downloader.internal.DownloadManager;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadTask;

import download.DownloadEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeItemClickListener implements HomeEpoxyController.Callbacks {
    /**
     * Owning fragment; every handler reaches its context, view model and dialogs through it.
     */
    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shares the item's downloaded files through ShareUtils. A null path list is passed as an
     * empty list, and the allowed share apps come from remote config.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onRetryDownload(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        Context context = this.fragment.getContext();
        if (context != null) {
            List paths = mediaItemUiState.mediaPaths;
            if (paths == null) {
                paths = EmptyList.INSTANCE;
            }
            // Throws UninitializedPropertyAccessException when the fragment's remoteConfig field
            // has not been set yet.
            if (this.fragment.remoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            String shareApps = RemoteConfigReader.getLinkShareApps();
            // The context is cast to Hilt's fragment context wrapper, so any other context type
            // fails here with ClassCastException.
            ShareUtils.shareFiles((ViewComponentManager.FragmentContextWrapper) context, paths, shareApps);
        }
        // Logged even when the fragment is detached and nothing was shared.
        AnalyticsTracker.INSTANCE.logEvent("click_share_video_downloaded");
    }

    /**
     * Copies the item's URL to the clipboard when the fragment is attached, otherwise does
     * nothing.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onCopyUrl(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        Context context = this.fragment.getContext();
        if (context != null) {
            String url = mediaItemUiState.urlInfo.getUrl();
            ShareUtils.copyToClipboard((ContextWrapper) context, url);
        }
    }

    /**
     * Opens the in-app purchase dialog in the fragment's child fragment manager; no download state
     * is touched.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onStartAll() {
        int defaultFlag = IapDialogFragment.defaultFlag;
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        IapDialogFragment.Launcher.show(childFragmentManager);
    }

    /**
     * Opens a recommended app's link. A null URL is passed on as an empty string, and nothing
     * happens while the fragment is detached.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onRecommendationAppClicked(RecommendationApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Context context = this.fragment.getContext();
        if (context != null) {
            String url = app.getUrl();
            if (url == null) {
                url = "";
            }
            ShareUtils.openUrl(context, url);
        }
    }

    /**
     * Opens the recommendation list for the given section type, passed under the "type" extra.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onSeeAllClicked(int type) {
        int defaultType = RecommendationActivity.NO_TYPE;
        // requireContext() is used here instead of getContext(), so this path expects the fragment
        // to be attached.
        Context context = this.fragment.requireContext();
        Intent intent = new Intent(context, RecommendationActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Toggles a download: a PAUSED item is resumed, and any other status is paused. Items without
     * a downloadId are ignored entirely.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onStopItem(MediaItemUiState mediaItemUiState) {
        HomeFragment homeFragment = this.fragment;
        int orientationFlags = HomeFragment.DEFAULT_POSITION;
        HomeViewModel viewModel = homeFragment.getViewModel();
        viewModel.getClass();
        Long l2 = mediaItemUiState.downloadId;
        if (l2 != null) {
            long downloadId = l2.longValue();
            // Only PAUSED counts as paused; every other status takes the pause branch at the end.
            boolean isPaused = mediaItemUiState.status == DownloadMediaStatus.PAUSED;
            UrlInfo urlInfo = mediaItemUiState.urlInfo;
            if (isPaused) {
                boolean canResume = mediaItemUiState.canResume();
                MutableStateFlow stateFlow = viewModel.getUiState();
                // Retry loop: if another writer changes the state between getValue and
                // compareAndSet, the update is recomputed from the newer value so neither change
                // is lost.
                while (true) {
                    Object value = stateFlow.getValue();
                    // Mask 16378 is 16383 minus 1 and 4, so only the DOWNLOADING argument is used.
                    // Media, quality, progress, paths, id and counts keep the item's values, while
                    // its error becomes null and the boolean flag false.
                    if (stateFlow.compareAndSet(value, HomeUiState.updateMediaItem((HomeUiState) value, urlInfo, null, DownloadMediaStatus.DOWNLOADING, null, null, null, null, null, null, false, null, null, null, false, 16378))) {
                        break;
                    }
                }
                // Resumable items go through the view model's active downloads and a coroutine;
                // the others are re-queued directly on the downloader.
                if (canResume) {
                    // Linear search for the first active download whose id equals this item's
                    // downloadId.
                    Iterator<DownloadEvent.Completed> it = viewModel.getActiveDownloads().iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        Object next = it.next();
                        obj = next;
                        if (((DownloadEvent.Completed) obj).getDownloadId() == downloadId) {
                            break;
                        }
                    }
                    DownloadEvent.Completed download = (DownloadEvent.Completed) obj;
                    if (download != null) {
                        // Launched on the view model scope, so the resume is tied to the view
                        // model's lifetime rather than the fragment's.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResumeDownloadMediasCoroutineKt.resumeDownloadMedias(viewModel, urlInfo, download, downloadId, continuation));
                        return;
                    }
                    // No matching active download: the item stays marked DOWNLOADING and nothing
                    // is resumed.
                    return;
                }
                // Resume a plain download by re-queueing its request on the downloader's executor
                DownloadTask downloadTask = DownloadManager.getInstance().getTasks().get((int) downloadId);
                // The task is looked up by the id cast to int; an unknown id yields null and the
                // re-queue is skipped.
                if (downloadTask != null) {
                    // The status is set to QUEUED before submission, and the Future returned by
                    // the executor is kept on the task.
                    downloadTask.setStatus(DownloadTask.QUEUED);
                    downloadTask.setFuture(ThreadPool.instance().getExecutorSupplier().getExecutor().submit(new DownloadRunnable(downloadTask)));
                }
            } else {
                // Pauses through the view model, passing whether the item can resume.
                viewModel.pauseDownload(urlInfo, downloadId, mediaItemUiState.canResume());
            }
        }
    }

    /**
     * Cancels the item's download through the view model, passing whether it can resume; items
     * without a downloadId are ignored.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onShowDetails(MediaItemUiState mediaItem) {
        Long downloadId = mediaItem.downloadId;
        if (downloadId != null) {
            long j2 = downloadId.longValue();
            HomeFragment homeFragment = this.fragment;
            int orientationFlags = HomeFragment.DEFAULT_POSITION;
            homeFragment.getViewModel().cancelDownload(mediaItem.urlInfo, j2, mediaItem.canResume());
        }
    }

    /**
     * Removes every item whose urlInfo equals this one from the home state, retrying compareAndSet
     * until it wins; no download is paused or cancelled here.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onPauseDownload(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        HomeFragment homeFragment = this.fragment;
        int orientationFlags = HomeFragment.DEFAULT_POSITION;
        HomeViewModel viewModel = homeFragment.getViewModel();
        UrlInfo urlInfo = mediaItemUiState.urlInfo;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        MutableStateFlow stateFlow = viewModel.getUiState();
        while (true) {
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, ((HomeUiState) value).removeMediaItem(urlInfo))) {
                return;
            }
        }
    }

    /**
     * Free users who pick a concrete quality get a choice dialog; pro users, or a null quality, go
     * straight to the permission request and download.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onQualitySelected(MediaItemUiState mediaItemUiState, VideoQualityItem videoQualityItem) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        HomeFragment homeFragment = this.fragment;
        int orientationFlags = HomeFragment.DEFAULT_POSITION;
        // Reads one snapshot of the state, so a later change to isProUser does not affect this
        // click.
        if (!((HomeUiState) homeFragment.getViewModel().getUiState().getValue()).isProUser && videoQualityItem != null) {
            int defaultFlags = DownloadOrUpgradeDialogFragment.DEFAULT_FLAGS;
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            final HomeFragment homeFragment2 = this.fragment;
            // First choice: download anyway, with the same item and quality.
            Function0<Unit> function0 = new Function0<Unit>() {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    int orientationFlags2 = HomeFragment.DEFAULT_POSITION;
                    homeFragment2.requestPermissionAndDownloadVideo(mediaItemUiState, videoQualityItem);
                    return Unit.INSTANCE;
                }
            };
            final HomeFragment homeFragment3 = this.fragment;
            // Second choice: open the purchase dialog instead.
            Function0<Unit> function02 = new Function0<Unit>() {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    int defaultFlag = IapDialogFragment.defaultFlag;
                    FragmentManager childFragmentManager2 = homeFragment3.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                    IapDialogFragment.Launcher.show(childFragmentManager2);
                    return Unit.INSTANCE;
                }
            };
            new DownloadOrUpgradeDialogFragment(function0, function02).show(childFragmentManager, (String) null);
        } else {
            homeFragment.requestPermissionAndDownloadVideo(mediaItemUiState, videoQualityItem);
        }
    }

    /**
     * Forwards the chosen media source to the view model.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onMediaSourceSelected(MediaSource mediaSource) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        HomeFragment homeFragment = this.fragment;
        int orientationFlags = HomeFragment.DEFAULT_POSITION;
        homeFragment.getViewModel().updateMediaSource(mediaSource);
    }

    /**
     * Shows the recommendation player sheet and routes its download result back into URL parsing.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onRecommendationVideoClicked(RecommendationVideo video) {
        Intrinsics.checkNotNullParameter(video, "video");
        final HomeFragment homeFragment = this.fragment;
        // Handles a URL returned by the sheet. It is passed through copiedUrlController.copyUrl
        // and, when that returns non-null, parsed with the false flag; a controller that was never
        // set throws UninitializedPropertyAccessException.
        Function1<? super String, Unit> copiedUrlLambda = new Function1<String, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                HomeFragment homeFragment2 = homeFragment;
                CopiedUrlController copiedUrlController = homeFragment2.copiedUrlController;
                if (copiedUrlController != null) {
                    String copiedUrl = copiedUrlController.copyUrl(it);
                    if (copiedUrl != null) {
                        homeFragment2.getViewModel().parseUrl(copiedUrl, false);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("copiedUrlController");
                throw null;
            }
        };
        Intrinsics.checkNotNullParameter(homeFragment, "fragment");
        FragmentManager fragmentManager = homeFragment.getChildFragmentManager();
        LifecycleOwner viewLifecycleOwner = homeFragment.getViewLifecycleOwner();
        // Registered before the sheet is shown so its result is not missed. The listener follows
        // the view lifecycle, a later registration for the same key replaces it, and results
        // without a "url" string are ignored.
        fragmentManager.setFragmentResultListener("DOWNLOAD_VIDEO_REQUEST", viewLifecycleOwner, (requestKey, result) -> {
            String url = result.getString("url");
            if (url != null) {
                copiedUrlLambda.invoke(url);
            }
        });
        RecommendationVideoPlayerBottomSheetFragment recommendationVideoPlayerBottomSheetFragment = new RecommendationVideoPlayerBottomSheetFragment();
        // The video is handed to the sheet as the "video" argument.
        recommendationVideoPlayerBottomSheetFragment.setArguments(BundleKt.bundleOf(new Pair<>("video", video)));
        recommendationVideoPlayerBottomSheetFragment.show(homeFragment.getChildFragmentManager(), (String) null);
    }

    /**
     * Refetches media info for the item's URL.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onReloadMediaInfo(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        HomeFragment homeFragment = this.fragment;
        int orientationFlags = HomeFragment.DEFAULT_POSITION;
        HomeViewModel viewModel = homeFragment.getViewModel();
        viewModel.getClass();
        viewModel.fetchMediaInfo(mediaItemUiState.urlInfo);
    }

    /**
     * Clears the home item list by setting mediaItems to null while every other state field is
     * kept.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onClearInput() {
        HomeFragment homeFragment = this.fragment;
        int orientationFlags = HomeFragment.DEFAULT_POSITION;
        MutableStateFlow stateFlow = homeFragment.getViewModel().getUiState();
        while (true) {
            Object value = stateFlow.getValue();
            HomeUiState state = (HomeUiState) value;
            state.getClass();
            // Mask 1022 sets bits 2 through 512 but not 1, so only the first argument, null here,
            // replaces mediaItems; the other nine fields are copied from the current state.
            if (stateFlow.compareAndSet(value, HomeUiState.copy$default(state, null, null, false, null, false, null, false, false, 1022))) {
                return;
            }
        }
    }

    /**
     * Opens the media viewer over the item's downloaded paths; an item with no path list does
     * nothing and logs nothing.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onDetailsRequested(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        List<String> mediaItems = mediaItemUiState.mediaPaths;
        if (mediaItems == null) {
            return;
        }
        int defaultMode = MediaViewerActivity.DEFAULT_MODE;
        Context context = this.fragment.requireContext();
        Intent intent = new Intent(context, MediaViewerActivity.class);
        // Copied into a new ArrayList because this extra takes an ArrayList of CharSequence.
        intent.putCharSequenceArrayListExtra("medias_bundle_key", new ArrayList<>(mediaItems));
        context.startActivity(intent);
        // Logged only after the activity has been started.
        AnalyticsTracker.INSTANCE.logEvent("click_play_video_downloaded");
    }

    /**
     * Text from the URL field is passed through copiedUrlController.copyUrl, and only a non-null
     * result is parsed, with the true flag, whereas the recommendation-sheet path passes false.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onUrlChanged(String s2) {
        CopiedUrlController copiedUrlController = this.fragment.copiedUrlController;
        if (copiedUrlController != null) {
            String copiedUrl = copiedUrlController.copyUrl(s2);
            if (copiedUrl != null) {
                this.fragment.getViewModel().parseUrl(copiedUrl, true);
                return;
            }
            return;
        }
        // Reached only when copiedUrlController was never set; the input is not ignored but raises
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("copiedUrlController");
        throw null;
    }

    /**
     * Same action as onReloadMediaInfo: fetches media info for the item's URL.
     */
    @Override // com.video.downloader.snapx.ui.home.HomeEpoxyController.Callbacks
    public final void onOpenMedia(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        HomeFragment homeFragment = this.fragment;
        int orientationFlags = HomeFragment.DEFAULT_POSITION;
        homeFragment.getViewModel().fetchMediaInfo(mediaItemUiState.urlInfo);
    }
}
