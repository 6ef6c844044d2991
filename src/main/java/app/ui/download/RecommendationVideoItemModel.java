/*
 * Describes one recommended-video card in an Epoxy list: a required RecommendationVideo and an
 * optional click listener, shown by a RecommendationVideoItemView built in code. bind stores both
 * on the view, diffing against the previous model when it is also a video model. handlePostBind
 * then reads them back to fill in the video and author names, load the avatar and thumbnail with
 * Glide and attach the listener to the whole card. equals and hashCode use the video and whether a
 * listener is present, the same values bind compares.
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
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import app.theme.GlideRequestHelper;

import java.util.BitSet;

public final class RecommendationVideoItemModel
  extends EpoxyModel
  implements GeneratedModel<RecommendationVideoItemView>
{
  /**
   * addTo throws unless bit 0, which stands for the video, is set.
   */
  public final BitSet requiredFieldsSet = new BitSet(2);
  public RecommendationVideo video;
  public View.OnClickListener clickListener = null;
  
  public RecommendationVideoItemModel() {}
  
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, RecommendationVideoItemView paramObject, int paramInt)
  {
    paramObject = (RecommendationVideoItemView)paramObject;
    // Epoxy's debug check fails with this message if the hashCode changed since the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final void handlePostBind(RecommendationVideoItemView paramObject, int paramInt)
  {
    RecommendationVideoItemView view = (RecommendationVideoItemView)paramObject;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    TextView localTextView = view.binding.videoName;
    // getVideo returns what bind stored, so bind must come first; a null name here or a null
    // author name below is shown as an empty string.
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
    ((RequestBuilder)Glide.with(view.getContext()).load(view.getVideo().getAvatar()).centerCrop()).into(view.binding.authorIcon);
    // Unlike the avatar above, which goes straight to centerCrop, the thumbnail request first
    // passes through GlideRequestHelper.applyCircularPlaceholder.
    RequestBuilder<Drawable> locall = Glide.with(view.getContext()).load(view.getVideo().getThumbnail());
    Context context = view.getContext();
    ((RequestBuilder)GlideRequestHelper.applyCircularPlaceholder(locall, context).centerCrop()).into(view.binding.thumbnail);
    // Puts the listener stored by bind on the whole card; unbind clears only the stored copy.
    view.setOnClickListener(view.clickListener);
  }
  
  @Override
  public final void addTo(EpoxyController controller)
  {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The video check runs after the model has been handed to the controller.
    if (!requiredFieldsSet.get(0)) {
      throw new IllegalStateException("A value is required for setVideo");
    }
  }
  
  @Override
  public final void bind(Object paramObject, EpoxyModel previousModel)
  {
    paramObject = (RecommendationVideoItemView)paramObject;
    // With no earlier video model to diff against, video and listener are both set.
    if (!(previousModel instanceof RecommendationVideoItemModel))
    {
      ((RecommendationVideoItemView)paramObject).setVideo(video);
      ((RecommendationVideoItemView)paramObject).setClickListener(clickListener);
      return;
    }
    RecommendationVideoItemModel localRecommendationVideoItemModel = (RecommendationVideoItemModel)previousModel;
    boolean bool;
    // bool is true when the videos are equal by equals or both null; only a difference re-sets the
    // video.
    if (video != null) {
      bool = video.equals(localRecommendationVideoItemModel.video);
    } else if (localRecommendationVideoItemModel.video == null) {
      bool = true;
    } else {
      bool = false;
    }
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
    // With 0 for set and 1 for unset, e.g. an old listener (j=0) and a new null one (i=1) differ,
    // so null is pushed; two non-null listeners both give 0 and no call is made.
    if (i != j) {
      ((RecommendationVideoItemView)paramObject).setClickListener(clickListener);
    }
  }
  
  @Override
  public final View buildView(ViewGroup paramViewGroup)
  {
    RecommendationVideoItemView localRecommendationVideoItemView = new RecommendationVideoItemView(paramViewGroup.getContext(), null);
    // -2 and -2 are WRAP_CONTENT in both directions, unlike the full-width app row and headers.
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
    // Listener presence only, consistent with bind and hashCode.
    return (clickListener == null) == (other.clickListener == null);
  }
  
  @Override
  public final void bind(Object paramObject)
  {
    RecommendationVideoItemView view = (RecommendationVideoItemView)paramObject;
    view.setVideo(video);
    view.setClickListener(clickListener);
  }
  
  @Override
  public final int hashCode()
  {
    int result = super.hashCode() * 31;
    // e.g. a null video with a listener gives super.hashCode() × 31^6 + 1, wrapping on int
    // overflow.
    return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (video != null ? video.hashCode() : 0)) * 31
        + (clickListener != null ? 1 : 0);
  }
  
  @Override
  public final int getDefaultLayout()
  {
    // The view is created in buildView, so no layout id exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
  
  @Override
  public final int getSpanSize(int paramInt1, int paramInt2, int paramInt3)
  {
    // Returning the total span count makes the card fill a whole grid row.
    return paramInt1;
  }
  
  @Override
  public final int getViewType()
  {
    return 0;
  }
  
  @Override
  public final RecommendationVideoItemModel id(long paramLong)
  {
    super.id(paramLong);
    return this;
  }
  
  /**
   * Drops the stored listener so a recycled card keeps no reference to this model's listener.
   */
  @Override
  public final void unbind(Object paramObject)
  {
    ((RecommendationVideoItemView)paramObject).setClickListener(null);
  }
  
  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder("RecommendationVideoItemViewModel_{video_RecommendationVideo=");
    sb.append(video);
    sb.append(", clickListener_OnClickListener=");
    sb.append(clickListener);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
}
