/*
 * Turns the home screen's HomeUiState into Epoxy models and forwards user clicks to a Callbacks
 * listener. Three observable properties (ui state, native ad wrapper, callbacks) each call
 * requestModelBuild on every assignment, and Epoxy then calls buildModels, which branches on
 * isProUser. Normal users get either the URL input or the first media item's group, followed by a
 * native ad when one is set. Pro users get the input plus one group per media item. Both paths
 * then append the guide and the app and video recommendation carousels, and every click goes
 * through a static handler that does nothing while no Callbacks is set.
 */
package com.video.downloader.snapx.ui.home;

import android.content.Context;
import android.view.View;

import app.ads.NativeAdModel;
import app.ads.NativeAdWrapper;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GroupModel_;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.recommendation.RecommendationType;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import app.home.actions.HomeUiState;
import app.home.actions.MediaItemUiState;

import java.util.ArrayList;
import java.util.List;

import app.ui.download.DownloadedActionItemViewModel;
import app.ui.download.FetchingMediaInfoItemViewModel;
import app.ui.download.GuideItemViewModel;
import app.ui.download.InputDownloadViewModel;
import app.ui.download.MediaDownloadingActionItemView;
import app.ui.download.MediaDownloadingActionItemViewModel;
import app.ui.download.MediaInfoItemViewModel;
import app.ui.download.QualityItemModel;
import app.ui.download.ReadyToDownloadActionItemViewModel;
import app.ui.download.RecommendationAppItemModel;
import app.ui.download.RecommendationHeaderModel;
import app.ui.download.RecommendationVideoItemModel;
import app.ui.download.VideoQualityHeaderModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Keeps no model list of its own: each rebuild recreates every model from the current property
 * values, and Epoxy matches the new models to the old ones by id.
 */
public final class HomeEpoxyController extends EpoxyController {

    // Property references handed to the observable delegates below.
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * Used only to read the recommendation header titles from string resources.
     */
    private final Context context;
    /**
     * Backed by UiStateDelegate, which requests a rebuild after each assignment.
     */
    private final ReadWriteProperty<Object, HomeUiState> uiStateDelegate;
    /**
     * Null until an ad is set; buildModelsForNormalUser adds the ad row only while it is non-null.
     */
    private final ReadWriteProperty<Object, NativeAdWrapper> nativeAdWrapperDelegate;
    /**
     * Null until set; every click path checks it for null before calling into it.
     */
    private final ReadWriteProperty<Object, Callbacks> callbacksDelegate;

    static {
        // Each slot's index is the one the matching getter and setter pass to their delegate: 0
        // for uiState, 1 for nativeAdWrapper, 2 for callbacks. Reordering them would hand a
        // delegate the wrong property.
        KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "uiState",
                "getUiState()Lcom/video/downloader/snapx/ui/home/HomeUiState;", 0);
        properties[1] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "nativeAdWrapper",
                "getNativeAdWrapper()Lcom/video/downloader/snapx/ads/NativeAdWrapper;", 0);
        properties[2] = new MutablePropertyReference1Impl(HomeEpoxyController.class, "callbacks",
                "getCallbacks()Lcom/video/downloader/snapx/ui/home/HomeEpoxyController$Callbacks;", 0);
        $$delegatedProperties = properties;
    }

    public final HomeUiState getUiState() {
        return uiStateDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final NativeAdWrapper getNativeAdWrapper() {
        return nativeAdWrapperDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final Callbacks getCallbacks() {
        return callbacksDelegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Any assignment triggers a rebuild, even one equal to the current state, because
     * ObservableProperty runs afterChange after every set.
     */
    public final void setUiState(HomeUiState homeUiState) {
        uiStateDelegate.setValue(this, $$delegatedProperties[0], homeUiState);
    }

    public final void setNativeAdWrapper(NativeAdWrapper nativeAdWrapper) {
        nativeAdWrapperDelegate.setValue(this, $$delegatedProperties[1], nativeAdWrapper);
    }

    public final void setCallbacks(Callbacks callbacks) {
        callbacksDelegate.setValue(this, $$delegatedProperties[2], callbacks);
    }

    /**
     * Listener for the user actions on the home list; the build methods below decide which view
     * fires each method.
     */
    public interface Callbacks {

        void onRetryDownload(MediaItemUiState mediaItem);

        void onCopyUrl(MediaItemUiState mediaItem);

        void onPauseDownload(MediaItemUiState mediaItem);

        /**
         * Called with a concrete item when a quality row is tapped. It is called with null from
         * the ready row's download button, which shows only when the media lists no qualities.
         */
        void onQualitySelected(MediaItemUiState mediaItem, VideoQualityItem qualityItem);

        /**
         * Called from the input view's source tabs with the tapped MediaSource.
         */
        void onMediaSourceSelected(MediaSource mediaSource);

        /**
         * Called with the tapped app; unlike the media item listeners, the recommendation
         * listeners look up the current Callbacks at click time.
         */
        void onRecommendationAppClicked(RecommendationApp app);

        /**
         * Called from the input view's paste button with the string that view hands over.
         */
        void onUrlChanged(String url);

        void onOpenMedia(MediaItemUiState mediaItem);

        /**
         * The apps header passes RecommendationType.APPS and the videos header VIDEOS, as the
         * ordinal that RecommendationActivity reads from its "type" extra.
         */
        void onSeeAllClicked(int type);

        void onRecommendationVideoClicked(RecommendationVideo video);

        void onReloadMediaInfo(MediaItemUiState mediaItem);

        /**
         * Fired by the ready row's download-other-videos button and by the downloaded row's
         * download-other-video button; both buttons are hidden for pro users.
         */
        void onClearInput();

        /**
         * Fired by the downloading row's cancel button, with the item taken from the clicked
         * model.
         */
        void onShowDetails(MediaItemUiState mediaItem);

        void onDetailsRequested(MediaItemUiState mediaItem);

        /**
         * Fired by the ready row's upgrade button.
         */
        void onStartAll();

        /**
         * Fired by the downloading row's pause button, with the item taken from the clicked model.
         */
        void onStopItem(MediaItemUiState mediaItem);
    }

    public HomeEpoxyController(Context context) {
        super();
        this.context = context;
        // Starts from a non-null state so the first buildModels can read its fields directly; the
        // ad wrapper and callbacks start as null.
        HomeUiState initialUiState = new HomeUiState(0);
        this.uiStateDelegate = new UiStateDelegate(initialUiState, this);
        // Passing the initial value to the constructor does not call afterChange, so no build is
        // requested here; each later assignment calls requestModelBuild.
        this.nativeAdWrapperDelegate = new ObservableProperty<NativeAdWrapper>(null) {
            @Override
            public final void afterChange(KProperty<?> property, NativeAdWrapper oldValue, NativeAdWrapper newValue) {
                HomeEpoxyController.this.requestModelBuild();
            }
        };
        this.callbacksDelegate = new ObservableProperty<Callbacks>(null) {
            @Override
            public final void afterChange(KProperty<?> property, Callbacks oldValue, Callbacks newValue) {
                HomeEpoxyController.this.requestModelBuild();
            }
        };
    }

    /**
     * Epoxy calls this after requestModelBuild. The isProUser flag picks one of two layouts, and
     * each run rebuilds every model from the current state.
     */
    @Override public void buildModels() {
        if (this.getUiState().isProUser) {
            this.buildModelsForProUser();
            return;
        }

        this.buildModelsForNormalUser();

    }

    /**
     * Shows only the first media item; later entries in mediaItems are ignored on this path.
     */
    private final void buildModelsForNormalUser() {
        List<MediaItemUiState> mediaItems = this.getUiState().mediaItems;
        MediaItemUiState mediaItemUiState = null;
        if (mediaItems != null) {
            mediaItemUiState = (MediaItemUiState) CollectionsKt.firstOrNull(mediaItems);
        }

        Media media = null;
        if (mediaItemUiState != null) {
            media = mediaItemUiState.media;
        }

        // The input view stays on screen while there is no media yet. That covers no item list, an
        // empty list, or a first item whose media has not arrived. Example: a first item still
        // fetching info keeps its URL in the input and sets loading to true.
        if (media == null) {
            InputDownloadViewModel inputModel = new InputDownloadViewModel();
            inputModel.id("input_download_view");
            String url;
            if (mediaItemUiState != null && mediaItemUiState.urlInfo != null) {
                url = mediaItemUiState.urlInfo.getUrl();
            } else {
                url = null;
            }

            inputModel.downloadUrl = url;
            // Position of the current source in the app's source list; List.indexOf gives -1 when
            // the list does not contain it.
            int selectedPosition = MediaSource.Companion.getMediaSourcesForApp().indexOf(this.getUiState().currentMediaSource);
            inputModel.selectedPosition = selectedPosition;
            boolean loading;
            if (mediaItemUiState != null && mediaItemUiState.status == DownloadMediaStatus.FETCHING_MEDIA_INFO) {
                loading = true;
            } else {
                loading = false;
            }

            inputModel.loading = loading;
            // These listeners read getCallbacks() when clicked, so they also see a Callbacks set
            // after this build.
            inputModel.onTabClickListener = mediaSource -> {
                Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
                if (callbacks != null) {
                    callbacks.onMediaSourceSelected((MediaSource) mediaSource);
                }

                return Unit.INSTANCE;
            };
            inputModel.pasteButtonClickListener = url1 -> {
                Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
                if (callbacks != null) {
                    callbacks.onUrlChanged((String) url1);
                }

                return Unit.INSTANCE;
            };
            this.add(inputModel);
        } else {
            // Media is non-null here, and isPro is false, so the download-other-video buttons are
            // shown in this group.
            this.buildMediaItemModel(mediaItemUiState, false);
        }

        // The ad sits directly after the input or media group; pro users never get this row.
        NativeAdWrapper nativeAdWrapper = this.getNativeAdWrapper();
        if (nativeAdWrapper != null) {
            this.buildNativeAdModels(nativeAdWrapper);
        }

        this.buildGuideModelView();
        this.buildRecommendationAppModels();
        this.buildRecommendationVideoModels();
    }

    /**
     * Unlike the normal path, the input is always added with an empty URL and loading off,
     * whatever the items' statuses.
     */
    private final void buildModelsForProUser() {
        InputDownloadViewModel inputModel = new InputDownloadViewModel();
        inputModel.id("input_download_view");
        inputModel.downloadUrl = "";
        int selectedPosition = MediaSource.Companion.getMediaSourcesForApp().indexOf(this.getUiState().currentMediaSource);
        inputModel.selectedPosition = selectedPosition;
        inputModel.loading = false;
        inputModel.onTabClickListener = mediaSource -> {
            Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
            if (callbacks != null) {
                callbacks.onMediaSourceSelected((MediaSource) mediaSource);
            }

            return Unit.INSTANCE;
        };
        inputModel.pasteButtonClickListener = url -> {
            Callbacks callbacks = HomeEpoxyController.this.getCallbacks();
            if (callbacks != null) {
                callbacks.onUrlChanged((String) url);
            }

            return Unit.INSTANCE;
        };
        this.add(inputModel);
        // Each item gets its own group, keyed by its URL, in list order; a null mediaItems adds
        // none.
        List<MediaItemUiState> mediaItems = this.getUiState().mediaItems;
        if (mediaItems != null) {
            for (MediaItemUiState mediaItemUiState : mediaItems) {
                this.buildMediaItemModel(mediaItemUiState, true);
            }
        }

        this.buildGuideModelView();
        this.buildRecommendationAppModels();
        this.buildRecommendationVideoModels();
    }

    /**
     * A fixed id keeps the ad matched to the same row across rebuilds.
     */
    private final void buildNativeAdModels(NativeAdWrapper nativeAdWrapper) {
        NativeAdModel nativeAdModel = new NativeAdModel();
        nativeAdModel.id("native_ad");
        nativeAdModel.nativeAdWrapper = nativeAdWrapper;
        this.add(nativeAdModel);
    }

    /**
     * Builds one GroupModel_ holding a media info row, when media is loaded, plus one action
     * section chosen by the item's status. isPro hides the download-other-video buttons and is
     * also passed to the ready row.
     */
    private final void buildMediaItemModel(final MediaItemUiState mediaItemUiState, boolean isPro) {
        // urlInfo is dereferenced without a check, so callers must pass items that carry one.
        final UrlInfo urlInfo = mediaItemUiState.urlInfo;
        final DownloadMediaStatus downloadMediaStatus = mediaItemUiState.status;
        // Read once per build and captured by the item listeners below. Setting new callbacks
        // triggers a rebuild, which captures them again.
        Callbacks callbacks = this.getCallbacks();
        GroupModel_ group = new GroupModel_();
        // The item's URL is the group's Epoxy id, which keeps a group matched to its item across
        // rebuilds.
        group.id(urlInfo.getUrl());
        group.layout(R.layout.download_video_item_group);
        // While media info is being fetched, or the fetch failed, no info row is added even if
        // media is present.
        if (downloadMediaStatus != DownloadMediaStatus.FETCHING_MEDIA_INFO && downloadMediaStatus != DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR) {
            Media media = mediaItemUiState.media;
            if (media != null) {
                MediaInfoItemViewModel mediaInfoModel = new MediaInfoItemViewModel();
                mediaInfoModel.setDefaultLayout();
                mediaInfoModel.setMediaIconUrl(media.getThumbnailUrl());
                mediaInfoModel.setMediaTitle(media.getTitle());
                mediaInfoModel.setAuthorName(media.getAuthorName());
                mediaInfoModel.setDuration(media.getDuration());
                mediaInfoModel.setDownloaded(downloadMediaStatus == DownloadMediaStatus.DOWNLOADED);
                mediaInfoModel.setMediaSource(media.getMediaSource());
                group.add(mediaInfoModel);
            }
        }

        // A null status leaves the group with at most the media info row.
        if (downloadMediaStatus != null) {
            switch (downloadMediaStatus) {
                // These three statuses share the quality picker and the ready row, so a cancelled
                // or failed download is offered the same controls as a new one.
                case READY_TO_DOWNLOAD:
                case CANCELLED:
                case DOWNLOAD_ERROR:
                    Media media = mediaItemUiState.media;
                    List videoQualityItems;
                    if (media != null) {
                        videoQualityItems = media.getVideoQualityItems();
                    } else {
                        videoQualityItems = null;
                    }

                    // Missing media and a null quality list both become an empty list, which hides
                    // the picker and shows the plain download button.
                    if (videoQualityItems == null) {
                        videoQualityItems = CollectionsKt.emptyList();
                    }

                    if (!videoQualityItems.isEmpty()) {
                        VideoQualityHeaderModel qualityHeaderModel = new VideoQualityHeaderModel();
                        qualityHeaderModel.withQualityHeaderLayout();
                        group.add(qualityHeaderModel);

                        for (VideoQualityItem qualityItem : (List<VideoQualityItem>) videoQualityItems) {
                            QualityItemModel qualityItemModel = new QualityItemModel();
                            // The quality name serves as the row id within the group.
                            qualityItemModel.id(qualityItem.getName());
                            qualityItemModel.setQualityItem(qualityItem);
                            qualityItemModel.setClickListener(view -> handleQualitySelected(callbacks, mediaItemUiState, qualityItem, view));
                            group.add(qualityItemModel);
                        }
                    }

                    ReadyToDownloadActionItemViewModel readyModel = new ReadyToDownloadActionItemViewModel();
                    readyModel.setDefaultLayout();
                    // Example: media with two qualities gets a header and two quality rows, and
                    // the download button is hidden. Media with none gets only the download
                    // button, whose click reports a null quality.
                    boolean noQualityItems = videoQualityItems.isEmpty();
                    readyModel.setDownloadButtonClickListener(view -> handleQualityReset(callbacks, mediaItemUiState, view));
                    readyModel.setDownloadOtherVideosClickListener(view -> handleClearInput(callbacks, view));
                    // The upgrade button is wired to onStartAll.
                    readyModel.setUpgradeClickListener(view -> handleStartAll(callbacks, view));
                    readyModel.setDownloadButtonVisible(noQualityItems);
                    // Pro users do not see the download-other-videos button; the flag also reaches
                    // the row through setPro.
                    readyModel.setDownloadOtherVideoButtonVisible(!isPro);
                    readyModel.setPro(isPro);
                    group.add(readyModel);
                    break;
                case DOWNLOADING:
                case PAUSED:
                    MediaDownloadingActionItemViewModel downloadingModel = new MediaDownloadingActionItemViewModel();
                    downloadingModel.defaultId();
                    downloadingModel.progress(mediaItemUiState.progress);
                    Integer totalItemCount = mediaItemUiState.totalItemCount;
                    // Missing counts show as 0; for example, a null total with 3 downloaded shows
                    // 0 and 3.
                    downloadingModel.totalItemCount(totalItemCount != null ? totalItemCount : 0);
                    Integer downloadedItemCount = mediaItemUiState.downloadedItemCount;
                    downloadingModel.downloadedItemCount(downloadedItemCount != null ? downloadedItemCount : 0);
                    // Both statuses use the same model; only this flag differs between them.
                    boolean paused = downloadMediaStatus == DownloadMediaStatus.PAUSED;
                    downloadingModel.paused(paused);
                    downloadingModel.mediaItemUiState(mediaItemUiState);
                    // Both listeners take the item from the clicked model rather than from the one
                    // captured here. Pause goes to onStopItem and cancel goes to onShowDetails.
                    downloadingModel.pauseButtonClickListener((model, parentView, clickedView, position) ->
                            handleStopItem(callbacks, model, parentView, clickedView, position));
                    downloadingModel.cancelButtonClickListener((model, parentView, clickedView, position) ->
                            handleShowDetails(callbacks, model, parentView, clickedView, position));
                    group.add(downloadingModel);
                    break;
                case FETCHING_MEDIA_INFO:
                case FETCHING_MEDIA_INFO_ERROR:
                    FetchingMediaInfoItemViewModel fetchingModel = new FetchingMediaInfoItemViewModel();
                    fetchingModel.layout();
                    fetchingModel.setMediaItemUiState(mediaItemUiState);
                    // Retry forwards to onOpenMedia, close to onPauseDownload, and report to
                    // onCopyUrl (the link goes to the clipboard for the report).
                    fetchingModel.setRetryClickListener(view -> handleOpenMedia(callbacks, mediaItemUiState, view));
                    fetchingModel.setCloseClickListener(view -> handlePauseDownload(callbacks, mediaItemUiState, view));
                    fetchingModel.setReportClickListener(view -> handleCancelDownload(callbacks, mediaItemUiState, view));
                    group.add(fetchingModel);
                    break;
                case DOWNLOADED:
                    DownloadedActionItemViewModel downloadedModel = new DownloadedActionItemViewModel();
                    downloadedModel.layout();
                    // Play forwards to onDetailsRequested, share to onRetryDownload, and
                    // redownload to onReloadMediaInfo. Redownload visibility comes from the item state.
                    downloadedModel.setPlayButtonClickListener(view -> handleDetailsRequested(callbacks, mediaItemUiState, view));
                    downloadedModel.setShareButtonClickListener(view -> handleRetryDownload(callbacks, mediaItemUiState, view));
                    // Download-other-video clears the input through onClearInput, as the ready
                    // row's button does.
                    downloadedModel.setDownloadOtherVideoClickListener(view -> handleClearUrl(callbacks, view));
                    downloadedModel.setDownloadOtherVideoButtonVisible(!isPro);
                    downloadedModel.setRedownloadClickListener(view -> handleCopyLink(callbacks, mediaItemUiState, view));
                    downloadedModel.setReDownloadButtonVisible(mediaItemUiState.reDownloadButtonVisible);
                    group.add(downloadedModel);
                    break;
                // Any other status adds no action row.
                default:
                    break;
            }
        }

        // The group is added even when it holds only the media info row, or no row at all.
        this.add(group);
    }

    /**
     * Adds the guide only while isGuidelineVisible is set. It carries the current media source and
     * the pro flag, so changing either changes the guide on the next build.
     */
    private final void buildGuideModelView() {
        if (this.getUiState().isGuidelineVisible) {
            MediaSource currentMediaSource = this.getUiState().currentMediaSource;
            boolean isPro = this.getUiState().isProUser;
            GuideItemViewModel guideModel = new GuideItemViewModel();
            guideModel.guideItemId();
            guideModel.mediaSource(currentMediaSource);
            guideModel.pro(isPro);
            this.add(guideModel);
        }

    }

    /**
     * Builds a titled group with a horizontal carousel of recommended apps; a null or empty list
     * adds nothing.
     */
    private final void buildRecommendationAppModels() {
        List<RecommendationApp> recommendationApps = this.getUiState().recommendationApps;
        if (recommendationApps != null) {
            List<RecommendationApp> apps;
            if (!recommendationApps.isEmpty()) {
                apps = recommendationApps;
            } else {
                apps = null;
            }

            if (apps != null) {
                GroupModel_ group = new GroupModel_();
                group.id("recommendation_apps_group");
                group.layout(R.layout.download_video_item_group);
                RecommendationHeaderModel headerModel = new RecommendationHeaderModel();
                headerModel.id("recommendation_apps_header");
                String title = this.context.getString(R.string.recommended_apps);
                // A null title aborts the whole build with IllegalArgumentException instead of
                // adding a header without a title.
                if (title == null) {
                    throw new IllegalArgumentException("title cannot be null");
                }

                // title is assigned directly rather than through a setter, so its bit in
                // requiredFieldsSet is marked by hand.
                headerModel.requiredFieldsSet.set(0);
                headerModel.title = title;
                // View-more reports RecommendationType.APPS by ordinal and looks up the callbacks
                // at click time.
                headerModel.viewMoreClickListener = view -> handleMoreAppsClick(this, view);
                group.add(headerModel);
                CarouselModel_ carouselModel = new CarouselModel_();
                carouselModel.id("recommendation_apps_carousel");
                // Sized to the app count, since one model is added per app.
                ArrayList itemModels = new ArrayList<>(apps.size());

                for (RecommendationApp app : apps) {
                    RecommendationAppItemModel itemModel = new RecommendationAppItemModel();
                    // The app title is the carousel item id.
                    itemModel.id(app.getTitle());
                    itemModel.requiredFieldsSet.set(0);
                    itemModel.recommendationApp = app;
                    itemModel.clickListener = view -> handleRecommendationAppClick(this, app, view);
                    itemModels.add(itemModel);
                }

                                // Padding(0, 0) gives zero edge padding and zero item spacing.
                                // Items are sized so four fit the width, and any further apps
                                // scroll in.
                                carouselModel.models(itemModels);
                carouselModel.hasFixedSize(true);
                carouselModel.padding(new Carousel.Padding(0, 0));
                carouselModel.numViewsToShowOnScreen(4f);
                group.add(carouselModel);
                this.add(group);
            }
        }

    }

    /**
     * Same structure as the apps section, with videos keyed by name, but this carousel leaves the
     * number of views on screen at its default.
     */
    private final void buildRecommendationVideoModels() {
        List<RecommendationVideo> recommendationVideos = this.getUiState().recommendationVideos;
        if (recommendationVideos != null) {
            List<RecommendationVideo> videos;
            if (!recommendationVideos.isEmpty()) {
                videos = recommendationVideos;
            } else {
                videos = null;
            }

            if (videos != null) {
                GroupModel_ group = new GroupModel_();
                group.id("recommendation_videos_group");
                group.layout(R.layout.download_video_item_group);
                RecommendationHeaderModel headerModel = new RecommendationHeaderModel();
                headerModel.id("recommendation_videos_header");
                String title = this.context.getString(R.string.recommended_videos);
                if (title == null) {
                    throw new IllegalArgumentException("title cannot be null");
                }

                headerModel.requiredFieldsSet.set(0);
                headerModel.title = title;
                // View-more reports RecommendationType.VIDEOS by ordinal.
                headerModel.viewMoreClickListener = view -> handleMoreVideosClick(this, view);
                group.add(headerModel);
                CarouselModel_ carouselModel = new CarouselModel_();
                carouselModel.id("recommendation_videos_carousel");
                ArrayList itemModels = new ArrayList<>(videos.size());

                for (RecommendationVideo video : videos) {
                    RecommendationVideoItemModel itemModel = new RecommendationVideoItemModel();
                    itemModel.id(video.getName());
                    itemModel.requiredFieldsSet.set(0);
                    itemModel.video = video;
                    itemModel.clickListener = view -> handleRecommendationVideoClick(this, video, view);
                    itemModels.add(itemModel);
                }

                                carouselModel.models(itemModels);
                carouselModel.hasFixedSize(true);
                carouselModel.padding(new Carousel.Padding(0, 0));
                group.add(carouselModel);
                this.add(group);
            }
        }

    }

    /**
     * The item handlers receive the Callbacks captured at build time and do nothing when it was
     * null then.
     */
    private static void handleCancelDownload(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
        if (callbacks != null) {
            callbacks.onCopyUrl(mediaItemUiState);
        }

    }

    private static void handlePauseDownload(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
        if (callbacks != null) {
            callbacks.onPauseDownload(mediaItemUiState);
        }

    }

    private static void handleOpenMedia(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
        if (callbacks != null) {
            callbacks.onOpenMedia(mediaItemUiState);
        }

    }

    /**
     * The recommendation handlers take the controller instead and fetch its current Callbacks when
     * the click happens.
     */
    private static void handleRecommendationVideoClick(HomeEpoxyController controller, RecommendationVideo video, View view) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onRecommendationVideoClicked(video);
        }

    }

    private static void handleRecommendationAppClick(HomeEpoxyController controller, RecommendationApp recommendationApp, View view) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onRecommendationAppClicked(recommendationApp);
        }

    }

    private static void handleQualityReset(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
        if (callbacks != null) {
            callbacks.onQualitySelected(mediaItemUiState, null);
        }

    }

    private static void handleClearInput(Callbacks callbacks, View view) {
        if (callbacks != null) {
            callbacks.onClearInput();
        }

    }

    private static void handleStartAll(Callbacks callbacks, View view) {
        if (callbacks != null) {
            callbacks.onStartAll();
        }

    }

    /**
     * Uses the item stored on the clicked downloading model, not one captured at build time.
     */
    private static void handleShowDetails(Callbacks callbacks, MediaDownloadingActionItemViewModel model, MediaDownloadingActionItemView view, View clickedView, int position) {
        if (callbacks != null) {
            callbacks.onShowDetails(model.mediaItemUiState);
        }

    }

    private static void handleStopItem(Callbacks callbacks, MediaDownloadingActionItemViewModel model, MediaDownloadingActionItemView view, View clickedView, int position) {
        if (callbacks != null) {
            callbacks.onStopItem(model.mediaItemUiState);
        }

    }

    private static void handleDetailsRequested(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
        if (callbacks != null) {
            callbacks.onDetailsRequested(mediaItemUiState);
        }

    }

    /**
     * Makes the same call as handleClearInput; the downloaded row uses this one.
     */
    private static void handleClearUrl(Callbacks callbacks, View view) {
        if (callbacks != null) {
            callbacks.onClearInput();
        }

    }

    /**
     * The downloaded row's redownload button ends here.
     */
    private static void handleCopyLink(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
        if (callbacks != null) {
            callbacks.onReloadMediaInfo(mediaItemUiState);
        }

    }

    /**
     * Sends the enum's ordinal, so the receiver has to decode it with the same RecommendationType
     * order.
     */
    private static void handleMoreAppsClick(HomeEpoxyController controller, View view) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onSeeAllClicked(RecommendationType.APPS.ordinal());
        }

    }

    private static void handleMoreVideosClick(HomeEpoxyController controller, View view) {
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onSeeAllClicked(RecommendationType.VIDEOS.ordinal());
        }

    }

    private static void handleRetryDownload(Callbacks callbacks, MediaItemUiState mediaItemUiState, View view) {
        if (callbacks != null) {
            callbacks.onRetryDownload(mediaItemUiState);
        }

    }

    private static void handleQualitySelected(Callbacks callbacks, MediaItemUiState mediaItemUiState, VideoQualityItem qualityItem, View view) {
        if (callbacks != null) {
            callbacks.onQualitySelected(mediaItemUiState, qualityItem);
        }

    }
}
