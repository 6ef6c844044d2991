/*
 * Epoxy model for one recommendation app row, whose view is built in code. The controller must set
 * the app and may set a click listener before adding the model. Epoxy then calls buildView, one of
 * the bind methods to copy state onto the RecommendationAppView, and handlePostBind to draw the
 * title and icon and attach the listener. equals and hashCode check only whether a listener is
 * present, so swapping one listener for another is not seen as a change.
 */
package app.recommendation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.theme.GlideRequestHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

public final class AppItemModel extends EpoxyModel<RecommendationAppView> implements GeneratedModel<RecommendationAppView> {

    /**
     * Records which setters have been called. Bit 0 is set by setApp and checked in addTo.
     */
    public final BitSet assignedFields = new BitSet(2);

    public View.OnClickListener clickListener = null;

    public RecommendationApp app;

    @Override
    public void handlePostBind(RecommendationAppView object, int position) {
        RecommendationAppView recommendationAppView = (RecommendationAppView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        TextView textView = recommendationAppView.binding.title;
        String title = recommendationAppView.getApp().getTitle();
        // A null title becomes an empty string, so the TextView is always overwritten.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        // Glide loads the icon using the view's context. The helper adds a circular placeholder,
        // then centerCrop scales the image to fill binding.icon.
        RequestBuilder<Drawable> request = Glide.with(recommendationAppView.getContext()).load(recommendationAppView.getApp().getIcon());
        Intrinsics.checkNotNullExpressionValue(request, "with(context)\n            .load(app.icon)");
        Context context = recommendationAppView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ((RequestBuilder) GlideRequestHelper.applyCircularPlaceholder(request, context).centerCrop()).into(recommendationAppView.binding.icon);
        // The listener that bind stored on the view is applied to it only here, after bind has
        // run.
        recommendationAppView.setOnClickListener(recommendationAppView.getClickListener());
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without calling setApp fails here, because handlePostBind reads the app
        // through getApp, which throws when the app is unset.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setApp");
        }
    }

    @Override
    public void bind(RecommendationAppView object, EpoxyModel<?> previousModel) {
        RecommendationAppView recommendationAppView = (RecommendationAppView) object;
        // With no comparable previous model, every property is pushed to the view.
        if (!(previousModel instanceof AppItemModel)) {
            recommendationAppView.setClickListener(clickListener);
            recommendationAppView.setApp(app);
            return;
        }
        AppItemModel appItemModel = (AppItemModel) previousModel;
        View.OnClickListener listener = clickListener;
        // The listener is pushed only when its nullness changes, which matches equals. If one
        // non-null listener replaces another, the view keeps the earlier instance.
        if ((listener == null) != (appItemModel.clickListener == null)) {
            recommendationAppView.setClickListener(listener);
        }
        RecommendationApp recommendationApp = app;
        RecommendationApp recommendationApp2 = appItemModel.app;
        // The app is set again only when it differs by equals from the previous model's app.
        if (recommendationApp != null ? !recommendationApp.equals(recommendationApp2) : recommendationApp2 != null) {
            recommendationAppView.setApp(app);
        }
    }

    @Override
    public RecommendationAppView buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        RecommendationAppView recommendationAppView = new RecommendationAppView(context, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row fills the list's
        // width.
        recommendationAppView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return recommendationAppView;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AppItemViewModel_{app_RecommendationApp=");
        builder.append(app);
        builder.append(", clickListener_OnClickListener=");
        builder.append(clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes every column, for example 2 of 2 in a two-column grid, so each app gets a
        // full row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public AppItemModel id(long id) {
        // Returns this concrete type so the call can be chained with setApp.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(RecommendationAppView object) {
        ((RecommendationAppView) object).setClickListener(null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RecommendationAppView object, int position) {
        RecommendationAppView recommendationAppView = (RecommendationAppView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * onMutation runs before the write so Epoxy can reject a change to a model that has already
     * been added.
     */
    public AppItemModel setApp(RecommendationApp recommendationApp) {
        this.assignedFields.set(0);
        onMutation();
        this.app = recommendationApp;
        return this;
    }

    /**
     * Unlike setApp, this sets no bit, so the listener stays optional.
     */
    public AppItemModel setClickListener2(AppClickListener appClickListener) {
        onMutation();
        this.clickListener = appClickListener;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AppItemModel)) {
            return false;
        }
        // super.equals covers Epoxy's own fields, such as the id.
        if (!super.equals(object)) {
            return false;
        }
        AppItemModel appItemModel = (AppItemModel) object;
        RecommendationApp recommendationApp = app;
        if (recommendationApp == null ? appItemModel.app != null : !recommendationApp.equals(appItemModel.app)) {
            return false;
        }
        if ((clickListener == null) != (appItemModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void bind(RecommendationAppView object) {
        RecommendationAppView recommendationAppView = (RecommendationAppView) object;
        // Full bind with no previous model: both properties are always pushed.
        recommendationAppView.setClickListener(clickListener);
        recommendationAppView.setApp(app);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        RecommendationApp recommendationApp = app;
        // Mirrors equals. It combines the app's hash with 1 or 0 for whether a listener is set, so
        // two models with different non-null listeners hash the same.
        int result = (((((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (recommendationApp != null ? recommendationApp.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
        return result;
    }
}
