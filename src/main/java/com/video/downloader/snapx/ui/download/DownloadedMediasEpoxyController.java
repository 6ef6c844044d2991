/*
 * Builds the rows of the downloaded-media list for an Epoxy recycler view and places native ad
 * rows among them. Three observable properties hold the click callbacks, the UI state and the ad
 * wrapper, and assigning any of them calls requestModelBuild so that buildModels runs again on the
 * current values. Each media row gets click listeners that call back into the static dispatch
 * methods. Those methods look up the current Callbacks at click time, so a later setCallbacks
 * still reaches rows that were already built.
 */
package com.video.downloader.snapx.ui.download;

import android.view.View;

import app.ads.NativeAdModel;
import app.ads.NativeAdWrapper;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.Media;

import downloads.ui.DownloadedMediaInfoItemView;
import downloads.ui.DownloadedMediaInfoItemViewModel;
import downloads.ui.DownloadedMediasUiState;
import downloads.ui.EmptyItemViewModel;
import downloads.ui.MediaClickListener;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import listeners.MoreMenuClickListener;

public final class DownloadedMediasEpoxyController extends EpoxyController {
    /**
     * Property references for callbacks, uiState and nativeAdWrapper at indices 0, 1 and 2. Each
     * getter and setter passes its entry to the matching delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final ReadWriteProperty<Object, Callbacks> callbacksDelegate;
    private final ReadWriteProperty<Object, DownloadedMediasUiState> uiStateDelegate;
    private final ReadWriteProperty<Object, NativeAdWrapper> nativeAdWrapperDelegate;

    static {
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl callbacksProperty = new MutablePropertyReference1Impl(DownloadedMediasEpoxyController.class, "callbacks",
                "getCallbacks()Lcom/video/downloader/snapx/ui/download/DownloadedMediasEpoxyController$Callbacks;", 0);
        properties[0] = Reflection.mutableProperty1(callbacksProperty);
        properties[1] = new MutablePropertyReference1Impl(DownloadedMediasEpoxyController.class, "uiState",
                "getUiState()Lcom/video/downloader/snapx/ui/download/DownloadedMediasUiState;", 0);
        properties[2] = new MutablePropertyReference1Impl(DownloadedMediasEpoxyController.class, "nativeAdWrapper",
                "getNativeAdWrapper()Lcom/video/downloader/snapx/ads/NativeAdWrapper;", 0);
        $$delegatedProperties = properties;
    }

    public DownloadedMediasEpoxyController() {
        // Starts as null. After every assignment the controller requests a model build, even when
        // the new value equals the old one.
        this.callbacksDelegate = new ObservableProperty<Callbacks>(null) {
            @Override
            public final void afterChange(KProperty<?> property, Callbacks oldValue, Callbacks newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                DownloadedMediasEpoxyController.this.requestModelBuild();
            }
        };
        // Starts from a state object built with argument 0, so getUiState returns a state even
        // before the first setUiState.
        this.uiStateDelegate = new UiStateObserver(new DownloadedMediasUiState(0), this);
        // Starts as null, which leaves out every ad row until a wrapper is set. Assigning a
        // wrapper triggers a rebuild.
        this.nativeAdWrapperDelegate = new ObservableProperty<NativeAdWrapper>(null) {
            @Override
            public final void afterChange(KProperty<?> property, NativeAdWrapper oldValue, NativeAdWrapper newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                DownloadedMediasEpoxyController.this.requestModelBuild();
            }
        };
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, $$delegatedProperties[0], callbacks);
    }

    public final DownloadedMediasUiState getUiState() {
        return (DownloadedMediasUiState) this.uiStateDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setUiState(DownloadedMediasUiState downloadedMediasUiState) {
        // Null is rejected here, which keeps the state non-null for buildModels.
        Intrinsics.checkNotNullParameter(downloadedMediasUiState, "<set-?>");
        this.uiStateDelegate.setValue(this, $$delegatedProperties[1], downloadedMediasUiState);
    }

    public final NativeAdWrapper getNativeAdWrapper() {
        return (NativeAdWrapper) this.nativeAdWrapperDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setNativeAdWrapper(NativeAdWrapper nativeAdWrapper) {
        this.nativeAdWrapperDelegate.setValue(this, $$delegatedProperties[2], nativeAdWrapper);
    }

    @Override
    public void buildModels() {
        // Null or empty medias with an ad wrapper present takes the early branch. Without a
        // wrapper, the loop below adds nothing, so the list stays blank and no empty row appears.
        Collection collection = getUiState().medias;
        int index = 0;
        // No medias yet: show a single native ad followed by the empty item
        if ((collection == null || collection.isEmpty()) && getNativeAdWrapper() != null) {
            NativeAdModel nativeAdModel2 = new NativeAdModel();
            nativeAdModel2.id("native_ad_0");
            NativeAdWrapper nativeAdWrapper = getNativeAdWrapper();
            nativeAdModel2.nativeAdWrapper = nativeAdWrapper;
            add(nativeAdModel2);
            EmptyItemViewModel emptyItemViewModel = new EmptyItemViewModel();
            emptyItemViewModel.emptyItemId();
            add(emptyItemViewModel);
            // Returning here skips the loop, so the empty layout holds exactly one ad row
            // ("native_ad_0") followed by one empty row.
            return;
        }
        Iterable medias = getUiState().medias;
        if (medias != null) {
            for (Object item : medias) {
                int nextIndex = index + 1;
                // Guards against the index counter wrapping past Integer.MAX_VALUE.
                // throwIndexOverflow throws, so the throw null is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Media media = (Media) item;
                // A native ad before every third media
                if (index % 3 == 0 && getNativeAdWrapper() != null) {
                    NativeAdModel nativeAdModel = new NativeAdModel();
                    nativeAdModel.id("native_ad_" + index);
                    NativeAdWrapper nativeAdWrapper = getNativeAdWrapper();
                    nativeAdModel.nativeAdWrapper = nativeAdWrapper;
                    add(nativeAdModel);
                }
                DownloadedMediaInfoItemViewModel downloadedMediaInfoItemViewModel = new DownloadedMediaInfoItemViewModel();
                // The media URL is the row's Epoxy id, which Epoxy uses to match rows across
                // rebuilds. Two medias with the same URL would get the same id.
                downloadedMediaInfoItemViewModel.id(media.getUrl());
                downloadedMediaInfoItemViewModel.mediaIconUrl(media.getThumbnailUrl());
                downloadedMediaInfoItemViewModel.mediaTitle(media.getTitle());
                downloadedMediaInfoItemViewModel.authorName(media.getAuthorName());
                downloadedMediaInfoItemViewModel.duration(media.getDuration());
                downloadedMediaInfoItemViewModel.mediaSource(media.getMediaSource());
                // Both listeners capture this controller and the media, and reach the Callbacks
                // through the dispatch methods below.
                downloadedMediaInfoItemViewModel.menuClickListener(new MoreMenuClickListener(this, media));
                downloadedMediaInfoItemViewModel.clickListener(new MediaClickListener(this, media));
                add(downloadedMediaInfoItemViewModel);
                index = nextIndex;
            }
        }
    }

    // Entry points used by the click listener classes created in buildModels
    public static void dispatchMediaMoreClick(DownloadedMediasEpoxyController controller, Media media, DownloadedMediaInfoItemViewModel model, DownloadedMediaInfoItemView itemView, View view,
            int position) {
        // Only the clicked view and the media reach the Callbacks. The model, item view and
        // position are passed along but not used.
        buildModels$handleMediaMoreClick(controller, media, model, itemView, view, position);
    }

    public static void dispatchMediaClick(DownloadedMediasEpoxyController controller, Media media, View view) {
        buildModels$handleMediaClick(controller, media, view);
    }

    private static final void buildModels$handleMediaMoreClick(DownloadedMediasEpoxyController downloadedMediasEpoxyController, Media media, DownloadedMediaInfoItemViewModel downloadedMediaInfoItemViewModel, DownloadedMediaInfoItemView downloadedMediaInfoItemView, View view, int i) {
        Intrinsics.checkNotNullParameter(downloadedMediasEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(media, "$media");
        // Callbacks are read when the click happens. While they are null, the click is dropped
        // without any effect.
        Callbacks callbacks = downloadedMediasEpoxyController.getCallbacks();
        if (callbacks != null) {
            // The clicked view must be non-null before it is handed on, since onMediaMoreClick
            // receives it together with the media.
            Intrinsics.checkNotNullExpressionValue(view, "clickedView");
            callbacks.onMediaMoreClick(view, media);
        }
    }

    private static final void buildModels$handleMediaClick(DownloadedMediasEpoxyController downloadedMediasEpoxyController, Media media, View view) {
        Intrinsics.checkNotNullParameter(downloadedMediasEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(media, "$media");
        // Same lookup as for the more-menu click: a null Callbacks drops the tap.
        Callbacks callbacks = downloadedMediasEpoxyController.getCallbacks();
        if (callbacks != null) {
            callbacks.onMediaClick(media);
        }
    }

    /**
     * Implemented by the hosting screen. onMediaClick handles a tap on a row, and onMediaMoreClick
     * handles a tap on the row's menu control, receiving the view that was tapped.
     */
    public interface Callbacks {
        void onMediaClick(Media media);

        void onMediaMoreClick(View view, Media media);
    }
}
