/*
 * Epoxy model for GuideItemView carrying a required media source and an optional pro flag. Adding
 * it to a controller fails unless the media source was set. Binding copies both values onto the
 * view, either all at once or only those that differ from the previous model, and the post-bind
 * step then draws the guideline from the view's stored values using the theme's primary text
 * color. equals and hashCode include both values, so Epoxy's diffing notices when either changes.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

import java.util.BitSet;

import com.google.android.material.color.MaterialColors;

public final class GuideItemViewModel extends EpoxyModel implements GeneratedModel<GuideItemView> {
    public MediaSource mediaSource;
    /**
     * Bit 0 records that mediaSource(...) was called; addTo checks it.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    public boolean pro = false;

    @Override
    public final void handlePostBind(GuideItemView object, int position) {
        GuideItemView view = (GuideItemView) object;
        // Throws if the model was mutated while the bind was in progress.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Values are read from the view rather than from this model, so this relies on bind having
        // already copied them over.
        DownloadGuidelineView guideView = (DownloadGuidelineView) view.binding.guideView;
        MediaSource mediaSource = view.getMediaSource();
        boolean pro = view.pro;
        Context context = view.getContext();
        // MaterialColors.getColor falls back to 0 when the theme does not define
        // uiTextColorPrimary.
        guideView.showGuideline(mediaSource, pro, MaterialColors.getColor(context, R.attr.uiTextColorPrimary, 0));
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The null check in mediaSource(...) means that once this bit is set the stored value is
        // never null.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setMediaSource");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        GuideItemView view = (GuideItemView) object;
        // A model of another type shares nothing to compare, so every value is pushed; otherwise
        // only changed values are, e.g. same media source but pro going from false to true calls
        // only setPro.
        if (!(previousModel instanceof GuideItemViewModel)) {
            view.setMediaSource(mediaSource);
            view.setPro(pro);
        } else {
            GuideItemViewModel that = (GuideItemViewModel) previousModel;
            // Null-tolerant comparison: two nulls count as equal, and null against a value counts
            // as changed.
            if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
                view.setMediaSource(mediaSource);
            }
            if (pro != that.pro) {
                view.setPro(pro);
            }
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder("DownloadGuideItemViewModel_{mediaSource_MediaSource=").append(mediaSource)
                .append(", pro_Boolean=").append(pro).append("}").append(super.toString()).toString();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, GuideItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GuideItemViewModel)) {
            return false;
        }
        // The base class compares Epoxy's own state, such as the id, before this model's fields
        // are checked.
        if (!super.equals(o)) {
            return false;
        }
        GuideItemViewModel that = (GuideItemViewModel) o;
        if (mediaSource != null ? !mediaSource.equals(that.mediaSource) : that.mediaSource != null) {
            return false;
        }
        return pro == that.pro;
    }

    @Override
    public final void bind(Object object) {
        GuideItemView view = (GuideItemView) object;
        view.setMediaSource(mediaSource);
        view.setPro(pro);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new GuideItemView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // The four constant zeros fold in nothing, so the hash depends only on the base hash,
        // mediaSource and pro; with base hash 1, null mediaSource and pro true it is 31^5 =
        // 28629151, then 28629151 * 31 + 1 = 887503682.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        return (result + (mediaSource != null ? mediaSource.hashCode() : 0)) * 31 + (pro ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the item fills the whole row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final GuideItemViewModel id(long id) {
    super.id(id);
    return this;
  }

    @Override
    public final void unbind(Object object) {
    }

    public final GuideItemViewModel guideItemId() {
        // Uses a fixed string id, so every model built this way shares the same id.
        id("guide_item");
        return this;
    }

    public final GuideItemViewModel mediaSource(MediaSource mediaSource) {
        // Null is rejected before the required bit is set, so a failed call leaves the model
        // marked as unset.
        if (mediaSource == null) {
            throw new IllegalArgumentException("mediaSource cannot be null");
        }
        assignedAttributes.set(0);
        // onMutation runs before the field changes, letting Epoxy reject edits to a model already
        // added to a controller.
        onMutation();
        this.mediaSource = mediaSource;
        return this;
    }

    public final GuideItemViewModel pro(boolean pro) {
        // pro has no required bit and stays false unless set.
        onMutation();
        this.pro = pro;
        return this;
    }
}
