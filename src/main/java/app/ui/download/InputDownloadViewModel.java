/*
 * Describes one list row holding an InputDownloadView for an Epoxy controller. The model builds
 * the view in code and copies its five properties into the view's fields in bind. Only afterwards,
 * in handlePostBind, does it push that state onto the widgets through refreshTabs, the URL text
 * and the visibility of the paste button and loading indicator. equals and hashCode cover the same
 * properties so the controller can tell when a row must be rebound, with listeners counted only by
 * whether they are set.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.ProgressView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InputDownloadViewModel extends EpoxyModel implements GeneratedModel<InputDownloadView> {

    /**
     * There is no layout resource because buildView creates the view in code, so asking for a
     * layout throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Tab index copied into the view; it must index the app's media source list or refreshTabs
     * fails on the lookup.
     */
    public int selectedPosition = 0;

    @Override
    public final View buildView(ViewGroup parent) {
        // The view spans the parent's width, and its height wraps the content.
        View view = new InputDownloadView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public String downloadUrl = null;

    public boolean loading = false;

    public Function1<? super MediaSource, Unit> onTabClickListener = null;

    public Function1<? super String, Unit> pasteButtonClickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base registration, so the model is recorded for the base class's check
        // that it is not changed after being added.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object) {
        InputDownloadView view = (InputDownloadView) object;
        view.setPasteButtonClickListener(pasteButtonClickListener);
        view.setSelectedPosition(selectedPosition);
        view.setLoading(loading);
        view.setOnTabClickListener(onTabClickListener);
        view.setDownloadUrl(downloadUrl);
    }

    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        InputDownloadView view = (InputDownloadView) object;

        // A previous model of another type gives nothing to compare, so every property is copied.
        if (!(previouslyBoundModel instanceof InputDownloadViewModel)) {
            view.setPasteButtonClickListener(pasteButtonClickListener);
            view.setSelectedPosition(selectedPosition);
            view.setLoading(loading);
            view.setOnTabClickListener(onTabClickListener);
            view.setDownloadUrl(downloadUrl);
            return;
        }

        InputDownloadViewModel that = (InputDownloadViewModel) previouslyBoundModel;

        // Listeners are compared only by null or non-null, so replacing one set listener with
        // another set listener does not reach the view here.
        if ((pasteButtonClickListener == null) != (that.pasteButtonClickListener == null)) {
            view.setPasteButtonClickListener(pasteButtonClickListener);
        }
        if (selectedPosition != that.selectedPosition) {
            view.setSelectedPosition(selectedPosition);
        }
        if (loading != that.loading) {
            view.setLoading(loading);
        }
        if ((onTabClickListener == null) != (that.onTabClickListener == null)) {
            view.setOnTabClickListener(onTabClickListener);
        }
        // Null-safe string comparison: two nulls count as equal, and a null against a value counts
        // as a change.
        if ((downloadUrl != null) ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) {
            view.setDownloadUrl(downloadUrl);
        }
    }


    @Override
    public final void handlePostBind(InputDownloadView object, int position) {
        InputDownloadView view = (InputDownloadView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.refreshTabs();
        view.binding.downloadUrlInput.setText(view.downloadUrl);
        View pasteButton = view.binding.pasteButton;
        pasteButton.setVisibility(view.loading ? View.GONE : View.VISIBLE);
        ProgressView loadingProgress = view.binding.loadingProgress;
        loadingProgress.setVisibility(view.loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, InputDownloadView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Drops both callbacks from the view when the row is unbound, so a reused view no longer calls
     * this model's listeners.
     */
    @Override
    public final void unbind(Object object) {
        InputDownloadView view = (InputDownloadView) object;
        view.setOnTabClickListener(null);
        view.setPasteButtonClickListener(null);
    }

    /**
     * Must agree with hashCode: both use selectedPosition, downloadUrl, loading and only the
     * presence of each listener.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputDownloadViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        InputDownloadViewModel that = (InputDownloadViewModel) o;

        if (selectedPosition != that.selectedPosition) {
            return false;
        }
        if ((downloadUrl != null) ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) {
            return false;
        }
        if (loading != that.loading) {
            return false;
        }
        if ((onTabClickListener == null) != (that.onTabClickListener == null)) {
            return false;
        }
        return (pasteButtonClickListener == null) == (that.pasteButtonClickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four slots that are always zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The remaining fields are folded in with multiplier 31; a listener adds 1 when set and 0
        // when null.
        result = 31 * result + selectedPosition;
        result = 31 * result + ((downloadUrl != null) ? downloadUrl.hashCode() : 0);
        result = 31 * result + (loading ? 1 : 0);
        result = 31 * result + ((onTabClickListener != null) ? 1 : 0);
        result = 31 * result + ((pasteButtonClickListener != null) ? 1 : 0);
        return result;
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
    public final InputDownloadViewModel id(long id) {
    // Returns this so id can be chained with other calls.
    super.id(id);
    return this;
  }

    @Override
    public final String toString() {
        // Listeners are left out of the text.
        return "InputDownloadViewModel_{"
                + "selectedPosition_Int=" + selectedPosition
                + ", downloadUrl_String=" + downloadUrl
                + ", loading_Boolean=" + loading
                + "}" + super.toString();
    }

}
