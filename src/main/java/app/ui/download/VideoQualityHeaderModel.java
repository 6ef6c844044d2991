package app.ui.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

/**
 * Model for the static quality header; it has no fields, so binding and diffing change nothing on
 * the view.
 */
public final class VideoQualityHeaderModel
  extends v_2
  implements f0_2<VideoQualityHeaderView>
{
  public VideoQualityHeaderModel() {}
  
  @Override
  public final void a(Object paramObject, int paramInt)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
    t(paramInt, "The model was changed between being added to the controller and being bound.");
  }
  
  @Override
  public final void b(int paramInt, Object paramObject)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
    // The stable-hash check still applies even though nothing is bound.
    t(paramInt, "The model was changed during the bind call.");
  }
  
  @Override
  public final void c(q_2 paramq_2)
  {
    paramq_2.addInternal(this);
    // There are no required fields, so nothing is checked after adding.
    d(paramq_2);
  }
  
  @Override
  public final void e(v_2 paramv_2, Object paramObject)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
    // With no fields there is nothing to diff, whatever the previous model is.
    if ((paramv_2 instanceof VideoQualityHeaderModel))
    {
      paramObject = (VideoQualityHeaderModel)paramv_2;
      return;
    }
  }
  
  @Override
  public final View h(ViewGroup paramViewGroup)
  {
    Context context = paramViewGroup.getContext();
    VideoQualityHeaderView localVideoQualityHeaderView = new VideoQualityHeaderView(context, null);
    localVideoQualityHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return localVideoQualityHeaderView;
  }
  
  @Override
  public final String toString()
  {
    return android.support.v4.media.d_2.d("VideoQualityHeaderItemViewModel_{}").append(super.toString()).toString();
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
    // Any two instances with equal base state are equal, since there are no fields of their own.
    return true;
  }
  
  @Override
  public final void f(Object paramObject)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
  }
  
  @Override
  public final int hashCode()
  {
    // Only the base hash varies; the zero terms are constant.
    return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }
  
  @Override
  public final int i()
  {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
  
  @Override
  public final int j(int paramInt1, int paramInt2, int paramInt3)
  {
    return paramInt1;
  }
  
  @Override
  public final int k()
  {
    return 0;
  }
  
  @Override
  public final void l(long paramLong)
  {
    super.l(paramLong);
  }
  
  @Override
  public final void s(Object paramObject)
  {
    paramObject = (VideoQualityHeaderView)paramObject;
  }
  
  /**
   * Sets the model id from a fixed string, so at most one such header should appear in a list to
   * keep ids unique.
   */
  public final VideoQualityHeaderModel withQualityHeaderLayout()
  {
    // The id comes from this string, so two headers built this way share one id.
    m("quality_header_item_view");
    return this;
  }
}
