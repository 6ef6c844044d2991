/*
 * Describes one full-width Epoxy row of download actions (play, share, download another video,
 * re-download) and pushes its values into a DownloadedActionView. A caller fills it through the
 * chained setters, each of which calls onMutation first, and then adds it to a controller. The
 * library's validation calls then expect the fields to stay unchanged. Binding runs in three
 * stages: handlePreBind checks the model, bind copies the two visibility flags and four listeners
 * onto the view, and handlePostBind reads them back from the view to wire its buttons. unbind
 * clears the four listeners but leaves the visibility flags on the view.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;






import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

public final class DownloadedActionItemViewModel extends EpoxyModel<DownloadedActionView>
    implements GeneratedModel<DownloadedActionView> {
  /**
   * Both flags default to false and are passed to the view as they are, so the two optional
   * buttons are only shown after a setter turns them on.
   */
  public boolean downloadOtherVideoButtonVisible_Boolean = false;

  public boolean reDownloadButtonVisible_Boolean = false;

  /**
   * All four listeners start null and are handed to the view unchanged.
   */
  public View.OnClickListener playButtonClickListener_OnClickListener = null;

  public View.OnClickListener shareButtonClickListener_OnClickListener = null;

  public View.OnClickListener downloadOtherVideoClickListener_OnClickListener = null;

  public View.OnClickListener redownloadClickListener_OnClickListener = null;

  /**
   * Any request for a layout resource fails, because the view always comes from buildView.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    // Returning 0 leaves the choice of view type to the library, which then assigns one per model
    // class.
    return 0;
  }

  @Override
  public final View buildView(@NonNull ViewGroup parent) {
    // Attributes are null because the row is configured only through the model. Full width with
    // wrapped height makes it span the list.
    View view = new DownloadedActionView(parent.getContext(), null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DownloadedActionView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Wires the view's listeners and button visibility once all properties are set.
   */
  @Override
  public final void handlePostBind(DownloadedActionView object, int position) {
    // This runs after bind, so the view's fields already hold this model's values. Reading them
    // from the view also covers partial binds, where bind(view, previous) skipped values that had
    // not changed.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.binding.playButton.setOnClickListener(object.playButtonClickListener);
    object.binding.shareButton.setOnClickListener(object.shareButtonClickListener);
    object.binding.downloadOtherVideoButton.setOnClickListener(object.downloadOtherVideoClickListener);
    object.binding.downloadOtherVideoButton.setVisibility(object.downloadOtherVideoButtonVisible ? View.VISIBLE : View.GONE);
    object.binding.redownload.setOnClickListener(object.redownloadClickListener);
    object.binding.redownload.setVisibility(object.reDownloadButtonVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void bind(DownloadedActionView object) {
    object.setReDownloadButtonVisible(reDownloadButtonVisible_Boolean);
    object.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible_Boolean);
    object.setRedownloadClickListener(redownloadClickListener_OnClickListener);
    object.setPlayButtonClickListener(playButtonClickListener_OnClickListener);
    object.setShareButtonClickListener(shareButtonClickListener_OnClickListener);
    object.setDownloadOtherVideoClickListener(downloadOtherVideoClickListener_OnClickListener);
  }

  @Override
  public final void bind(DownloadedActionView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof DownloadedActionItemViewModel)) {
      bind(object);
      return;
    }

    DownloadedActionItemViewModel that = (DownloadedActionItemViewModel) previousModel;
    // Only changed values are pushed to the view. For example, if only
    // reDownloadButtonVisible_Boolean went from false to true, just that one setter is called.
    if (reDownloadButtonVisible_Boolean != that.reDownloadButtonVisible_Boolean) {
      object.setReDownloadButtonVisible(reDownloadButtonVisible_Boolean);
    }
    if (downloadOtherVideoButtonVisible_Boolean != that.downloadOtherVideoButtonVisible_Boolean) {
      object.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible_Boolean);
    }
    // Listeners are compared only by whether they are null, so swapping one non-null listener for
    // another does not reach the view here.
    if ((redownloadClickListener_OnClickListener == null) != (that.redownloadClickListener_OnClickListener == null)) {
      object.setRedownloadClickListener(redownloadClickListener_OnClickListener);
    }
    if ((playButtonClickListener_OnClickListener == null) != (that.playButtonClickListener_OnClickListener == null)) {
      object.setPlayButtonClickListener(playButtonClickListener_OnClickListener);
    }
    if ((shareButtonClickListener_OnClickListener == null) != (that.shareButtonClickListener_OnClickListener == null)) {
      object.setShareButtonClickListener(shareButtonClickListener_OnClickListener);
    }
    if ((downloadOtherVideoClickListener_OnClickListener == null) != (that.downloadOtherVideoClickListener_OnClickListener == null)) {
      object.setDownloadOtherVideoClickListener(downloadOtherVideoClickListener_OnClickListener);
    }
  }

  @Override
  public final void unbind(DownloadedActionView object) {
    // Only the listeners are cleared when the view is recycled; the visibility flags stay on the
    // view until the next bind sets them.
    object.setPlayButtonClickListener(null);
    object.setShareButtonClickListener(null);
    object.setDownloadOtherVideoClickListener(null);
    object.setRedownloadClickListener(null);
  }

  /**
   * Registers this model with the controller.
   */
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This model has no required fields, so no further check follows the debug validation.
    addWithDebugValidation(controller);
  }

  @Override
  public final DownloadedActionItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  public final DownloadedActionItemViewModel layout() {
    // Every row built through this method gets the same fixed string id.
    id("downloaded_action_item_view");
    return this;
  }

  public final DownloadedActionItemViewModel setDownloadOtherVideoButtonVisible(
      boolean downloadOtherVideoButtonVisible) {
    // onMutation comes before the write, so a change to a model already added to a controller is
    // caught before the field changes.
    onMutation();
    downloadOtherVideoButtonVisible_Boolean = downloadOtherVideoButtonVisible;
    return this;
  }

  public final DownloadedActionItemViewModel setReDownloadButtonVisible(
      boolean reDownloadButtonVisible) {
    onMutation();
    reDownloadButtonVisible_Boolean = reDownloadButtonVisible;
    return this;
  }

  public final DownloadedActionItemViewModel setPlayButtonClickListener(
      View.OnClickListener playButtonClickListener) {
    onMutation();
    playButtonClickListener_OnClickListener = playButtonClickListener;
    return this;
  }

  public final DownloadedActionItemViewModel setShareButtonClickListener(
      View.OnClickListener shareButtonClickListener) {
    onMutation();
    shareButtonClickListener_OnClickListener = shareButtonClickListener;
    return this;
  }

  public final DownloadedActionItemViewModel setDownloadOtherVideoClickListener(
      View.OnClickListener downloadOtherVideoClickListener) {
    onMutation();
    downloadOtherVideoClickListener_OnClickListener = downloadOtherVideoClickListener;
    return this;
  }

  public final DownloadedActionItemViewModel setRedownloadClickListener(
      View.OnClickListener redownloadClickListener) {
    onMutation();
    redownloadClickListener_OnClickListener = redownloadClickListener;
    return this;
  }

  @Override
  public final String toString() {
    return "DownloadedActionItemViewModel_{" +
        "downloadOtherVideoButtonVisible_Boolean=" + downloadOtherVideoButtonVisible_Boolean +
        ", reDownloadButtonVisible_Boolean=" + reDownloadButtonVisible_Boolean +
        ", playButtonClickListener_OnClickListener=" + playButtonClickListener_OnClickListener +
        ", shareButtonClickListener_OnClickListener=" + shareButtonClickListener_OnClickListener +
        ", downloadOtherVideoClickListener_OnClickListener=" + downloadOtherVideoClickListener_OnClickListener +
        ", redownloadClickListener_OnClickListener=" + redownloadClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DownloadedActionItemViewModel)) {
      return false;
    }
    // super.equals compares the base model state, such as the id. After that, flags must match
    // exactly, while listeners only have to match in being null or set. Two rows with the same id
    // and flags and all listeners set are therefore equal, even with different listener objects.
    if (!super.equals(o)) return false;
    DownloadedActionItemViewModel that = (DownloadedActionItemViewModel) o;
    if (downloadOtherVideoButtonVisible_Boolean != that.downloadOtherVideoButtonVisible_Boolean) {
      return false;
    }
    if (reDownloadButtonVisible_Boolean != that.reDownloadButtonVisible_Boolean) {
      return false;
    }
    if ((playButtonClickListener_OnClickListener == null) != (that.playButtonClickListener_OnClickListener == null)) {
      return false;
    }
    if ((shareButtonClickListener_OnClickListener == null) != (that.shareButtonClickListener_OnClickListener == null)) {
      return false;
    }
    if ((downloadOtherVideoClickListener_OnClickListener == null) != (that.downloadOtherVideoClickListener_OnClickListener == null)) {
      return false;
    }
    if ((redownloadClickListener_OnClickListener == null) != (that.redownloadClickListener_OnClickListener == null)) {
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
    // The hash mirrors equals: each flag adds 1 or 0, and each listener adds 1 when set, so a
    // listener's identity never changes the hash.
    result = 31 * result + (downloadOtherVideoButtonVisible_Boolean ? 1 : 0);
    result = 31 * result + (reDownloadButtonVisible_Boolean ? 1 : 0);
    result = 31 * result + (playButtonClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (shareButtonClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (downloadOtherVideoClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (redownloadClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid; with 3 spans it returns 3.
    return totalSpanCount;
  }
}
