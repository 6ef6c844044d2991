/*
 * Epoxy model for a full-width row that tracks fetching a media item's info. While fetching it
 * shows progress; when fetching fails it shows an error with retry, report and close actions. The
 * MediaItemUiState is required: setMediaItemUiState rejects null and sets a bit that addTo checks.
 * bind copies the state and three listeners onto a DownloadingMediaInfoItemView, and
 * handlePostBind reads them back from that view to set texts, visibility and button handlers.
 * unbind clears only the listeners.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;


import app.home.actions.MediaItemUiState;



import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;

import java.util.BitSet;

import app.ui.base.ErrorUiState;


public final class FetchingMediaInfoItemViewModel extends EpoxyModel<DownloadingMediaInfoItemView>
    implements GeneratedModel<DownloadingMediaInfoItemView> {
  /**
   * Records which required values have been set; only bit 0, for the media item UI state, is ever
   * set or checked.
   */
  public final BitSet requiredFields = new BitSet(4);

  /**
   * Compared with equals in bind and in equals, unlike the listeners, so a real change of state
   * reaches the view.
   */
  public MediaItemUiState mediaItemUiState;

  public View.OnClickListener retryClickListener_OnClickListener = null;

  public View.OnClickListener reportClickListener_OnClickListener = null;

  public View.OnClickListener closeClickListener_OnClickListener = null;

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(@NonNull ViewGroup parent) {
    // Attributes are null because the row gets its content only through the model.
    View view = new DownloadingMediaInfoItemView(parent.getContext(), null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DownloadingMediaInfoItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Shows progress while fetching, and the error message with retry, report and close actions on failure.
   * Retry and report stay hidden when the video is private.
   */
  @Override
  public final void handlePostBind(DownloadingMediaInfoItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Needs bind to have set the view's state first, since getMediaItemUiState throws until then.
    boolean fetching = object.getMediaItemUiState().status == DownloadMediaStatus.FETCHING_MEDIA_INFO;
    object.binding.progressBar.setVisibility(fetching ? View.VISIBLE : View.GONE);
    object.binding.progressBar.invalidate();
    object.binding.labelProgressBar.setVisibility(fetching ? View.VISIBLE : View.GONE);
    // urlInfo is read without a null check, so the state must carry it.
    object.binding.downloadUrl.setText(object.getMediaItemUiState().urlInfo.getUrl());
    boolean failed = object.getMediaItemUiState().status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR;
    boolean showActions;
    // Actions are hidden only when the error carries exactly the private-video message; a missing
    // error state or message keeps them shown. For example, FETCHING_MEDIA_INFO_ERROR with a null
    // errorState gives privateVideo null and showActions true. Any status other than that error
    // gives false.
    if (failed) {
      ErrorUiState failure = object.getMediaItemUiState().errorState;
      Boolean privateVideo;
      if (failure != null) {
        Integer failureMessageRes = failure.getMessageRes();
        privateVideo = failureMessageRes != null && failureMessageRes.intValue() == R.string.error_download_private_video_message;
      } else {
        privateVideo = null;
      }
      showActions = !Boolean.TRUE.equals(privateVideo);
    } else {
      showActions = false;
    }
    object.binding.errorInfo.setVisibility(failed ? View.VISIBLE : View.GONE);
    // The message text is set whenever a resource id is present, even when errorInfo is hidden
    // because the fetch did not fail.
    ErrorUiState error = object.getMediaItemUiState().errorState;
    if (error != null) {
      Integer messageRes = error.getMessageRes();
      if (messageRes != null) {
        object.binding.errorInfo.setText(messageRes.intValue());
      }
    }
    // Retry, report and the divider all follow showActions, while close follows failed, so a
    // private-video failure shows close on its own.
    object.binding.retryButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
    object.binding.retryButton.setOnClickListener(object.retryClickListener);
    object.binding.reportButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
    object.binding.reportButton.setOnClickListener(object.reportClickListener);
    object.binding.divider.setVisibility(showActions ? View.VISIBLE : View.GONE);
    object.binding.close.setVisibility(failed ? View.VISIBLE : View.GONE);
    object.binding.close.setOnClickListener(object.closeClickListener);
  }

  @Override
  public final void bind(DownloadingMediaInfoItemView object) {
    // The state is pushed without a check here; addTo guarantees that an added model holds a
    // non-null state for handlePostBind to read.
    object.setRetryClickListener(retryClickListener_OnClickListener);
    object.setCloseClickListener(closeClickListener_OnClickListener);
    object.setMediaItemUiState(mediaItemUiState);
    object.setReportClickListener(reportClickListener_OnClickListener);
  }

  @Override
  public final void bind(DownloadingMediaInfoItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FetchingMediaInfoItemViewModel)) {
      bind(object);
      return;
    }

    FetchingMediaInfoItemViewModel that = (FetchingMediaInfoItemViewModel) previousModel;
    if ((retryClickListener_OnClickListener == null) != (that.retryClickListener_OnClickListener == null)) {
      object.setRetryClickListener(retryClickListener_OnClickListener);
    }
    if ((closeClickListener_OnClickListener == null) != (that.closeClickListener_OnClickListener == null)) {
      object.setCloseClickListener(closeClickListener_OnClickListener);
    }
    // The state is compared with equals, so an equal but separate instance is not sent again;
    // listeners again count only as null or set.
    if ((mediaItemUiState != null ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null)) {
      object.setMediaItemUiState(mediaItemUiState);
    }
    if ((reportClickListener_OnClickListener == null) != (that.reportClickListener_OnClickListener == null)) {
      object.setReportClickListener(reportClickListener_OnClickListener);
    }
  }

  @Override
  public final void unbind(DownloadingMediaInfoItemView object) {
    // The state stays on the view after recycling; only the listeners are cleared.
    object.setRetryClickListener(null);
    object.setReportClickListener(null);
    object.setCloseClickListener(null);
  }

  /**
   * Registers this model with the controller. The media item UI state must have been set.
   */
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after registering, so a model whose state was never set fails as soon as it is
    // added.
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setMediaItemUiState");
    }
  }

  @Override
  public final FetchingMediaInfoItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  public final FetchingMediaInfoItemViewModel layout() {
    id("fetching_media_info_item_view");
    return this;
  }

  public final FetchingMediaInfoItemViewModel setMediaItemUiState(
      MediaItemUiState mediaItemUiState) {
    // Null is rejected before the bit is set, so bit 0 means a non-null value was stored.
    if (mediaItemUiState == null) {
      throw new IllegalArgumentException("mediaItemUiState cannot be null");
    }
    requiredFields.set(0);
    onMutation();
    this.mediaItemUiState = mediaItemUiState;
    return this;
  }

  public final FetchingMediaInfoItemViewModel setRetryClickListener(
      View.OnClickListener retryClickListener) {
    onMutation();
    retryClickListener_OnClickListener = retryClickListener;
    return this;
  }

  public final FetchingMediaInfoItemViewModel setReportClickListener(
      View.OnClickListener reportClickListener) {
    onMutation();
    reportClickListener_OnClickListener = reportClickListener;
    return this;
  }

  public final FetchingMediaInfoItemViewModel setCloseClickListener(
      View.OnClickListener closeClickListener) {
    onMutation();
    closeClickListener_OnClickListener = closeClickListener;
    return this;
  }

  @Override
  public final String toString() {
    return "FetchingMediaInfoItemViewModel_{" +
        "mediaItemUiState_MediaItemUiState=" + mediaItemUiState +
        ", retryClickListener_OnClickListener=" + retryClickListener_OnClickListener +
        ", reportClickListener_OnClickListener=" + reportClickListener_OnClickListener +
        ", closeClickListener_OnClickListener=" + closeClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FetchingMediaInfoItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) return false;
    FetchingMediaInfoItemViewModel that = (FetchingMediaInfoItemViewModel) o;
    // Models with equal states and the same listener presence are equal whatever the listener
    // objects are, as long as super.equals also holds.
    if ((mediaItemUiState != null ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null)) {
      return false;
    }
    if ((retryClickListener_OnClickListener == null) != (that.retryClickListener_OnClickListener == null)) {
      return false;
    }
    if ((reportClickListener_OnClickListener == null) != (that.reportClickListener_OnClickListener == null)) {
      return false;
    }
    if ((closeClickListener_OnClickListener == null) != (that.closeClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four slots that always hash to 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Only the state contributes a real hash; each listener adds just 1 or 0, matching equals.
    result = 31 * result + (mediaItemUiState != null ? mediaItemUiState.hashCode() : 0);
    result = 31 * result + (retryClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (reportClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (closeClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row of a grid.
    return totalSpanCount;
  }
}
