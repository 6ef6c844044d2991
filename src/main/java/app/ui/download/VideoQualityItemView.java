/*
 * A ConstraintLayout row for one video quality that inflates its layout into itself and keeps its
 * download button and quality TextViews in a binding. Its two fields only store a VideoQualityItem
 * and a click listener for whatever code sets them; the view itself writes neither onto its
 * children.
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
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import com.downloader.tiktok.nologo.nowatermark.databinding.VideoQualityItemBinding;

public final class VideoQualityItemView
  extends ConstraintLayout
{
  public final VideoQualityItemBinding binding;
  public View.OnClickListener downloadButtonClickListener;
  public VideoQualityItem videoQualityItem;
  
  public VideoQualityItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    LayoutInflater.from(paramContext).inflate(R.layout.video_quality_item_view, this);
    // Tracks the id being looked up so a missing view can be reported by name
    int i = R.id.download_button;
    // Both children must exist; the binding is assigned only once the second lookup succeeds.
    TextView localDownloadButton = (TextView)ViewBindings.findChildViewById(this, R.id.download_button);
    if (localDownloadButton != null)
    {
      i = R.id.quality;
      TextView localTextView = (TextView)ViewBindings.findChildViewById(this, R.id.quality);
      if (localTextView != null)
      {
        binding = new VideoQualityItemBinding(this, localDownloadButton, localTextView);
        return;
      }
    }
    // i names the failed id, e.g. R.id.download_button if the first lookup returned null.
    String resourceName = getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public final View.OnClickListener getDownloadButtonClickListener()
  {
    return downloadButtonClickListener;
  }
  
  public final VideoQualityItem getVideoQualityItem()
  {
    return videoQualityItem;
  }
  
  /**
   * Stores only; nothing here attaches the listener to download_button.
   */
  public final void setDownloadButtonClickListener(View.OnClickListener paramOnClickListener)
  {
    downloadButtonClickListener = paramOnClickListener;
  }
  
  /**
   * Stores only; the quality text is not updated by this call.
   */
  public final void setVideoQualityItem(VideoQualityItem paramVideoQualityItem)
  {
    videoQualityItem = paramVideoQualityItem;
  }
}
