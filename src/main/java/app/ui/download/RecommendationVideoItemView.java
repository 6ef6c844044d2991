/*
 * A ConstraintLayout card that inflates the recommendation video layout into itself and binds four
 * children: author icon, author name, thumbnail and video name. The constructor looks them up one
 * at a time and builds the binding only if all four exist; otherwise it throws naming the first
 * missing id. The video and clickListener fields are plain storage that
 * RecommendationVideoItemModel fills in bind and reads in handlePostBind.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import com.downloader.tiktok.nologo.nowatermark.databinding.RecommendationVideoItemBinding;

public final class RecommendationVideoItemView
  extends ConstraintLayout
{
  public final RecommendationVideoItemBinding binding;
  public View.OnClickListener clickListener;
  public RecommendationVideo video;
  
  public RecommendationVideoItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // Using this as the root attaches the children directly, so findChildViewById can find them.
    LayoutInflater.from(paramContext).inflate(R.layout.recommendation_video_item_view, this);
    // Tracks the id being looked up so a missing view can be reported by name
    int i = R.id.author_icon;
    ShapeableImageView localAuthorIcon = (ShapeableImageView)ViewBindings.findChildViewById(this, R.id.author_icon);
    if (localAuthorIcon != null)
    {
      i = R.id.author_name;
      TextView localTextView = (TextView)ViewBindings.findChildViewById(this, R.id.author_name);
      if (localTextView != null)
      {
        i = R.id.thumbnail;
        ShapeableImageView localShapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(this, R.id.thumbnail);
        if (localShapeableImageView != null)
        {
          i = R.id.video_name;
          TextView localTextView2 = (TextView)ViewBindings.findChildViewById(this, R.id.video_name);
          if (localTextView2 != null)
          {
            // binding is final and is assigned only on this path; every other path ends in the
            // throw below.
            binding = new RecommendationVideoItemBinding(this, localAuthorIcon, localTextView, localShapeableImageView, localTextView2);
            return;
          }
        }
      }
    }
    // i names the lookup that failed, e.g. R.id.thumbnail when the author icon and author name
    // were found but the thumbnail was not.
    String resourceName = getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public final View.OnClickListener getClickListener()
  {
    return clickListener;
  }
  
  public final RecommendationVideo getVideo()
  {
    return video;
  }
  
  /**
   * Stores only; the listener reaches the screen when the model's handlePostBind passes it to
   * setOnClickListener.
   */
  public final void setClickListener(View.OnClickListener paramOnClickListener)
  {
    clickListener = paramOnClickListener;
  }
  
  /**
   * Stores only; nothing is redrawn until handlePostBind reads the video back.
   */
  public final void setVideo(RecommendationVideo paramRecommendationVideo)
  {
    video = paramRecommendationVideo;
  }
}
