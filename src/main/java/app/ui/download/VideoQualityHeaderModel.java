/*
 * Describes the fixed header above the list of video qualities: a model with no fields that builds
 * a VideoQualityHeaderView in code and leaves its inflated content as it is. With no state, bind,
 * unbind and the post-bind hook change nothing on the view, and equals and hashCode rest only on
 * EpoxyModel's own versions. withQualityHeaderLayout gives each instance set up through it the
 * same string id, so Epoxy's diffing treats such headers as the same item.
 */
package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public final class VideoQualityHeaderModel
  extends EpoxyModel
  implements GeneratedModel<VideoQualityHeaderView>
{
  public VideoQualityHeaderModel() {}
  
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, VideoQualityHeaderView paramObject, int paramInt)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
    // Still runs Epoxy's debug hashCode check, which with no fields of its own can only catch
    // changes to base-model state such as the id.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final void handlePostBind(VideoQualityHeaderView paramObject, int paramInt)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
  }
  
  @Override
  public final void addTo(EpoxyController controller)
  {
    super.addTo(controller);
    // No required fields, so nothing is checked after adding.
    addWithDebugValidation(controller);
  }
  
  @Override
  public final void bind(Object paramObject, EpoxyModel previousModel)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
    // Nothing to compare or update; the previous model is cast and ignored.
    if ((previousModel instanceof VideoQualityHeaderModel))
    {
      VideoQualityHeaderModel previous = (VideoQualityHeaderModel)previousModel;
      return;
    }
  }
  
  @Override
  public final View buildView(ViewGroup paramViewGroup)
  {
    Context context = paramViewGroup.getContext();
    VideoQualityHeaderView localVideoQualityHeaderView = new VideoQualityHeaderView(context, null);
    // Full width (-1, MATCH_PARENT) and wrap-content height (-2).
    localVideoQualityHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return localVideoQualityHeaderView;
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("VideoQualityHeaderItemViewModel_{}").append(super.toString()).toString();
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof VideoQualityHeaderModel)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    return true;
  }
  
  @Override
  public final void bind(Object paramObject)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
  }
  
  @Override
  public final int hashCode()
  {
    // The four zero terms leave the value at super.hashCode() × 31^4.
    return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }
  
  @Override
  public final int getDefaultLayout()
  {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
  
  @Override
  public final int getSpanSize(int paramInt1, int paramInt2, int paramInt3)
  {
    // Returning the total span count makes the header fill a whole grid row.
    return paramInt1;
  }
  
  @Override
  public final int getViewType()
  {
    return 0;
  }
  
  @Override
  public final VideoQualityHeaderModel id(long paramLong)
  {
    super.id(paramLong);
    return this;
  }
  
  @Override
  public final void unbind(Object paramObject)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
  }
  
  public final VideoQualityHeaderModel withQualityHeaderLayout()
  {
    // Epoxy turns this string into the numeric id, so every header built this way shares one id.
    id("quality_header_item_view");
    return this;
  }
}
