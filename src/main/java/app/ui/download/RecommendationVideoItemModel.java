package app.ui.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;
import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import image.GlideRequestHelper;

import java.util.BitSet;

/**
 * Model for a recommended video card; the video is required.
 */
public final class RecommendationVideoItemModel
  extends v_2
  implements f0_2<RecommendationVideoItemView>
{
  /**
   * Bit 0 means a video was set; c checks it.
   */
  public final BitSet requiredFieldsSet = new BitSet(2);
  public RecommendationVideo video;
  public View.OnClickListener clickListener = null;
  
  public RecommendationVideoItemModel() {}
  
  @Override
  public final void a(Object paramObject, int paramInt)
  {
    paramObject = (RecommendationVideoItemView)paramObject;
    t(paramInt, "The model was changed between being added to the controller and being bound.");
  }
  
  @Override
  public final void b(int paramInt, Object paramObject)
  {
    RecommendationVideoItemView view = (RecommendationVideoItemView)paramObject;
    t(paramInt, "The model was changed during the bind call.");
    TextView localTextView = view.binding.videoName;
    // A null name or author shows as empty text, while getVideo() itself must not be null at this
    // point.
    String str2 = view.getVideo().getName();
    String str1 = str2;
    if (str2 == null) {
      str1 = "";
    }
    localTextView.setText(str1);
    localTextView = view.binding.authorName;
    str2 = view.getVideo().getAuthorName();
    str1 = str2;
    if (str2 == null) {
      str1 = "";
    }
    localTextView.setText(str1);
    ((l_2)b_2.d(view.getContext()).j(view.getVideo().getAvatar()).b()).B(view.binding.authorIcon);
    l_2<Drawable> locall = b_2.d(view.getContext()).j(view.getVideo().getThumbnail());
    Context context = view.getContext();
    ((l_2)GlideRequestHelper.configure(locall, context).b()).B(view.binding.thumbnail);
    // The listener goes on the whole card, read from the view's field that f filled in.
    view.setOnClickListener(view.clickListener);
  }
  
  @Override
  public final void c(q_2 paramq_2)
  {
    paramq_2.addInternal(this);
    d(paramq_2);
    // Adding comes first, so a missing video throws after the model is registered.
    if (!requiredFieldsSet.get(0)) {
      throw new IllegalStateException("A value is required for setVideo");
    }
  }
  
  @Override
  public final void e(v_2 paramv_2, Object paramObject)
  {
    paramObject = (RecommendationVideoItemView)paramObject;
    if (!(paramv_2 instanceof RecommendationVideoItemModel))
    {
      ((RecommendationVideoItemView)paramObject).setVideo(video);
      ((RecommendationVideoItemView)paramObject).setClickListener(clickListener);
      return;
    }
    RecommendationVideoItemModel localRecommendationVideoItemModel = (RecommendationVideoItemModel)paramv_2;
    boolean bool;
    if (video != null) {
      bool = video.equals(localRecommendationVideoItemModel.video);
    } else if (localRecommendationVideoItemModel.video == null) {
      bool = true;
    } else {
      bool = false;
    }
    // The video is reapplied only when it differs, comparing null-safely.
    if (!bool) {
      ((RecommendationVideoItemView)paramObject).setVideo(video);
    }
    // Only whether a listener is set is compared, not the listener itself
    int j = 1;
    int i;
    if (clickListener != null) {
      i = 0;
    } else {
      i = 1;
    }
    if (localRecommendationVideoItemModel.clickListener != null) {
      j = 0;
    }
    if (i != j) {
      ((RecommendationVideoItemView)paramObject).setClickListener(clickListener);
    }
  }
  
  @Override
  public final View h(ViewGroup paramViewGroup)
  {
    RecommendationVideoItemView localRecommendationVideoItemView = new RecommendationVideoItemView(paramViewGroup.getContext(), null);
    // Wrap-content in both directions, unlike the full-width rows; -2 is WRAP_CONTENT.
    localRecommendationVideoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
    return localRecommendationVideoItemView;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof RecommendationVideoItemModel)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    RecommendationVideoItemModel other = (RecommendationVideoItemModel)paramObject;
    if (video != null ? !video.equals(other.video) : other.video != null) {
      return false;
    }
    // Listener identity is ignored; only null versus non-null affects equality.
    return (clickListener == null) == (other.clickListener == null);
  }
  
  @Override
  public final void f(Object paramObject)
  {
    RecommendationVideoItemView view = (RecommendationVideoItemView)paramObject;
    view.setVideo(video);
    view.setClickListener(clickListener);
  }
  
  @Override
  public final int hashCode()
  {
    int result = super.hashCode() * 31;
    // The constant zero terms leave only the video and listener presence to vary the hash.
    return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (video != null ? video.hashCode() : 0)) * 31
        + (clickListener != null ? 1 : 0);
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
    ((RecommendationVideoItemView)paramObject).setClickListener(null);
  }
  
  @Override
  public final String toString()
  {
    StringBuilder sb = android.support.v4.media.d_2.d("RecommendationVideoItemViewModel_{video_RecommendationVideo=");
    sb.append(video);
    sb.append(", clickListener_OnClickListener=");
    sb.append(clickListener);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
}
