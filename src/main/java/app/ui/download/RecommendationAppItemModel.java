/*
 * Describes one recommended-app row in an Epoxy list. It holds a RecommendationApp and an optional
 * click listener, builds a RecommendationAppItemView in code, and copies its two fields onto that
 * view in bind. Epoxy calls handlePreBind, then one of the bind overloads, then handlePostBind,
 * and only handlePostBind draws anything: it sets the title text, loads the icon with Glide and
 * attaches the view's stored listener. equals and hashCode cover the app and whether a listener is
 * present, so Epoxy's diffing and its check that a model is not changed after being added both see
 * exactly those two values.
 */
package app.ui.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import app.theme.GlideRequestHelper;

import java.util.BitSet;

public final class RecommendationAppItemModel
  extends EpoxyModel
  implements GeneratedModel<RecommendationAppItemView>
{
  /**
   * addTo throws unless bit 0, which stands for the app, is set.
   */
  public final BitSet requiredFieldsSet = new BitSet(2);
  public RecommendationApp recommendationApp;
  public View.OnClickListener clickListener = null;
  
  public RecommendationAppItemModel() {}
  
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, RecommendationAppItemView paramObject, int paramInt)
  {
    paramObject = (RecommendationAppItemView)paramObject;
    // Epoxy's debug check compares the current hashCode with the one recorded by
    // addWithDebugValidation and throws with this message if they differ, so changing the app or
    // the listener's presence after adding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final void handlePostBind(RecommendationAppItemView paramObject, int paramInt)
  {
    RecommendationAppItemView view = (RecommendationAppItemView)paramObject;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    ((TextView)view.binding.title).setText(view.getRecommendationApp().getTitle());
    // The title above is read back from the view, so bind must already have stored the app there;
    // the icon request then goes through GlideRequestHelper.applyCircularPlaceholder and
    // centerCrop before being loaded into the binding's icon view.
    RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(view.getRecommendationApp().getIcon());
    Context context = view.getContext();
    ((RequestBuilder)GlideRequestHelper.applyCircularPlaceholder(request, context).centerCrop()).into((ShapeableImageView)view.binding.icon);
    // Puts the listener stored by bind on the whole row; unbind later clears the view's stored
    // copy.
    view.setOnClickListener(view.clickListener);
  }
  
  @Override
  public final void addTo(EpoxyController controller)
  {
    // The required-field check below runs only after the model has been passed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFieldsSet.get(0)) {
      throw new IllegalStateException("A value is required for setRecommendationApp");
    }
  }
  
  @Override
  public final void bind(Object paramObject, EpoxyModel previousModel)
  {
    paramObject = (RecommendationAppItemView)paramObject;
    // With no previous model of this type there is nothing to diff against, so both fields are
    // pushed as in the single-argument bind.
    if (!(previousModel instanceof RecommendationAppItemModel))
    {
      ((RecommendationAppItemView)paramObject).setClickListener(clickListener);
      ((RecommendationAppItemView)paramObject).setRecommendationApp(recommendationApp);
      return;
    }
    RecommendationAppItemModel localRecommendationAppItemModel = (RecommendationAppItemModel)previousModel;
    // Only whether a listener is set is compared, not the listener itself
    int j = 1;
    int i;
    if (clickListener != null) {
      i = 0;
    } else {
      i = 1;
    }
    if (localRecommendationAppItemModel.clickListener != null) {
      j = 0;
    }
    // i and j encode presence as 0 for set and 1 for unset; e.g. an old null listener (j=1) and a
    // new one (i=0) differ, so the new one is pushed, while two non-null listeners give 0 and 0
    // and no call is made.
    if (i != j) {
      ((RecommendationAppItemView)paramObject).setClickListener(clickListener);
    }
    // Null-safe equality: the app is re-pushed when exactly one side is null or when equals
    // reports a difference; two nulls leave the view alone.
    if (recommendationApp != null ? !recommendationApp.equals(localRecommendationAppItemModel.recommendationApp) : localRecommendationAppItemModel.recommendationApp != null) {
      ((RecommendationAppItemView)paramObject).setRecommendationApp(recommendationApp);
    }
  }
  
  @Override
  public final View buildView(ViewGroup paramViewGroup)
  {
    RecommendationAppItemView localRecommendationAppItemView = new RecommendationAppItemView(paramViewGroup.getContext(), null);
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list's width.
    localRecommendationAppItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return localRecommendationAppItemView;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof RecommendationAppItemModel)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    RecommendationAppItemModel other = (RecommendationAppItemModel)paramObject;
    if (recommendationApp != null ? !recommendationApp.equals(other.recommendationApp) : other.recommendationApp != null) {
      return false;
    }
    // Listener presence only, matching bind and hashCode, so replacing one listener with another
    // does not make the models unequal.
    return (clickListener == null) == (other.clickListener == null);
  }
  
  @Override
  public final void bind(Object paramObject)
  {
    RecommendationAppItemView view = (RecommendationAppItemView)paramObject;
    view.setClickListener(clickListener);
    view.setRecommendationApp(recommendationApp);
  }
  
  @Override
  public final int hashCode()
  {
    // Four constant zero terms precede the app hash and the listener flag; e.g. a null app with a
    // listener gives super.hashCode() × 31^6 + 1, with int overflow wrapping.
    int result = super.hashCode() * 31;
    return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (recommendationApp != null ? recommendationApp.hashCode() : 0)) * 31
        + (clickListener != null ? 1 : 0);
  }
  
  @Override
  public final int getDefaultLayout()
  {
    // Views come from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
  
  @Override
  public final int getSpanSize(int paramInt1, int paramInt2, int paramInt3)
  {
    // Returns the total span count passed as the first argument, so the item fills a whole row in
    // a grid.
    return paramInt1;
  }
  
  @Override
  public final int getViewType()
  {
    return 0;
  }
  
  @Override
  public final RecommendationAppItemModel id(long paramLong)
  {
    super.id(paramLong);
    return this;
  }
  
  /**
   * Dropping the stored listener keeps a recycled view from holding on to this model's listener.
   */
  @Override
  public final void unbind(Object paramObject)
  {
    ((RecommendationAppItemView)paramObject).setClickListener(null);
  }
  
  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder("RecommendationAppItemViewModel_{recommendationApp_RecommendationApp=");
    sb.append(recommendationApp);
    sb.append(", clickListener_OnClickListener=");
    sb.append(clickListener);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
}
