/*
 * Epoxy model for one MediaDownloadingActionItemView row that shows a running download. Builder
 * methods store each property and call onMutation. bind copies the properties into the view's
 * fields, either all at once through applyTo or only where they differ from the previous model.
 * handlePostBind then renders those fields into the title, the button text, icon and color, the
 * progress bar and the item count. mediaItemUiState is mandatory: addTo throws unless the setter
 * has recorded it in assignedAttributes.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.downloader.tiktok.nologo.nowatermark.R;

import java.util.BitSet;

import androidx.core.content.ContextCompat;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.material.color.MaterialColors;
import app.home.actions.MediaItemUiState;

public final class MediaDownloadingActionItemViewModel extends EpoxyModel<MediaDownloadingActionItemView>
    implements GeneratedModel<MediaDownloadingActionItemView> {

  // bit 4 marks that mediaItemUiState has been set
  public final BitSet assignedAttributes = new BitSet(7);

  public boolean paused = false;

  public int progress = 0;

  public int totalItemCount = 0;

  public int downloadedItemCount = 0;


  /**
   * Has no default and must be supplied through mediaItemUiState(...) before the model is added.
   */
  public MediaItemUiState mediaItemUiState;

  /**
   * Wrapped listener installed on the pause button in handlePostBind; null means no handler.
   */
  public WrappedEpoxyModelClickListener pauseButtonClickListener = null;

  public WrappedEpoxyModelClickListener cancelButtonClickListener = null;

  @Override
  public final View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    // Built in code with no attributes; the layout params give full width and content height.
    View view = new MediaDownloadingActionItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the base registration: a model added without mediaItemUiState fails here with
    // IllegalStateException.
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setMediaItemUiState");
    }
  }

  @Override
  public final void bind(MediaDownloadingActionItemView object) {
    // Without a previous model every property is copied.
    applyTo((MediaDownloadingActionItemView) object);
  }

  @Override
  public final void bind(MediaDownloadingActionItemView object, EpoxyModel previouslyBoundModel) {
    MediaDownloadingActionItemView view = (MediaDownloadingActionItemView) object;

    if (!(previouslyBoundModel instanceof MediaDownloadingActionItemViewModel)) {
      applyTo(view);
      return;
    }

    MediaDownloadingActionItemViewModel that = (MediaDownloadingActionItemViewModel) previouslyBoundModel;

    // Listeners are compared only by presence, so a different non-null listener does not replace
    // the one already on the view.
    if ((cancelButtonClickListener == null) != (that.cancelButtonClickListener == null)) {
      view.setCancelButtonClickListener(cancelButtonClickListener);
    }

    if (paused != that.paused) {
      view.setPaused(paused);
    }

    if (progress != that.progress) {
      view.setProgress(progress);
    }

    if ((pauseButtonClickListener == null) != (that.pauseButtonClickListener == null)) {
      view.setPauseButtonClickListener(pauseButtonClickListener);
    }

    // Null-safe equals comparison; a change from a state to null is also copied.
    if ((mediaItemUiState != null) ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null) {
      view.setMediaItemUiState(mediaItemUiState);
    }

    if (downloadedItemCount != that.downloadedItemCount) {
      view.setDownloadedItemCount(downloadedItemCount);
    }
    if (totalItemCount != that.totalItemCount) {
      view.setTotalItemCount(totalItemCount);
    }
  }


  @Override
  public final void handlePostBind(MediaDownloadingActionItemView object, int position) {
    MediaDownloadingActionItemView view = (MediaDownloadingActionItemView) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.binding.pauseButton.setOnClickListener(view.pauseButtonClickListener);
    view.binding.cancelButton.setOnClickListener(view.cancelButtonClickListener);
    // When paused, the title shows cw_pause and the button offers cw_resume with the download icon
    // in dodger_blue. Otherwise the title shows the percent, and the button offers cw_pause with
    // the pause icon, colored from the theme's uiTextColorHint attribute, or 0 if the attribute is
    // absent.
    if (view.paused) {
      view.binding.downloadProgressTitle.setText(R.string.cw_pause);
      view.binding.pauseButton.setText(R.string.cw_resume);
      view.binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.ic_file_download_black_24dp, 0, 0, 0
      );
      view.binding.pauseButton.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dodger_blue));
    } else {
      // With progress 42 the title reads Downloading: 42%; the char is appended as text because
      // the left side is already a String.
      view.binding.downloadProgressTitle.setText("Downloading: " + view.progress + '%');
      view.binding.pauseButton.setText(R.string.cw_pause);
      view.binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.ic_pause_circle_outline_black_24dp, 0, 0, 0
      );
      Context context = view.getContext();
      view.binding.pauseButton.setTextColor(MaterialColors.getColor(context, R.attr.uiTextColorHint, 0));
    }
    view.binding.downloadProgress.setProgress(view.progress);
    View numberDownloadedItem = view.binding.numberDownloadedItem;
    // The count is shown only for downloads with more than one item: total 3 with 1 done shows
    // 1/3, while a total of 1 or 0 hides the label, though its text is still updated.
    numberDownloadedItem.setVisibility(view.totalItemCount > 1 ? View.VISIBLE : View.GONE);
    view.binding.numberDownloadedItem.setText(view.downloadedItemCount + "/" + view.totalItemCount);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, MediaDownloadingActionItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void unbind(MediaDownloadingActionItemView object) {
    MediaDownloadingActionItemView view = (MediaDownloadingActionItemView) object;
    view.setPauseButtonClickListener(null);
    view.setCancelButtonClickListener(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MediaDownloadingActionItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    MediaDownloadingActionItemViewModel that = (MediaDownloadingActionItemViewModel) o;

    if ((cancelButtonClickListener == null) != (that.cancelButtonClickListener == null)) {
      return false;
    }
    if (paused != that.paused) {
      return false;
    }
    if (progress != that.progress) {
      return false;
    }

    if (downloadedItemCount != that.downloadedItemCount) {
      return false;
    }
    if (totalItemCount != that.totalItemCount) {
      return false;
    }
    if ((mediaItemUiState != null) ? !mediaItemUiState.equals(that.mediaItemUiState) : that.mediaItemUiState != null) {
      return false;
    }

    if ((pauseButtonClickListener == null) != (that.pauseButtonClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four slots that are always zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Each property is folded in with multiplier 31 in a fixed order; a listener adds 1 when set.
    result = 31 * result + (paused ? 1 : 0);
    result = 31 * result + progress;
    result = 31 * result + totalItemCount;
    result = 31 * result + downloadedItemCount;

    result = 31 * result + ((mediaItemUiState != null) ? mediaItemUiState.hashCode() : 0);
    result = 31 * result + ((pauseButtonClickListener != null) ? 1 : 0);
    result = 31 * result + ((cancelButtonClickListener != null) ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MediaDownloadingActionItemViewModel_{"
        + "paused_Boolean=" + paused
        + ", progress_Int=" + progress
        + ", totalItemCount_Int=" + totalItemCount
        + ", downloadedItemCount_Int=" + downloadedItemCount
        + ", mediaItemUiState_MediaItemUiState=" + mediaItemUiState
        + ", pauseButtonClickListener_OnClickListener=" + pauseButtonClickListener
        + ", cancelButtonClickListener_OnClickListener=" + cancelButtonClickListener
        + "}" + super.toString();
  }

  public final MediaDownloadingActionItemViewModel paused(boolean paused) {
    // onMutation comes before the assignment so the base model can catch a change made after the
    // model was added to a controller.
    onMutation();
    this.paused = paused;
    return this;
  }

  public final MediaDownloadingActionItemViewModel progress(int progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public final MediaDownloadingActionItemViewModel totalItemCount(int totalItemCount) {
    onMutation();
    this.totalItemCount = totalItemCount;
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final MediaDownloadingActionItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Copies every property onto the view in one pass; bind uses it when there is no previous model
   * to diff against.
   */
  public final void applyTo(MediaDownloadingActionItemView view) {
    view.setCancelButtonClickListener(cancelButtonClickListener);
    view.setPaused(paused);
    view.setProgress(progress);
    view.setPauseButtonClickListener(pauseButtonClickListener);
    view.setMediaItemUiState(mediaItemUiState);
    view.setDownloadedItemCount(downloadedItemCount);
    view.setTotalItemCount(totalItemCount);
  }

  public final MediaDownloadingActionItemViewModel cancelButtonClickListener(OnModelClickListener<MediaDownloadingActionItemViewModel, MediaDownloadingActionItemView> listener) {
    onMutation();
    // Wraps the listener so it is called with the model and view; a null listener clears the
    // handler.
    if (listener == null) {
      cancelButtonClickListener = null;
    } else {
      cancelButtonClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public final MediaDownloadingActionItemViewModel downloadedItemCount(int downloadedItemCount) {
    onMutation();
    this.downloadedItemCount = downloadedItemCount;
    return this;
  }

  /**
   * Sets a fixed string id, so every model that uses defaultId shares the same id.
   */
  public final MediaDownloadingActionItemViewModel defaultId() {
    id("media_downloading_action_item_view");
    return this;
  }

  public final MediaDownloadingActionItemViewModel mediaItemUiState(MediaItemUiState mediaItemUiState) {
    // Null is rejected before the bit is set, so a failed call leaves the model still counted as
    // missing its state.
    if (mediaItemUiState == null) {
      throw new IllegalArgumentException("mediaItemUiState cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.mediaItemUiState = mediaItemUiState;
    return this;
  }

  /**
   * Same wrapping as the cancel listener; null clears the handler.
   */
  public final MediaDownloadingActionItemViewModel pauseButtonClickListener(OnModelClickListener<MediaDownloadingActionItemViewModel, MediaDownloadingActionItemView> listener) {
    onMutation();
    if (listener == null) {
      pauseButtonClickListener = null;
    } else {
      pauseButtonClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }
}
