/*
 * Epoxy model that builds the quality row in code and stores the item and click listener set
 * through its chaining setters. Each setter calls onMutation first, so Epoxy can reject changes
 * made after the model joined a controller, and the pre- and post-bind hooks check the same state.
 * bind only hands the values to the view; handlePostBind copies them into the text and the button.
 * equals and hashCode drive Epoxy's diffing: the item is compared by value, but the listener only
 * by whether it is present.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

/**
 * Epoxy model of VideoQualityItemView, one quality row of a media card: the quality's name and
 * its download button.
 */
public final class QualityItemModel extends EpoxyModel<VideoQualityItemView> implements GeneratedModel<VideoQualityItemView> {
    /**
     * Both start as null, and bind passes them to the view unchanged, so an unset model binds an
     * empty row with no click handler.
     */
    public VideoQualityItem qualityItem = null;
    public View.OnClickListener clickListener = null;

    @Override
    public final View buildView(ViewGroup parent) {
        // Width matches the parent and height wraps the content, so each row spans the full list
        // width.
        VideoQualityItemView view = new VideoQualityItemView(parent.getContext(), null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected final int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        // No layout: Epoxy gives the class its own view type.
        return 0;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo attaches the model; addWithDebugValidation then lets the validate calls in
        // the bind hooks detect any change made after adding.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(VideoQualityItemView view) {
        // These only store values on the view; the text and the button listener are set later, in
        // handlePostBind.
        view.setVideoQualityItem(qualityItem);
        view.setDownloadButtonClickListener(clickListener);
    }

    @Override
    public final void unbind(VideoQualityItemView view) {
        // Clearing the listener means a recycled row keeps no click handler from its previous
        // binding.
        view.setDownloadButtonClickListener(null);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, VideoQualityItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(VideoQualityItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        VideoQualityItem item = view.getVideoQualityItem();
        // A null item gives the quality text a null value, which shows as empty.
        view.binding.quality.setText(item != null ? item.getName() : null);
        view.binding.downloadButton.setOnClickListener(view.getDownloadButtonClickListener());
    }

    public final QualityItemModel setQualityItem(VideoQualityItem qualityItem) {
        // onMutation runs before the assignment, so a change made after adding is reported before
        // any state changes.
        onMutation();
        this.qualityItem = qualityItem;
        return this;
    }

    public final QualityItemModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QualityItemModel) || !super.equals(o)) {
            return false;
        }
        QualityItemModel that = (QualityItemModel) o;
        if (qualityItem != null ? !qualityItem.equals(that.qualityItem) : that.qualityItem != null) {
            return false;
        }
        // Listeners count only by presence: two models with different non-null listeners are
        // equal, so swapping in a new listener alone causes no rebind.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (qualityItem != null ? qualityItem.hashCode() : 0);
        // Mirrors equals: a present listener adds 1 and an absent one adds 0, so listener identity
        // never changes the hash.
        return 31 * result + (clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "QualityItemModel_{qualityItem=" + qualityItem + ", clickListener=" + clickListener + "}" + super.toString();
    }
}
