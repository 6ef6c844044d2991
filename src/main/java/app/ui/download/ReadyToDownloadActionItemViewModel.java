/*
 * Epoxy model for ReadyToDownloadActionItemView, holding three visibility flags and three click
 * listeners. bind copies them onto the view's fields, either all of them through f or only the
 * changed ones. handlePostBind then turns those fields into visibility and listener settings on
 * the child views. equals, hashCode and the partial bind look at a listener only for whether it is
 * null. unbind clears the listeners stored on the view.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;





public final class ReadyToDownloadActionItemViewModel extends EpoxyModel implements GeneratedModel<ReadyToDownloadActionItemView> {
    /**
     * With every default, handlePostBind hides both download choices and the other-videos button
     * and shows only extraSpace.
     */
    public boolean downloadButtonVisible = false;
    public boolean downloadOtherVideoButtonVisible = false;
    public boolean pro = false;
    public View.OnClickListener downloadButtonClickListener = null;
    public View.OnClickListener downloadOtherVideosClickListener = null;
    public View.OnClickListener upgradeClickListener = null;

    @Override
    public final int getViewType() {
        // Returns 0 because no layout resource id identifies this view.
        return 0;
    }

    @Override
    public final void unbind(Object object) {
        // Drops the view's stored listener references when Epoxy unbinds it; handlePostBind reads
        // the fields again on the next bind.
        ReadyToDownloadActionItemView view = (ReadyToDownloadActionItemView) object;
        view.setDownloadButtonClickListener(null);
        view.setDownloadOtherVideosClickListener(null);
        view.setUpgradeClickListener(null);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the moment it is added, for the later
        // validateStateHasNotChangedSinceAdded checks.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final int getSpanSize(int width, int height, int itemPosition) {
        // Returns the first argument, which Epoxy fills with the total span count, so the row
        // spans a full grid width.
        return width;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ReadyToDownloadActionItemView object, int position) {
        // Fails if a setter changed the model after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ReadyToDownloadActionItemView object, int position) {
        ReadyToDownloadActionItemView view = (ReadyToDownloadActionItemView) object;
        // This step sets every child's visibility and listener from the view's fields on each
        // bind, so it must run after bind has written those fields.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Pro users see the plain download button; others see the download-and-upgrade row.
        View downloadVideoButton = view.binding.downloadVideoButton;
        // Traced: with downloadButtonVisible true, pro true shows this button and hides
        // downloadAndUpgradeAction, and pro false does the opposite; with downloadButtonVisible
        // false, both are hidden whatever pro is.
        downloadVideoButton.setVisibility(view.downloadButtonVisible && view.pro ? 0 : 8);
        view.binding.downloadVideoButton.setOnClickListener(view.downloadButtonClickListener);
        view.binding.downloadOtherVideoButton.setOnClickListener(view.downloadOtherVideosClickListener);
        View downloadOtherVideoButton = view.binding.downloadOtherVideoButton;
        // Shown or GONE from its own flag alone, independent of pro.
        downloadOtherVideoButton.setVisibility(view.downloadOtherVideoButtonVisible ? 0 : 8);
        view.binding.upgradePro.setOnClickListener(view.upgradeClickListener);
        // Gets the same listener as the plain button, so either download choice invokes the same
        // handler.
        view.binding.downloadVideoAndViewAds.setOnClickListener(view.downloadButtonClickListener);
        View downloadAndUpgradeAction = view.binding.downloadAndUpgradeAction;
        downloadAndUpgradeAction.setVisibility(!view.pro && view.downloadButtonVisible ? 0 : 8);
        View extraSpace = view.binding.extraSpace;
        // extraSpace is visible exactly when both download choices are hidden.
        extraSpace.setVisibility(view.downloadButtonVisible ? 8 : 0);
    }

    // Pushes only the properties that differ from the previously bound model.
    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        ReadyToDownloadActionItemView view = (ReadyToDownloadActionItemView) object;
        // With no previous model, or one of another type, all six values are copied by f.
        if (!(previousModel instanceof ReadyToDownloadActionItemViewModel)) {
            f(view);
        } else {
            // Fields that are not pushed keep the values the view got when it was bound to
            // previous.
            ReadyToDownloadActionItemViewModel previous = (ReadyToDownloadActionItemViewModel) previousModel;
            View.OnClickListener downloadOtherVideosClickListener = this.downloadOtherVideosClickListener;
            // Listeners are compared only by nullness, the same rule equals uses, so the view's
            // listener is replaced only when exactly one side is null.
            if ((downloadOtherVideosClickListener == null) != (previous.downloadOtherVideosClickListener == null)) {
                view.setDownloadOtherVideosClickListener(downloadOtherVideosClickListener);
            }
            boolean downloadButtonVisible = this.downloadButtonVisible;
            if (downloadButtonVisible != previous.downloadButtonVisible) {
                view.setDownloadButtonVisible(downloadButtonVisible);
            }
            View.OnClickListener downloadButtonClickListener = this.downloadButtonClickListener;
            if ((downloadButtonClickListener == null) != (previous.downloadButtonClickListener == null)) {
                view.setDownloadButtonClickListener(downloadButtonClickListener);
            }
            boolean downloadOtherVideoButtonVisible = this.downloadOtherVideoButtonVisible;
            if (downloadOtherVideoButtonVisible != previous.downloadOtherVideoButtonVisible) {
                view.setDownloadOtherVideoButtonVisible(downloadOtherVideoButtonVisible);
            }
            View.OnClickListener upgradeClickListener = this.upgradeClickListener;
            if ((upgradeClickListener == null) != (previous.upgradeClickListener == null)) {
                view.setUpgradeClickListener(upgradeClickListener);
            }
            boolean pro = this.pro;
            if (pro != previous.pro) {
                view.setPro(pro);
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Listeners count only by nullness: when the flags and base state match, two models
        // holding different non-null listeners are equal.
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReadyToDownloadActionItemViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReadyToDownloadActionItemViewModel other = (ReadyToDownloadActionItemViewModel) object;
        if (this.downloadButtonVisible != other.downloadButtonVisible) {
            return false;
        }
        if (this.downloadOtherVideoButtonVisible != other.downloadOtherVideoButtonVisible) {
            return false;
        }
        if (this.pro != other.pro) {
            return false;
        }
        if ((this.downloadButtonClickListener == null) != (other.downloadButtonClickListener == null)) {
            return false;
        }
        if ((this.downloadOtherVideosClickListener == null) != (other.downloadOtherVideosClickListener == null)) {
            return false;
        }
        return (this.upgradeClickListener == null) == (other.upgradeClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Each listener adds 1 when set and 0 when null, in line with equals, so which listener is
        // held never changes the hash.
        return (((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.downloadButtonVisible ? 1 : 0)) * 31 + (this.downloadOtherVideoButtonVisible ? 1 : 0))
                * 31 + (this.pro ? 1 : 0)) * 31 + (this.downloadButtonClickListener != null ? 1 : 0)) * 31 + (this.downloadOtherVideosClickListener != null ? 1 : 0)) * 31 + (this.upgradeClickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ReadyToDownloadActionItemViewModel_{downloadButtonVisible_Boolean=" + this.downloadButtonVisible + ", downloadOtherVideoButtonVisible_Boolean=" + this.downloadOtherVideoButtonVisible + ", pro_Boolean=" + this.pro + ", downloadButtonClickListener_OnClickListener=" + this.downloadButtonClickListener + ", downloadOtherVideosClickListener_OnClickListener=" + this.downloadOtherVideosClickListener + ", upgradeClickListener_OnClickListener=" + this.upgradeClickListener + "}" + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so a request for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final ReadyToDownloadActionItemViewModel id(long id) {
    // Overridden to return this class so id can sit in a setter chain.
    super.id(id);
    return this;
  }

    @Override
    public final void bind(Object object) {
        f((ReadyToDownloadActionItemView) object);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Built in code from the parent's context, with full parent width and a height set by its
        // content.
        View view = new ReadyToDownloadActionItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * Copies all six values onto the view's fields; handlePostBind applies them to the children
     * afterwards.
     */
    public final void f(ReadyToDownloadActionItemView view) {
        view.setDownloadOtherVideosClickListener(this.downloadOtherVideosClickListener);
        view.setDownloadButtonVisible(this.downloadButtonVisible);
        view.setDownloadButtonClickListener(this.downloadButtonClickListener);
        view.setDownloadOtherVideoButtonVisible(this.downloadOtherVideoButtonVisible);
        view.setUpgradeClickListener(this.upgradeClickListener);
        view.setPro(this.pro);
    }

    public final ReadyToDownloadActionItemViewModel setDownloadButtonClickListener(View.OnClickListener downloadButtonClickListener) {
        // onMutation runs before the assignment so Epoxy can catch a change made after the model
        // was added.
        this.onMutation();
        this.downloadButtonClickListener = downloadButtonClickListener;
        return this;
    }

    public final ReadyToDownloadActionItemViewModel setDownloadButtonVisible(boolean downloadButtonVisible) {
        this.onMutation();
        this.downloadButtonVisible = downloadButtonVisible;
        return this;
    }

    public final ReadyToDownloadActionItemViewModel setDownloadOtherVideoButtonVisible(boolean downloadOtherVideoButtonVisible) {
        this.onMutation();
        this.downloadOtherVideoButtonVisible = downloadOtherVideoButtonVisible;
        return this;
    }

    public final ReadyToDownloadActionItemViewModel setDownloadOtherVideosClickListener(View.OnClickListener downloadOtherVideosClickListener) {
        this.onMutation();
        this.downloadOtherVideosClickListener = downloadOtherVideosClickListener;
        return this;
    }

    public final ReadyToDownloadActionItemViewModel setDefaultLayout() {
        // Sets the model id from a fixed string, which Epoxy uses to match the model across
        // builds.
        this.id("ready_to_download_action_item_view");
        return this;
    }

    public final ReadyToDownloadActionItemViewModel setPro(boolean pro) {
        this.onMutation();
        this.pro = pro;
        return this;
    }

    public final ReadyToDownloadActionItemViewModel setUpgradeClickListener(View.OnClickListener upgradeClickListener) {
        this.onMutation();
        this.upgradeClickListener = upgradeClickListener;
        return this;
    }
}
