/*
 * Epoxy list model that puts a native ad view into a RecyclerView. It builds the view in code
 * rather than from a layout and hands the view the model's NativeAdWrapper on bind. equals and
 * hashCode include the wrapper, so Epoxy's diffing rebinds only when the ad changes. The pre- and
 * post-bind hooks check that the model was not changed after it was added to a controller.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * May stay null: every comparison here tolerates null, and bind passes null on to the view.
 */
public final class NativeAdModel extends EpoxyModel<SnaptikNativeAdView> implements GeneratedModel<SnaptikNativeAdView> {
    public NativeAdWrapper nativeAdWrapper = null;

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SnaptikNativeAdView snaptikNativeAdView = new SnaptikNativeAdView(context, null);
        // Fills the parent's width and wraps its content height, because no layout resource
        // supplies params.
        snaptikNativeAdView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return snaptikNativeAdView;
    }

    @Override
    public final void bind(SnaptikNativeAdView snaptikNativeAdView) {
        snaptikNativeAdView.setNativeAdWrapper(this.nativeAdWrapper);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation, which the checks in handlePreBind and
        // handlePostBind rely on.
        addWithDebugValidation(controller);
    }

    /**
     * Partial rebind of a recycled view. If the previous model was also a NativeAdModel, the view
     * gets the new wrapper only when the two wrappers differ by equals, with two nulls counting as
     * equal. Any other previous model gets a full bind.
     */
    @Override
    public final void bind(SnaptikNativeAdView obj, EpoxyModel previousModel) {
        SnaptikNativeAdView snaptikNativeAdView = (SnaptikNativeAdView) obj;
        if (!(previousModel instanceof NativeAdModel)) {
            snaptikNativeAdView.setNativeAdWrapper(this.nativeAdWrapper);
            return;
        }
        NativeAdModel nativeAdModel = (NativeAdModel) previousModel;
        NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        NativeAdWrapper nativeAdWrapper2 = nativeAdModel.nativeAdWrapper;
        if (nativeAdWrapper != null ? !nativeAdWrapper.equals(nativeAdWrapper2) : nativeAdWrapper2 != null) {
            snaptikNativeAdView.setNativeAdWrapper(this.nativeAdWrapper);
        }
    }

    @Override
    public final String toString() {
        StringBuilder d = new StringBuilder("SnaptikNativeAdViewModel_{nativeAdWrapper_NativeAdWrapper=");
        d.append(this.nativeAdWrapper);
        d.append("}");
        d.append(super.toString());
        return d.toString();
    }

    /**
     * Nothing to release; the view keeps its last wrapper until the next bind replaces it.
     */
    @Override
    public final void unbind(SnaptikNativeAdView snaptikNativeAdView) {
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, SnaptikNativeAdView snaptikNativeAdView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(SnaptikNativeAdView snaptikNativeAdView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout ID is a usage error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        // Every instance reports view type 0, so all NativeAdModels share one view type.
        return 0;
    }

    @Override
    public final NativeAdModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full span count, so in a grid the ad occupies a whole row.
        return totalSpanCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NativeAdModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NativeAdModel nativeAdModel = (NativeAdModel) obj;
        NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        NativeAdWrapper nativeAdWrapper2 = nativeAdModel.nativeAdWrapper;
        // Uses the same null-tolerant wrapper comparison as the partial bind, so equal models lead
        // to no rebind.
        if (nativeAdWrapper != null ? !nativeAdWrapper.equals(nativeAdWrapper2) : nativeAdWrapper2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The zero terms add nothing. The result is super.hashCode() * 31^5, wrapping on overflow,
        // plus the wrapper's hash, or plus 0 when the wrapper is null.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        NativeAdWrapper nativeAdWrapper = this.nativeAdWrapper;
        return hashCode + (nativeAdWrapper != null ? nativeAdWrapper.hashCode() : 0);
    }
}
